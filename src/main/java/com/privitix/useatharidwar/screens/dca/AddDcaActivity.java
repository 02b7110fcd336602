/*
 * Lists the DCA main categories fetched from the server, with a search box that filters the
 * adapter as the user types. fetchData loads the list into mList, and updateList then switches
 * between the list and the no-data view and shares the result through StaticData. Tapping a row
 * opens DcaQuestionsActivity with that row's module name and id.
 */
package com.privitix.useatharidwar.screens.dca;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.Dca_Category_List;
import com.privitix.useatharidwar.model.Dca_Main_Category_List;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddDcaActivity extends BaseActivity {
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.rvDcaList)
    RecyclerView rvDcaList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.rlNoDataView)
    RelativeLayout rlNoDataView;

    private DcaListAdapter mAdapter;
    /**
     * Starts empty, so if the request fails or returns no success status, updateList shows the
     * no-data view.
     */
    private ArrayList<Dca_Category_List> mList = new ArrayList<>();
    /**
     * These two views are looked up with findViewById in initialization and are not bound by
     * ButterKnife.
     */
    LinearLayout ll_record, vLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dca);
        // Binding must follow setContentView, because the annotated views only exist once the
        // layout is set.
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        // The click position is an index into the adapter's filtered list, so both extras are read
        // from getFilterList to match the row the user actually sees while a search is active.
        mAdapter = new DcaListAdapter(this, position ->
                startActivity(new Intent(this, DcaQuestionsActivity.class)
                        .putExtra("Has_Name", mAdapter.getFilterList().get(position).getModuleName())
                        .putExtra("id", mAdapter.getFilterList().get(position).getModuleId())));
        rvDcaList.setLayoutManager(new LinearLayoutManager(this));
        rvDcaList.setAdapter(mAdapter);
        ll_record = findViewById(R.id.ll_record);
        // The no-data view stays hidden until the request finishes and updateList decides what to
        // show.
        rlNoDataView.setVisibility(View.GONE);
        vLinearLayout = findViewById(R.id.vLinearLayout);
        ivHome.setOnClickListener(v -> onBackPressed());
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Every text change re-runs the adapter's Filter; Android's Filter does the
                // filtering off the main thread and publishes the result afterwards.
                mAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        fetchData();
    }

    public void fetchData() {
        showLoading();
        apiClient.getDCAlistMainCategory(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(),"1").enqueue(new Callback<Dca_Main_Category_List>() {
            @Override
            public void onResponse(Call<Dca_Main_Category_List> call, Response<Dca_Main_Category_List> response) {
                handleApiError(response);
                // A null body (for example, an error response) leaves mList unchanged, so an
                // earlier result or the empty list is shown.
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The cast assumes getRoot returns an ArrayList instance.
                        mList = (ArrayList<Dca_Category_List>) response.body().getRoot();

                    } else if (response.body().getStatus().equalsIgnoreCase("invalid")) {
                        makeAlertForLogout(response.body().getMessage());
                    }
                }
                // Runs on every response, so the progress bar is always hidden and a view is
                // always chosen.
                updateList();
            }

            @Override
            public void onFailure(Call<Dca_Main_Category_List> call, Throwable t) {
                handleApiError(t);
                // Only the failure path also shows ll_record.
                ll_record.setVisibility(View.VISIBLE);
                updateList();
            }
        });
    }

    private void updateList() {
        // Hidden whatever the outcome, before the list or no-data view is chosen.
        progressBar.setVisibility(View.GONE);
        if (mList.isEmpty()) {
            rlNoDataView.setVisibility(View.VISIBLE);
            rvDcaList.setVisibility(View.GONE);
        } else {
            rlNoDataView.setVisibility(View.GONE);
            rvDcaList.setVisibility(View.VISIBLE);
            // The list is published through a static field only when it is non-empty, so an empty
            // result keeps whatever was stored before.
            StaticData.Dca_Category_Array = mList;
            mAdapter.updateList(mList);
            mAdapter.notifyDataSetChanged();
        }
    }
}
