/*
 * Displays one row per AppTabAuditListResp from a list the caller owns and replaces with
 * updateList. Binding a row writes the formatted creation date, location, tab name and app id. It
 * also sets approval and review labels whose text and color are derived from the item's strings.
 * MyHolder only caches the six TextViews it finds by id.
 */
package com.privitix.useatharidwar.screens.reviewer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.more.AppTabAuditListResp;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;

/**
 * Shows audit rows for the reviewer with their approval state and review: "Good" in green, "Bad"
 * in red, pending in orange while not yet reviewed.
 */
public class ReviewerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * May be null. getItemCount treats null as no rows, so onBindViewHolder is never reached with
     * it.
     */
    private ArrayList<AppTabAuditListResp> appTabAuditList;

    public ReviewerListAdapter(Context context, ArrayList<AppTabAuditListResp> appTabAuditList) {
        this.context = context;
        this.appTabAuditList = appTabAuditList;
    }

    /**
     * Only swaps the reference. The caller must notify the adapter for rows to redraw.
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
        AppTabAuditListResp listItem = appTabAuditList.get(position);
        // A null or empty creation date shows as blank and is not passed to parseDateToddMMyyyy.
        myHolder.txt_created_at.setText(TextUtils.isEmpty(listItem.getCreatedAt()) ? "" : StaticData.parseDateToddMMyyyy(listItem.getCreatedAt()));
        myHolder.txt_area.setText(listItem.getAuditLocation());
        myHolder.txt_full_name.setText(listItem.getAppTabName());
        myHolder.txt_auditId.setText(listItem.getAppId());

        String approve = listItem.getApproveStatus();
        // A missing approval status shows the pending string. Any other value is shown as the
        // server sent it.
        myHolder.txt_status_approve.setText(TextUtils.isEmpty(approve) ? context.getString(R.string.pending) : approve);
        // Orange for a missing status or one equal to the pending string ignoring case. Green for
        // anything starting with "approve" in any case, such as "Approved". Anything else, such as
        // "Rejected", is red.
        myHolder.txt_status_approve.setTextColor(context.getResources().getColor(
                TextUtils.isEmpty(approve) || approve.equalsIgnoreCase(context.getString(R.string.pending)) ? R.color.action_orange
                        : approve.toLowerCase().startsWith("approve") ? R.color.action_green : R.color.action_red));

        // The review text itself is never shown. "Good" in any case maps to the good string, and
        // any other non-empty value is displayed as bad in red.
        String review = listItem.getReviewerReview();
        if (TextUtils.isEmpty(review)) {
            myHolder.txt_status_review.setText(context.getString(R.string.pending));
            myHolder.txt_status_review.setTextColor(context.getResources().getColor(R.color.action_orange));
        } else if (review.equalsIgnoreCase("Good")) {
            myHolder.txt_status_review.setText(context.getString(R.string.good));
            myHolder.txt_status_review.setTextColor(context.getResources().getColor(R.color.action_green));
        } else {
            myHolder.txt_status_review.setText(context.getString(R.string.bad));
            myHolder.txt_status_review.setTextColor(context.getResources().getColor(R.color.action_red));
        }
    }

    @Override
    public int getItemCount() {
        // The list screen hands over a null list until its first load.
        if (appTabAuditList == null) return 0;
        return appTabAuditList.size();
    }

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
