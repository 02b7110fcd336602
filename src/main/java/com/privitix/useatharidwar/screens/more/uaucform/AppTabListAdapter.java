/*
 * Shows app tabs as rows, each holding a name and an image loaded through Glide from the item's
 * image value. The list comes in at construction or through updateAppTabList, and each row is read
 * from it by position.
 */
package com.privitix.useatharidwar.screens.more.uaucform;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.more.AppTabList;

import java.util.ArrayList;

public class AppTabListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<AppTabList> appTabList;

    public AppTabListAdapter(Context context, ArrayList<AppTabList> appTabList) {
        this.context = context;
        this.appTabList = appTabList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_tab, parent, false);
        return new MyHolder(view);
    }

    /**
     * Only the reference is replaced, and no change notification is sent from here.
     */
    public void updateAppTabList(ArrayList<AppTabList> appTabList) {
        this.appTabList = appTabList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = ((MyHolder) holder);
        AppTabList appTabList = this.appTabList.get(position);
        myHolder.tvAppTabName.setText(appTabList.getAppTabName());
        // Glide.with(context) ties this image load to the lifecycle of that context.
        Glide.with(context).load(appTabList.getAppTabImage()).into(myHolder.ivAppTab);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null from the constructor or from updateAppTabList
        // gives no rows.
        if (appTabList == null) return 0;
        return appTabList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivAppTab;
        TextView tvAppTabName;

        MyHolder(View view) {
            super(view);
            ivAppTab = view.findViewById(R.id.ivAppTab);
            tvAppTabName = view.findViewById(R.id.tvAppTabName);
        }
    }
}
