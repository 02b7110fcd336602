/*
 * Shows schedule entries as rows with the module name, the module type, a rotating coloured icon
 * and a status tint, and reports taps by row position. CalenderFragment owns the list: it passes
 * each fetched list to updateList and then calls notifyDataSetChanged. Its click handler reads the
 * tapped entry back through getList.
 */
package com.privitix.useatharidwar.screens.myschedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.interfaces.IClickListener;
import com.privitix.useatharidwar.model.ScheduleModel;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the item count is zero before the first update.
     */
    private List<ScheduleModel> mList = new ArrayList<>();
    private IClickListener iClickListener;
    private final Context context;

    ScheduleAdapter(Context context, IClickListener listener) {
        this.context = context;
        this.iClickListener = listener;
    }

    void updateList(ArrayList<ScheduleModel> list) {
        // The adapter keeps the caller's list itself rather than a copy and sends no notification,
        // so the caller must trigger the redraw.
        this.mList = list;
    }

    public List<ScheduleModel> getList() {
        return mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule, parent, false));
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

        @BindView(R.id.ivColorView)
        ImageView ivColorView;
        @BindView(R.id.ivSchedule)
        ImageView ivSchedule;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvModuleType)
        TextView tvModuleType;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the four view fields before bindData uses them.
            ButterKnife.bind(this, itemView);
        }

        void bindData(int position) {
            // Reads the list at bind time, so the row reflects whatever list updateList last set.
            ScheduleModel scheduleModel = mList.get(position);
            tvName.setText(scheduleModel.getModuleName());

            tvModuleType.setText(scheduleModel.getModuleType());

            // Icon backgrounds cycle through four drawables by position. For example, row 5 gives
            // 5 % 4 = 1, the orange circle.
            switch (position % 4) {
                case 0:
                    ivSchedule.setBackgroundResource(R.drawable.circle_green_drwable);
                    break;
                case 1:
                    ivSchedule.setBackgroundResource(R.drawable.circle_orange_drwable);
                    break;
                case 2:
                    ivSchedule.setBackgroundResource(R.drawable.circle_blue_drwable);
                    break;
                case 3:
                    ivSchedule.setBackgroundResource(R.drawable.circle_pink_drwable);
                    break;
            }

            // Pending, skip and completed statuses, matched case-insensitively against string
            // resources, tint the marker yellow, red and green; other statuses set no filter.
            if (scheduleModel.getSchedule_audit_status().equalsIgnoreCase(context.getString(R.string.pending)))
                ivColorView.setColorFilter(context.getResources().getColor(R.color.yellow_app));
            else if (scheduleModel.getSchedule_audit_status().equalsIgnoreCase(context.getString(R.string.skip)))
                ivColorView.setColorFilter(context.getResources().getColor(R.color.red_app));
            else if (scheduleModel.getSchedule_audit_status().equalsIgnoreCase(context.getString(R.string.completed)))
                ivColorView.setColorFilter(context.getResources().getColor(R.color.green_app));
            // The listener reports the position captured at this bind, and the fragment uses it to
            // index getList.
            itemView.setOnClickListener(view -> iClickListener.onItemClick(position));

        }
    }
}
