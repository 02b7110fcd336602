/*
 * ViewHolder.bindData fills each row with the check-sheet name, audit unique id, a formatted date
 * and a status line, then wires the tap to report the position. updateList and getList share one
 * list reference, so a click handler can index the tapped row through getList. The Context given
 * at construction supplies the strings and colours used for the status.
 */
package com.privitix.useatharidwar.screens.more.fivesaudit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.FiveSAuditTaskListResp;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;

/**
 * Lists 5S audits or audit tasks. Mode 0 (my audits) shows each audit's average score; any other
 * mode shows the task status, orange while pending and green otherwise.
 */
public class FiveSActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private IClickListener iClickListener;
    /**
     * Only the value 0 is tested, and every other value selects the task-status display.
     */
    private int mode;
    private ArrayList<FiveSAuditTaskListResp> mList = new ArrayList<>();

    public FiveSActionAdapter(Context context, IClickListener iClickListener, int mode) {
        this.context = context;
        this.iClickListener = iClickListener;
        this.mode = mode;
    }

    /**
     * Swaps the reference only, so the caller must call notifyDataSetChanged. A null list shows no
     * rows.
     */
    public void updateList(ArrayList<FiveSAuditTaskListResp> list) {
        this.mList = list;
    }

    /**
     * Returns the same object the adapter binds from, so a position passed to IClickListener
     * indexes it directly.
     */
    public ArrayList<FiveSAuditTaskListResp> getList() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_five_s_action, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface IClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvChecksheetName, tvAuditId, tvCreatedAt, tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            tvChecksheetName = itemView.findViewById(R.id.tvChecksheetName);
            tvAuditId = itemView.findViewById(R.id.tvAuditId);
            tvCreatedAt = itemView.findViewById(R.id.tvCreatedAt);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }

        void bindData(final int pos) {
            FiveSAuditTaskListResp resp = mList.get(pos);
            tvChecksheetName.setText(resp.getChecksheetName());
            tvAuditId.setText(resp.getAuditUniqueId());
            // An empty or null date shows blank instead of being passed to the date parser.
            tvCreatedAt.setText(TextUtils.isEmpty(resp.getCreatedAt()) ? "" : StaticData.parseDateToddMMyyyy(resp.getCreatedAt()));
            if (mode == 0) {
                // An empty or null score is shown as "-" inside the h5_average_score format
                // string.
                tvStatus.setText(context.getString(R.string.h5_average_score, TextUtils.isEmpty(resp.getAuditAvgScore()) ? "-" : resp.getAuditAvgScore()));
                tvStatus.setTextColor(context.getResources().getColor(R.color.action_green));
            } else {
                tvStatus.setText(resp.getTaskStatus());
                // A missing status counts as pending, as does a case-insensitive match with the
                // task_status_pending string, so both show orange. Any other text, such as a
                // completed status, shows green.
                boolean pending = TextUtils.isEmpty(resp.getTaskStatus())
                        || resp.getTaskStatus().equalsIgnoreCase(context.getString(R.string.task_status_pending));
                tvStatus.setTextColor(context.getResources().getColor(pending ? R.color.action_orange : R.color.action_green));
            }
            // pos is captured for this bind, and each rebind sets a new listener with the new
            // position.
            itemView.setOnClickListener(view -> iClickListener.onItemClick(pos));
        }
    }
}
