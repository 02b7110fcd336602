/*
 * Binds audit records to rows of a RecyclerView. Each row shows the creation date, audit location,
 * app tab name, app ID and an approval status. The list comes in through the constructor or
 * updateList, and onBindViewHolder reads from it by position. updateList only swaps the reference,
 * so the caller decides when the view is refreshed. The status text and its color are chosen from
 * the record's approve status string.
 */
package com.privitix.useatharidwar.screens.approver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.more.AppTabAuditListResp;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;

public class ApproverListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never asked to read
     * from a null list.
     */
    private ArrayList<AppTabAuditListResp> appTabAuditList;

    public ApproverListAdapter(Context context, ArrayList<AppTabAuditListResp> appTabAuditList) {
        this.context = context;
        this.appTabAuditList = appTabAuditList;
    }

    /**
     * Replaces the reference only; rows already on screen keep their old content until the caller
     * makes a notify call on this adapter.
     */
    public void updateList(ArrayList<AppTabAuditListResp> appTabAuditList) {
        this.appTabAuditList = appTabAuditList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approve_reviewer_tab, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // Each field is set when non-empty and cleared otherwise, so a recycled row never keeps
        // the previous row's text; a null field throws here, because isEmpty is called on it.
        AppTabAuditListResp listItem = appTabAuditList.get(position);
        if (!listItem.getCreatedAt().isEmpty()) {
            // The raw created-at string is reformatted by StaticData.parseDateToddMMyyyy before it
            // is shown.
            myHolder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(listItem.getCreatedAt()));
        } else {
            myHolder.txt_created_at.setText("");
        }
        if (!listItem.getAuditLocation().isEmpty()) {
            myHolder.txt_area.setText(listItem.getAuditLocation());
        } else {
            myHolder.txt_area.setText("");
        }
        if (!listItem.getAppTabName().isEmpty()) {
            myHolder.txt_full_name.setText(listItem.getAppTabName());
        } else {
            myHolder.txt_full_name.setText("");
        }
        if (!listItem.getAppId().isEmpty()) {
            myHolder.txt_auditId.setText(listItem.getAppId());
        } else {
            myHolder.txt_auditId.setText("");
        }

        // Matching ignores case and accepts both forms of each word. "APPROVED" or "approve" shows
        // the approved string in green, and "Rejected" or "reject" shows the reject string in red.
        // Any other non-empty value, such as "InProgress", falls to Pending in orange.
        if (!listItem.getApproveStatus().isEmpty()) {
            if (listItem.getApproveStatus().equalsIgnoreCase("Approved") ||
                    listItem.getApproveStatus().equalsIgnoreCase("Approve")) {
                myHolder.txt_status_approve.setText(context.getString(R.string.approved));
                myHolder.txt_status_approve.setTextColor(context.getResources().getColor(R.color.action_green));
            } else if (listItem.getApproveStatus().equalsIgnoreCase("Rejected") ||
                    listItem.getApproveStatus().equalsIgnoreCase("Reject")) {
                myHolder.txt_status_approve.setText(context.getString(R.string.reject));
                myHolder.txt_status_approve.setTextColor(context.getResources().getColor(R.color.action_red));
            } else {
                myHolder.txt_status_approve.setText("Pending");
                myHolder.txt_status_approve.setTextColor(context.getResources().getColor(R.color.action_orange));
            }
        } else {
            // An empty status gets the same Pending text and orange color as an unknown one, so
            // every bound row has both its status text and its color set.
            myHolder.txt_status_approve.setText("Pending");
            myHolder.txt_status_approve.setTextColor(context.getResources().getColor(R.color.action_orange));
        }

    }

    @Override
    public int getItemCount() {
        // Guards the null list that the constructor and updateList both accept.
        if (appTabAuditList == null) return 0;
        return appTabAuditList.size();
    }

    /**
     * Holds the row's text views, looked up once for each inflated row, so rebinding a recycled
     * row needs no new lookups.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView txt_full_name, txt_area, txt_auditId, txt_created_at, txt_status_approve, txt_status_review;

        MyHolder(View itemView) {
            super(itemView);
            txt_full_name = itemView.findViewById(R.id.tvFullName);
            txt_status_approve = itemView.findViewById(R.id.txt_status_approve);
            txt_area = itemView.findViewById(R.id.txt_area);
            txt_auditId = itemView.findViewById(R.id.txt_auditId);
            txt_created_at = itemView.findViewById(R.id.tvCreatedAt);
            txt_status_review = itemView.findViewById(R.id.txt_status_review);
        }
    }


}
