/*
 * Shows each CheckSheetRes's check-sheet name in a row and reports taps to the IClickListener
 * given at construction. Only the position is passed, so the receiver looks the row up in the list
 * it supplied through updateList. The Context parameter is not stored.
 */
package com.privitix.useatharidwar.screens.more.fivesaudit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.more.CheckSheetRes;

import java.util.ArrayList;

/**
 * Lists the check sheets by name; a tap reports the row position.
 */
public class ChecksheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private IClickListener iClickListener;
    private ArrayList<CheckSheetRes> mList = new ArrayList<>();

    public ChecksheetAdapter(Context context, IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    /**
     * Replaces the list reference without notifying, so the caller must call notifyDataSetChanged
     * afterwards. A null list is accepted and shows zero rows.
     */
    public void updateList(ArrayList<CheckSheetRes> list) {
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checksheet, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).tvChecksheetName.setText(mList.get(position).getChecksheetName());
        // The position is fixed at bind time, so it matches the list only until the data changes
        // and the rows are bound again.
        holder.itemView.setOnClickListener(view -> iClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, so the RecyclerView asks for no rows.
        return mList == null ? 0 : mList.size();
    }

    public interface IClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvChecksheetName;

        ViewHolder(View itemView) {
            super(itemView);
            tvChecksheetName = itemView.findViewById(R.id.tvChecksheetName);
        }
    }
}
