/*
 * Loads the user's check sheets from the server and lists them; tapping one opens QuestionActivity
 * for that sheet's id with request code 101. onCreate binds views, registers on the default
 * EventBus, builds the adapter and starts getCheckSheetData. Its callback ends in updateList
 * whether the call succeeded, failed or returned no body. updateList switches between the list and
 * the empty view by the list contents. The activity unregisters from EventBus in onDestroy and
 * finishes itself when a MessageEvent with mode 301 arrives.
 */
package com.privitix.useatharidwar.screens.more.fivesaudit;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.eventmodel.MessageEvent;
import com.privitix.useatharidwar.model.more.CheckSheetRes;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.Constant;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAuditActivity extends AppCompatActivity {

    /**
     * Replaced as a whole by the response list on success; otherwise it keeps its old contents,
     * and an empty list makes updateList show the empty view.
     */
    private ArrayList<CheckSheetRes> list = new ArrayList<>();

    @BindView(R.id.rvCheckSheet)
    RecyclerView rvCheckSheet;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tvNoData)
    TextView tvNoData;

    @BindView(R.id.rlNoDataView)
    RelativeLayout rlNoDataView;

    @BindView(R.id.ivHome)
    ImageView ivHome;

    private ChecksheetAdapter checksheetAdapter;


    private ApiInterface apiInterface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_audit);
        ButterKnife.bind(this);

        // Guarded because EventBus throws on a second registration of the same subscriber;
        // onDestroy mirrors the check when unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);

        // Click positions are looked up in this activity's list, so they match only because
        // updateList feeds the adapter that same list.
        checksheetAdapter = new ChecksheetAdapter(this, new ChecksheetAdapter.IClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivityForResult(new Intent(AddAuditActivity.this, QuestionActivity.class)
                                .putExtra(Constant.Extra_CHECK_SHEETS_ID, list.get(position).getId()),
                        101);
            }
        });

        rvCheckSheet.setLayoutManager(new LinearLayoutManager(this));
        rvCheckSheet.setAdapter(checksheetAdapter);
        getCheckSheetData();
    }

    private void getCheckSheetData() {
        // Loading state: list hidden, the no-data container shown with its message hidden, and the
        // progress bar visible.
        tvNoData.setVisibility(View.GONE);
        rvCheckSheet.setVisibility(View.GONE);
        rlNoDataView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // Sends the stored authorization value and user id; Retrofit delivers the callback on the
        // main thread on Android, so it can touch views directly.
        apiInterface.GetChecksheet(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id())
                .enqueue(new Callback<BaseResponse<ArrayList<CheckSheetRes>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ArrayList<CheckSheetRes>>> call, Response<BaseResponse<ArrayList<CheckSheetRes>>> response) {
                        // A non-successful code or a missing body leaves the previous list
                        // untouched.
                        if (response.isSuccessful() && response.body() != null) {
                            list = response.body().getResponse();
                        }
                        updateList();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ArrayList<CheckSheetRes>>> call, Throwable t) {
                        Log.d("abc ", "" + t.getLocalizedMessage());
                        updateList();
                    }
                });
    }

    private void updateList() {
        // The callback can arrive after the user has left the screen, so view updates are skipped
        // once the activity is finishing or destroyed.
        if (isDestroyed() || isFinishing())
            return;
        progressBar.setVisibility(View.GONE);
        if (list.isEmpty()) {
            rvCheckSheet.setVisibility(View.GONE);
            rlNoDataView.setVisibility(View.VISIBLE);
        } else {
            rvCheckSheet.setVisibility(View.VISIBLE);
            rlNoDataView.setVisibility(View.GONE);
        }
        // The adapter gets the new list before the full refresh, so its rows and the indices used
        // in the click listener agree.
        checksheetAdapter.updateList(list);
        checksheetAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.ivHome)
    public void onViewClicked() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only mode 301 closes this screen; events with any other mode are ignored.
        if (event.getEventMode().intValue() == 301) {
            finish();
        }
    }
}
