/*
 * Fetches the user's DCA task list from the server each time the fragment resumes and shows it in
 * a RecyclerView, narrowed by a search box. The full response goes into mTaskList. showFiltered
 * rebuilds mShownList from it on every keystroke and after every load or failure, and the inner
 * adapter reads only mShownList. Tapping a row writes the task's DCA id and action status into
 * StaticData before the detail activity starts, so those static fields are set first.
 */
package com.privitix.useatharidwar.screens.dca.action_to_you;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseFragment;
import com.privitix.useatharidwar.model.TaskListModel;
import com.privitix.useatharidwar.model.TaskRootModel;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the DCA tasks assigned to the user, filtered by a search box. A row opens
 * OldActionToYouDetailsActivity, which reads the DCA id and action status from StaticData.
 */
public class ActionToYouFragment extends BaseFragment {

    private View rootview;
    private LinearLayout ll_record;
    private EditText mEditSearch;
    private RecyclerView recycler_view_dca_list;
    /**
     * mTaskList holds the whole fetched list, mShownList the rows the adapter shows.
     */
    private List<TaskListModel> mTaskList = new ArrayList<>();
    /**
     * Final and refilled in place rather than replaced, so the adapter's reads of this field and
     * each notifyDataSetChanged always refer to the same list object.
     */
    private final List<TaskListModel> mShownList = new ArrayList<>();
    /**
     * Created with the fragment so onCreateView can attach it at once. It holds no list of its own
     * and binds from mShownList.
     */
    private final Dca_Task_adapter task_adapter = new Dca_Task_adapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_dca_action_to_you, container, false);
        ll_record = rootview.findViewById(R.id.ll_record);
        recycler_view_dca_list = rootview.findViewById(R.id.recycler_view_dca_list);
        recycler_view_dca_list.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_dca_list.setAdapter(task_adapter);
        mEditSearch = rootview.findViewById(R.id.mEditSearch);
        // Every text change, including clearing the box, refilters at once without a new request.
        // Only the last fetched list is searched.
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                showFiltered();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        return rootview;
    }

    /**
     * Reloads on every resume, so a task submitted in the detail screen shows its new status.
     */
    @Override
    public void onResume() {
        super.onResume();
        Dca_Task_List_Api();
    }

    /**
     * Requests the task list with the stored authorization and user id after showLoading. Both
     * callbacks end in showFiltered, so the shown rows are rebuilt whether the call succeeds,
     * returns no body or fails.
     */
    public void Dca_Task_List_Api() {
        showLoading();
        apiClient.Get_DCA_Task_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id())
                .enqueue(new Callback<TaskRootModel>() {
                    @Override
                    public void onResponse(Call<TaskRootModel> call, Response<TaskRootModel> response) {
                        handleApiError(response);
                        // Reset before the body is read, so a missing body, a non-success status
                        // or a null root leaves an empty list instead of the previous load's rows.
                        mTaskList = new ArrayList<>();
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("success")) {
                                if (response.body().getRoot() != null) {
                                    mTaskList = response.body().getRoot();
                                }
                            } else if (response.body().getStatus().equals("invalid")) {
                                makeAlertForLogout(response.body().getMessage());
                            }
                        }
                        showFiltered();
                    }

                    @Override
                    public void onFailure(Call<TaskRootModel> call, Throwable t) {
                        handleApiError(t);
                        // A failed call also empties the list, so rows from an earlier resume are
                        // not kept on screen.
                        mTaskList = new ArrayList<>();
                        showFiltered();
                    }
                });
    }

    /**
     * Shows the tasks whose name or module name contains the search text, any case.
     */
    private void showFiltered() {
        // Both the search text and the fields are lower-cased, giving a case-insensitive match.
        // For example, "pump" matches a name of "Main PUMP check".
        String search = mEditSearch.getText().toString().toLowerCase();
        mShownList.clear();
        for (TaskListModel row : mTaskList) {
            // String.valueOf turns a null name or module name into the text "null", so a null
            // field does not throw, and an empty search keeps every row.
            if (search.isEmpty() || String.valueOf(row.getName()).toLowerCase().contains(search)
                    || String.valueOf(row.getModuleName()).toLowerCase().contains(search)) {
                mShownList.add(row);
            }
        }
        // The no-record view follows mTaskList, the full fetched list, so it depends on what the
        // server returned, not on how many rows the search leaves.
        ll_record.setVisibility(mTaskList.isEmpty() ? View.VISIBLE : View.GONE);
        // A full refresh is used because any filter change can add or remove rows anywhere in the
        // list.
        task_adapter.notifyDataSetChanged();
    }

    public class Dca_Task_adapter extends RecyclerView.Adapter<Dca_Task_adapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.action_done_row, viewGroup, false);
            return new MyViewHolder(view);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txt_full_name, txt_area, txt_created_at, txt_status_approve, txt_auditId;

            public MyViewHolder(View view) {
                super(view);
                txt_full_name = view.findViewById(R.id.tvFullName);
                txt_area = view.findViewById(R.id.txt_area);
                txt_created_at = view.findViewById(R.id.tvCreatedAt);
                txt_status_approve = view.findViewById(R.id.txt_status_approve);
                txt_auditId = view.findViewById(R.id.txt_auditId);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Positions index mShownList, the same list getItemCount sizes, so each bind matches a
            // filtered row.
            final TaskListModel model = mShownList.get(position);
            holder.txt_full_name.setText(model.getName());
            holder.txt_area.setText(model.getModuleName());
            holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(model.getCreatedAt()));
            holder.txt_auditId.setText(model.getAudit_id());
            holder.txt_status_approve.setText(model.getActionStatus());
            // Pending is orange; any other status means the task was done and shows green.
            holder.txt_status_approve.setTextColor(getResources().getColor(
                    "Pending".equalsIgnoreCase(model.getActionStatus()) ? R.color.action_orange : R.color.action_green));
            // The listener captures this bind's model, so the click opens the task shown in that
            // row, and a rebind replaces it.
            holder.itemView.setOnClickListener(v -> {
                StaticData.dca_id = model.getDcaId();
                StaticData.action_status = model.getActionStatus();
                // StaticData is written before this call because no extras are put on the Intent.
                startActivity(new Intent(getActivity(), OldActionToYouDetailsActivity.class));
            });
        }

        @Override
        public int getItemCount() {
            return mShownList.size();
        }
    }
}
