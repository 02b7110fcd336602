/*
 * Shows a list of audit records as rows. The list is replaced as a whole through updateList,
 * getItemCount reports its size, and each row holder fills its text views from the record at its
 * position. Status text and colour come from matching the record's values against string and
 * colour resources, so the Context given at construction must be able to resolve them. A tap on a
 * row passes the bound position to the IClickListener supplied by the caller.
 */
package com.privitix.useatharidwar.screens.more.uaucform;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.interfaces.IClickListener;
import com.privitix.useatharidwar.model.more.AppTabAuditListResp;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;

public class AppTabAuditListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns zero until a list is supplied.
     */
    private ArrayList<AppTabAuditListResp> mList = new ArrayList<>();
    private Context context;
    private IClickListener iClickListener;

    public AppTabAuditListAdapter(Context context, IClickListener iClickListener) {
        this.context = context;
        this.iClickListener = iClickListener;
    }

    /**
     * The given list reference is stored as it is, not copied, and no change notification is sent
     * from here.
     */
    public void updateList(ArrayList<AppTabAuditListResp> mList) {
        this.mList = mList;
    }

    public ArrayList<AppTabAuditListResp> getList() {
        return mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_tab_action, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ViewHolder instances.
        ViewHolder viewHolder = ((ViewHolder) holder);
        viewHolder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFullName)
        TextView tvFullName;
        @BindView(R.id.txt_status_approve)
        TextView tvStatusApprove;
        @BindView(R.id.txt_area)
        TextView tvArea;
        @BindView(R.id.txt_auditId)
        TextView tvAuditId;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;
        @BindView(R.id.txt_status_review)
        TextView tvStatusReview;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each text field is set when its value is non-empty and cleared when it is empty.
         */
        void bindData(final int position) {
            // Each getter below is used without a null check, so each of these string fields of
            // the record must be non-null.
            AppTabAuditListResp resp = mList.get(position);
            if (!resp.getCreatedAt().isEmpty())
                tvCreatedAt.setText(StaticData.parseDateToddMMyyyy(resp.getCreatedAt()));
            else
                tvCreatedAt.setText("");
            if (!resp.getAuditLocation().isEmpty())
                tvArea.setText(resp.getAuditLocation());
            else
                tvArea.setText("");
            if (!resp.getAppTabName().isEmpty())
                tvFullName.setText(resp.getAppTabName());
            else
                tvFullName.setText("");
            if (!resp.getAppId().isEmpty())
                tvAuditId.setText(resp.getAppId());
            else
                tvAuditId.setText("");
            // Action status cases: a match on the pending string shows the raw value in orange,
            // and a match on approved or approve shows the approved string in green. Any other
            // non-empty value shows the reject string in red, and an empty value shows the pending
            // string in orange. For example, "APPROVE" matches approve ignoring case and shows as
            // approved in green.
            if (!resp.getAuditActionStatus().isEmpty()) {
                if (resp.getAuditActionStatus().equalsIgnoreCase(context.getString(R.string.pending))) {
                    tvStatusApprove.setText(resp.getAuditActionStatus());
                    tvStatusApprove.setTextColor(context.getResources().getColor(R.color.action_orange));
                } else if (resp.getAuditActionStatus().equalsIgnoreCase(context.getString(R.string.approved)) || resp.getAuditActionStatus().equalsIgnoreCase(context.getString(R.string.approve))) {
                    tvStatusApprove.setText(context.getString(R.string.approved));
                    tvStatusApprove.setTextColor(context.getResources().getColor(R.color.action_green));
                } else {
                    tvStatusApprove.setText(context.getString(R.string.reject));
                    tvStatusApprove.setTextColor(context.getResources().getColor(R.color.action_red));
                }
            } else {
                tvStatusApprove.setText(context.getString(R.string.pending));
                tvStatusApprove.setTextColor(context.getResources().getColor(R.color.action_orange));
            }
            // The review label is set only when the approve status is non-empty. The reviewer
            // review "good" or "bad", in any case, sets the matching string and colour, and any
            // other value leaves the view as it was.
            if (!resp.getApproveStatus().isEmpty()) {
                if (resp.getReviewerReview().equalsIgnoreCase("Good")) {
                    tvStatusReview.setText(context.getString(R.string.good));
                    tvStatusReview.setTextColor(context.getResources().getColor(R.color.action_green));
                } else if (resp.getReviewerReview().equalsIgnoreCase("Bad")) {
                    tvStatusReview.setText(context.getString(R.string.bad));
                    tvStatusReview.setTextColor(context.getResources().getColor(R.color.action_red));
                }
            }
            // The lambda captures the position given to bindData at bind time.
            itemView.setOnClickListener(view -> iClickListener.onItemClick(position));
        }
    }
}
