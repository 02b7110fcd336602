/*
 * Displays SamList records as rows showing the topic, the formatted creation date and the approval
 * status, and passes row taps by position to IClickListener. MySamFragment replaces the list
 * through updateList and looks up the tapped record with getList.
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
import com.privitix.useatharidwar.model.SamList;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;

public class SamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private IClickListener iClickListener;
    /**
     * Empty until the first updateList; after that it is shared with the caller rather than
     * copied.
     */
    private ArrayList<SamList> mList = new ArrayList<>();

    public SamListAdapter(Context context, IClickListener iClickListener) {
        this.context = context;
        this.iClickListener = iClickListener;
    }

    /**
     * There is no notify here; MySamFragment follows this call with notifyDataSetChanged.
     */
    public void updateList(ArrayList<SamList> mList) {
        this.mList = mList;
    }

    public ArrayList<SamList> getList() {
        return mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.samrow, parent, false));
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
        @BindView(R.id.tvFullName)
        TextView txtFullName;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void bindData(int position) {
            final SamList samList = mList.get(position);
            // The topic, not a name, is shown in the view bound as txtFullName.
            txtFullName.setText(samList.getSamTopic());
            tvCreatedAt.setText(StaticData.parseDateToddMMyyyy(samList.getCreatedAt()));
            // Statuses compare case-insensitively: Pending is orange, Rejected red and Approved
            // green. An empty or any other status leaves the color untouched.
            if (!TextUtils.isEmpty(samList.getApproveStatus())) {
                if (samList.getApproveStatus().equalsIgnoreCase("Pending")) {
                    tvStatus.setTextColor(context.getResources().getColor(R.color.action_orange));
                } else if (samList.getApproveStatus().equalsIgnoreCase("Rejected")) {
                    tvStatus.setTextColor(context.getResources().getColor(R.color.action_red));
                } else if (samList.getApproveStatus().equalsIgnoreCase("Approved")) {
                    tvStatus.setTextColor(context.getResources().getColor(R.color.action_green));
                }
            }
            tvStatus.setText(samList.getApproveStatus());

            // The click reports the position captured at bind time, which MySamFragment uses to
            // index getList.
            itemView.setOnClickListener(v -> {
                iClickListener.onItemClick(position);
            });
        }
    }
}
