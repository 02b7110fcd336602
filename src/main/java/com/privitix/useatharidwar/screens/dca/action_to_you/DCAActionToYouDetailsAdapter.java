/*
 * Lists TaskDetailList items in a RecyclerView. Each row shows read-only task fields plus an
 * editable remark and completion-date area, and that area is visible only when the item's action
 * status is "Pending". Row edits are not stored by the adapter. The remark watcher and the click
 * handlers pass the row position, and for the remark the trimmed text, to the
 * IDCAActionToYouDetailsListener given at construction. The list is replaced as a whole through
 * updateList, and getList hands back that same list.
 */
package com.privitix.useatharidwar.screens.dca.action_to_you;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.TaskDetailList;

import java.util.ArrayList;

public class DCAActionToYouDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private IDCAActionToYouDetailsListener iClickListener;
    /**
     * Starts empty, so getItemCount returns 0 until updateList is called.
     */
    private ArrayList<TaskDetailList> mList=new ArrayList<>();

    public DCAActionToYouDetailsAdapter(Context context, IDCAActionToYouDetailsListener iClickListener) {
        this.context = context;
        this.iClickListener = iClickListener;
    }

    /**
     * Only swaps the reference and does not notify the adapter, so the caller must trigger a
     * refresh for rows to redraw. A null argument would make getItemCount throw.
     */
    public void updateList(ArrayList<TaskDetailList> mList) {
        this.mList = mList;
    }

    /**
     * Returns the list the rows are bound from, not a copy, so changes made through it show up on
     * the next bind.
     */
    public ArrayList<TaskDetailList> getList() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position inflates the same row layout; viewType is not used.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dca_action_to_you_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The holder is its own TextWatcher for edtRemark, so each holder registers exactly one
     * watcher object, which bindData can detach and re-attach.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        @BindView(R.id.tvQue)
        TextView tvQue;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tvPlantName)
        TextView tvPlantName;
        @BindView(R.id.tvLocation)
        TextView tvLocation;
        @BindView(R.id.tvSubLocation)
        TextView tvSubLocation;
        @BindView(R.id.tvTargetDate)
        TextView tvTargetDate;
        @BindView(R.id.tvPriority)
        TextView tvPriority;
        @BindView(R.id.tvBenefit)
        TextView tvBenefit;
        @BindView(R.id.edtRemark)
        EditText edtRemark;
        @BindView(R.id.edtCompletionDate)
        EditText edtCompletionDate;
        @BindView(R.id.llEditableView)
        LinearLayout llEditableView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(int position) {
            TaskDetailList taskDetailList = mList.get(position);
            // Numbering is one-based; for example, position 0 with question "X" shows "Que:1)X".
            tvQue.setText("Que:" + (position + 1) + ")" + taskDetailList.getQuestionName());
            tvRemark.setText(taskDetailList.getTask_remark());
            tvPlantName.setText(taskDetailList.getDcaPlant());
            tvLocation.setText(taskDetailList.getLocation());
            tvSubLocation.setText(taskDetailList.getSubLocation());
            tvTargetDate.setText(taskDetailList.getActionTargetDate());
            tvBenefit.setText(taskDetailList.getActionBenifit());

            // Case-sensitive match on the exact text "Pending". getActionStatus must not return
            // null here, or the bind throws.
            llEditableView.setVisibility(taskDetailList.getActionStatus().equals("Pending") ?
                    View.VISIBLE : View.GONE);

            // The watcher is detached while the stored remark is written, so putting a recycled
            // holder's text back is not reported as user input. It is re-attached afterwards so
            // that real typing is still reported.
            edtRemark.removeTextChangedListener(this);
            edtRemark.setText(taskDetailList.getUserInputTaskRemark());
            edtRemark.addTextChangedListener(this);

            edtCompletionDate.setText(taskDetailList.getUserInputTaskCompletionDate());
            // These lambdas capture the position passed to bindData. The remark watcher instead
            // asks for the holder's position when an edit happens.
            edtCompletionDate.setOnClickListener(v -> {
                if (iClickListener != null) {
                    iClickListener.onDateClick(position);
                }
            });

            itemView.setOnClickListener(v -> {
                if (iClickListener != null) {
                    iClickListener.onItemClick(position);
                }
            });
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (iClickListener != null) {
                // Fires after every change, passing the whole trimmed remark text.
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                // currently has no position.
                iClickListener.onEditTextDateClick(getAdapterPosition(),editable.toString().trim());
            }
        }
    }

    /**
     * Callbacks from the rows to the host. onEditTextDateClick receives the remark field's trimmed
     * text, not a date.
     */
    public interface IDCAActionToYouDetailsListener {
        void onDateClick(int position);

        void onItemClick(int position);

        void onEditTextDateClick(int position, String inputText);
    }


}
