/*
 * Shows module entries as rows with a title, short description and icon, and reports taps on rows
 * as positions through an IClickListener. The owner fills the adapter with updateList and reads
 * the same list back with getList to turn a tapped position into a module. ViewHolder binds its
 * views in its constructor, and bindData sets a new click handler each time a row is bound.
 */
package com.privitix.useatharidwar.screens.approver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.interfaces.IClickListener;
import com.privitix.useatharidwar.model.ModulesListModel;

import java.util.ArrayList;

public class ApproverModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private IClickListener iClickListener;
    /**
     * Starts empty, so getItemCount returns zero before the first updateList call; passing null to
     * updateList would make getItemCount throw.
     */
    private ArrayList<ModulesListModel> mList = new ArrayList<>();

    /**
     * Swaps the list reference with no notify call. getList returns this same object, so the click
     * listener reads exactly the list the rows were bound from.
     */
    public void updateList(ArrayList<ModulesListModel> list) {
        this.mList = list;

    }

    public ArrayList<ModulesListModel> getList() {
        return mList;
    }

    ApproverModuleAdapter(Context context, IClickListener iClickListener) {
        this.context = context;
        this.iClickListener = iClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module, parent, false));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).bindData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_module)
        ImageView ivModule;
        @BindView(R.id.tvModuleSortDescription)
        TextView tvModuleSortDescription;
        @BindView(R.id.tvModuleTitle)
        TextView tvModuleTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(final int position) {
            ModulesListModel model = mList.get(position);
            tvModuleTitle.setText(model.getModuleTitle());
            tvModuleSortDescription.setText(model.getModuleSortDescription());
            ivModule.setImageResource(model.getImage());

            // The lambda captures the position given at bind time, and the listener is replaced on
            // every bind, so a recycled view reports the row it currently shows.
            itemView.setOnClickListener(view -> iClickListener.onItemClick(position));

        }

    }


}
