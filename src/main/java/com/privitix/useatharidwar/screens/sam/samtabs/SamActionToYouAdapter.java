/*
 * Displays the SAM tasks assigned to the user as rows showing topic, status, assigner and date,
 * and reports row taps by position through IClickListener. updateList replaces the list as a
 * whole, and the owning fragment reads it back through getList to find the tapped item. The status
 * text is colored when it matches one of three known values.
 */
package com.privitix.useatharidwar.screens.sam.samtabs;

import android.content.Context;
import android.text.TextUtils;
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
import com.privitix.useatharidwar.model.SamActionToYouModel;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;

public class SamActionToYouAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private IClickListener iClickListener;
    /**
     * Starts empty so getItemCount works before the first updateList; afterwards it is the
     * caller's list instance, not a copy.
     */
    private ArrayList<SamActionToYouModel> mList = new ArrayList<>();

    public SamActionToYouAdapter(Context context, IClickListener iClickListener) {
        this.context = context;
        this.iClickListener = iClickListener;
    }

    /**
     * This only swaps the reference; the caller must call notifyDataSetChanged for the rows to
     * redraw.
     */
    public void updateList(ArrayList<SamActionToYouModel> mList) {
        this.mList = mList;
    }

    public ArrayList<SamActionToYouModel> getList() {
        return mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sam_action_to_you_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSamTopic) TextView tvSamTopic;
        @BindView(R.id.tvTaskStatus) TextView tvTaskStatus;
        @BindView(R.id.tvTaskAssignedBy) TextView tvTaskAssignedBy;
        @BindView(R.id.tvTaskAssignedDate) TextView tvTaskAssignedDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void bindData(int position) {
            final SamActionToYouModel samActionToYouModel = mList.get(position);
            tvSamTopic.setText(samActionToYouModel.getSamTopic());
            tvTaskStatus.setText(samActionToYouModel.getTaskStatus());
            tvTaskAssignedBy.setText(samActionToYouModel.getTaskAssignedBy());
            // The raw created-at value is passed through StaticData.parseDateToddMMyyyy before
            // display.
            tvTaskAssignedDate.setText(StaticData.parseDateToddMMyyyy(samActionToYouModel.getCreatedAt()));

            // Matching ignores case, so "pending" and "PENDING" both turn orange. An empty or any
            // other status leaves the text color unchanged.
            if (!TextUtils.isEmpty(samActionToYouModel.getTaskStatus())) {
                if (samActionToYouModel.getTaskStatus().equalsIgnoreCase("Pending")) {
                    tvTaskStatus.setTextColor(context.getResources().getColor(R.color.action_orange));
                } else if (samActionToYouModel.getTaskStatus().equalsIgnoreCase("Completed")) {
                    tvTaskStatus.setTextColor(context.getResources().getColor(R.color.action_green));
                } else if (samActionToYouModel.getTaskStatus().equalsIgnoreCase("Reject")) {
                    tvTaskStatus.setTextColor(context.getResources().getColor(R.color.action_red));
                }
            }
            tvTaskStatus.setText(samActionToYouModel.getTaskStatus());

            // The listener captures the position from bind time, so a tap reports the index this
            // row had when it was last bound.
            itemView.setOnClickListener(v -> {
                iClickListener.onItemClick(position);
            });
        }
    }
}
