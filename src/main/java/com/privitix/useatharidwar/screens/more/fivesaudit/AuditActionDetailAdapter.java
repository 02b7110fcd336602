/*
 * Renders each audit row as a numbered question, its answer score and an optional remark. The
 * activity passes its list through updateList and calls notifyDataSetChanged itself. The adapter
 * keeps that same list object, so the item count and bound rows follow whatever the list holds
 * when RecyclerView asks.
 */
package com.privitix.useatharidwar.screens.more.fivesaudit;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.AuditActionDetailsResp;

import java.util.ArrayList;

public class AuditActionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<AuditActionDetailsResp> mList = new ArrayList<>();


    public AuditActionDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for the change to show.
     */
    public void updateList(ArrayList<AuditActionDetailsResp> list) {
        this.mList = list;
    }

    public ArrayList<AuditActionDetailsResp> getList() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audit_action_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    interface IClickListener {
        void onItemClick(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvQuestionTitle, tvQuestionAns,tvRemark;
        /**
         * Resources are taken from the context given to the adapter, captured once per holder.
         */
        Resources res = context.getResources();

        ViewHolder(View itemView) {
            super(itemView);
            tvQuestionTitle = itemView.findViewById(R.id.tvQuestionTitle);
            tvQuestionAns = itemView.findViewById(R.id.tvQuestionAns);
            tvRemark = itemView.findViewById(R.id.tvRemark);
        }

        void bindData(int pos) {
            // Position is shown plus one, so the first row reads as question 1.
            tvQuestionTitle.setText(res.getString(R.string.queTitle, String.valueOf(pos + 1), mList.get(pos).getQuestionName()));
            tvQuestionAns.setText(res.getString(R.string.queAns, mList.get(pos).getAuditRangeScore()));


            // Visibility is set in both branches because a recycled holder may still show the
            // remark of the row it last displayed.
            if (!TextUtils.isEmpty(mList.get(pos).getTask_remark())) {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(res.getString(R.string.queRemark, mList.get(pos).getTask_remark()));
            } else {
                tvRemark.setVisibility(View.GONE);
            }
        }
    }
}
