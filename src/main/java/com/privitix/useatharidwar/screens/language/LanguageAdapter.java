/*
 * RecyclerView adapter that shows each LanguageModel as a row and switches the app language when a
 * row is tapped. Rows are inflated from item_language and bound by position through the inner
 * ViewHolder, which shows a check image only for the selected model. A tap moves the selection
 * flag from the stored position to the tapped one, saves the new code and position in the shared
 * preference, writes the new locale into the context's resources and redraws every row. The click
 * handler reads the stored position as an index, so it expects that value to parse as an int
 * within the list.
 */
package com.privitix.useatharidwar.screens.language;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.utils.ApplicationClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set in the constructor to the caller's own list object, so selection flags changed here are
     * also seen through the activity's list.
     */
    private List<LanguageModel> mList = new ArrayList<>();
    private final Context context;

    LanguageAdapter(Context context, List<LanguageModel> collection) {
        this.context = context;
        this.mList = collection;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int viewType) {
        ViewHolder itemViewHolder = (ViewHolder) holder;
        // The int received here is the row position, and bindData uses it as the index into mList.
        itemViewHolder.bindData(viewType);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_language)
        TextView tv_language;
        @BindView(R.id.image)
        ImageView image;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @SuppressLint("SetTextI18n")
        void bindData(final int position) {
            final LanguageModel item = mList.get(position);

            tv_language.setText(item.getLanguage());
            // Unselected rows use GONE, so the image takes no space at all.
            image.setVisibility(item.getSelection() ? View.VISIBLE : View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old selection is cleared before the new one is set, so tapping the
                    // already stored row leaves it selected. Example: stored position "0", tap row
                    // 2 → model 0 false, model 2 true, preference set to row 2's code and position
                    // "2".
                    mList.get(Integer.parseInt(ApplicationClass.preference.getLanguageSelectionPosition())).setSelection(false);
                    mList.get(position).setSelection(true);
                    ApplicationClass.preference.setLanguage(item.getLanguageCode());
                    ApplicationClass.preference.setLanguageSelectionPosition(String.valueOf(position));
                    setLocal(item.getLanguageCode());
                    // Full redraw, because two rows change: the old one loses its image and the
                    // new one gains it.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Builds a Locale from the lower-cased code and writes it into the context's current
     * Configuration. API 17 and later use setLocale, while older versions assign the locale field
     * directly. updateConfiguration then applies it to these Resources, so strings loaded
     * afterwards come in the new language.
     */
    private void setLocal(String code) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            config.setLocale(new Locale(code.toLowerCase()));
        else
            config.locale = new Locale(code.toLowerCase());
        resources.updateConfiguration(config, dm);
    }
}
