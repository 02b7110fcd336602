/*
 * Feeds a list of action-plan entries to a RecyclerView, one item_action_plan row per entry. The
 * owning screen hands the list in with updateList and must then call notifyDataSetChanged itself,
 * since updateList only swaps the reference. Each row's ViewHolder binds its views through
 * ButterKnife. On bind it copies the entry's fields into the text views, and puts the dash_dash
 * string where the remark or completion date is empty.
 */
package com.privitix.useatharidwar.screens.sam.samdetails;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.ActionPlanPojo;

import java.util.ArrayList;

public class ActionPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context            context;
    /**
     * Starts empty so getItemCount returns 0 before the first updateList; updateList replaces this
     * reference rather than copying into it.
     */
    private ArrayList<ActionPlanPojo> mList = new ArrayList<>();

    ActionPlanAdapter(Context context) {
        this.context = context;
    }

    public void updateList(ArrayList<ActionPlanPojo> list) {
        this.mList = list;
    }

    public ArrayList<ActionPlanPojo> getList() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_action_plan, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this class's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtSno)
        TextView txtSno;

        @BindView(R.id.tvAction)
        TextView tvAction;

        @BindView(R.id.tvStatus)
        TextView tvStatus;

        @BindView(R.id.tvResponsibility)
        TextView tvResponsibility;

        @BindView(R.id.tvTargetDate)
        TextView tvTargetDate;

        @BindView(R.id.llRemark)
        LinearLayout llRemark;

        @BindView(R.id.tvRemark)
        TextView tvRemark;

        @BindView(R.id.tvCompletionDate)
        TextView tvCompletionDate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Reads the entry at pos from the adapter's current list, so pos must be below
         * getItemCount.
         */
        void bindData(int pos) {
            ActionPlanPojo pojo = mList.get(pos);
            txtSno.setText(pojo.getSno());
            tvTargetDate.setText(pojo.getTarget_date());
            tvResponsibility.setText(pojo.getResponsibility());
            tvStatus.setText(pojo.getStatus());
            tvAction.setText(pojo.getAction_plan_details());

            llRemark.setVisibility(pojo.getStatus().equals("Pending") ? View.GONE : View.VISIBLE);
            // Decides the remark row's final visibility: shown when either the remark or the
            // completion date is non-empty, hidden when both are null or empty.
            llRemark.setVisibility(!TextUtils.isEmpty(pojo.getTask_remark()) ||
                    !TextUtils.isEmpty(pojo.getTask_completion_date()) ? View.VISIBLE : View.GONE);

            // TextUtils.isEmpty treats null and "" alike, so a missing remark also gets the
            // dash_dash placeholder.
            if (TextUtils.isEmpty(pojo.getTask_remark())) {
                tvRemark.setText(context.getString(R.string.dash_dash));
            } else {
                tvRemark.setText(pojo.getTask_remark());
            }

            if (TextUtils.isEmpty(pojo.getTask_completion_date())) {
                tvCompletionDate.setText(context.getString(R.string.dash_dash));
            } else {
                tvCompletionDate.setText(pojo.getTask_completion_date());
            }
        }
    }
}
