/*
 * Shows the signed-in user's scheduled audits for today or for a day picked on a month calendar,
 * and opens the matching question screen when a pending audit is tapped. init wires the list, the
 * radio group and the calendar, then starts two server calls. doGetScheduleList fetches the audits
 * for one date and passes them to updateListData, which shows either the list or the no-data
 * panel. getScheduleStatusData fetches a colour status per day and adds a dot decorator for each
 * of those days. Both calls send the stored authorization, the user id and a date string shaped
 * year-month-day.
 */
package com.privitix.useatharidwar.screens.myschedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseFragment;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.ScheduleModel;
import com.privitix.useatharidwar.model.ScheduleStatusList;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.screens.dca.DcaQuestionsActivity;
import com.privitix.useatharidwar.screens.emat.EmatQuestionActivity;
import com.privitix.useatharidwar.screens.smat.SmatQuestionActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalenderFragment extends BaseFragment {


    @BindView(R.id.rbToday)
    RadioButton rbToday;
    @BindView(R.id.rgSchedule)
    RadioGroup rgSchedule;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.rvSchedule)
    RecyclerView rvSchedule;
    /**
     * Panel shown in place of the list when a fetch yields no rows.
     */
    @BindView(R.id.ll_record)
    LinearLayout llNoDataFound;
    /**
     * Kept from onCreateView so that onDestroy can release the view bindings; unbind may run only
     * once.
     */
    private Unbinder unbinder;

    /**
     * Created once in init; the click handler reads the tapped row back from it by position.
     */
    private ScheduleAdapter mAdapter;

    public CalenderFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_calender, container, false);
        // Binding must come before init, which uses the bound views straight away.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        // The cast assumes the host is DashboardActivity; any other host would throw
        // ClassCastException.
        if (getActivity() != null) {
            ((DashboardActivity) getActivity()).setTitle(getString(R.string.my_schedule));
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Clears the view fields. updateListData ignores a response that arrives after this.
        unbinder.unbind();
        super.onDestroy();
    }

    private void init() {

        rvSchedule.setLayoutManager(new LinearLayoutManager(getContext()));
        // Status and module type decide the action. Skipped and completed audits only show a
        // message, and a pending audit opens the question screen for its module type. Status text
        // is compared case-insensitively with string resources, so any other status or module type
        // does nothing.
        mAdapter = new ScheduleAdapter(getContext(), pos -> {
            ScheduleModel model = mAdapter.getList().get(pos);
            if (model.getSchedule_audit_status().equalsIgnoreCase(getContext().getString(R.string.skip))) {
                showToast("Sorry, You have missed this audit.");
            } else if (model.getSchedule_audit_status().equalsIgnoreCase(getContext().getString(R.string.completed))) {
                showToast("You have already done this audit.");
            } else if (model.getSchedule_audit_status().equalsIgnoreCase(getString(R.string.pending))) {
                if (model.getModuleType().equalsIgnoreCase("smat")) {
                    startActivity(new Intent(getContext(), SmatQuestionActivity.class)
                            .putExtra("line_id", model.getLineId())
                            .putExtra("module_id", model.getModuleId())
                            .putExtra("name", model.getModuleName())
                            .putExtra("schedule_id", model.getScheduleId()));
                } else if (model.getModuleType().equalsIgnoreCase("emat")) {
                    startActivity(new Intent(getContext(), EmatQuestionActivity.class)
                            .putExtra("line_id", model.getLineId())
                            .putExtra("module_id", model.getModuleId())
                            .putExtra("name", model.getModuleName()).putExtra("schedule_id", model.getScheduleId()));
                } else if (model.getModuleType().equalsIgnoreCase("dca")) {

                    // The DCA screen receives the module name and id under different extra keys
                    // than the SMAT and EMAT screens.
                    startActivity(new Intent(getContext(), DcaQuestionsActivity.class)
                            .putExtra("Has_Name", model.getModuleName())
                            .putExtra("id", model.getModuleId())
                            .putExtra("schedule_id", model.getScheduleId())
                    );
                }
            }
        });
        rvSchedule.setAdapter(mAdapter);
        // The first load fetches today's audits before any button is pressed.
        doGetScheduleList(convertDateToStringUS(new Date()));

        // Today hides the calendar and fetches today again. Monthly only shows the calendar and
        // leaves the current list in place until a day is picked.
        rgSchedule.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbToday:
                    calendarView.setVisibility(View.GONE);
                    llNoDataFound.setVisibility(View.GONE);
                    doGetScheduleList(convertDateToStringUS(new Date()));
                    break;
                case R.id.rbMonthly:
                    llNoDataFound.setVisibility(View.GONE);
                    calendarView.setVisibility(View.VISIBLE);
                    break;
            }
        });


        getScheduleStatusData();
        // Today is selected before the date listener below is set, so this selection does not
        // start a second fetch.
        calendarView.setDateSelected(CalendarDay.today(), true);

        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            // LocalDate.toString gives ISO year-month-day, the same shape that
            // convertDateToStringUS produces, so the server gets one date format from both paths.
            doGetScheduleList(date.getDate().toString());
        });

    }


    /**
     * Fetches the audits for mDate asynchronously. The list starts empty, so a null body, any
     * status other than success, or a network failure all end with updateListData showing the
     * no-data panel.
     */
    private void doGetScheduleList(String mDate) {
        showLoading();
        apiClient.GetScheduleData(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), mDate).enqueue(new Callback<BaseResponse<ArrayList<ScheduleModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<ScheduleModel>>> call, Response<BaseResponse<ArrayList<ScheduleModel>>> response) {
                handleApiError(response);
                ArrayList<ScheduleModel> scheduleModelArrayList = new ArrayList<>();
                if (response.body() != null) {
                    switch (response.body().getStatus()) {
                        case "success":
                            scheduleModelArrayList = response.body().getResponse();
                            break;
                        case "invalid":
                            // An invalid status prompts a logout and still leaves the list empty.
                            makeAlertForLogout(response.body().getMessage());
                            break;
                    }
                }
                updateListData(scheduleModelArrayList);
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<ScheduleModel>>> call, Throwable t) {
                handleApiError(t);
                updateListData(new ArrayList<>());
            }
        });

    }

    /**
     * An empty or null result hides the list but leaves the adapter's old rows in place. Otherwise
     * the adapter takes this list and must be told to redraw, because updateList does not notify.
     */
    private void updateListData(ArrayList<ScheduleModel> scheduleModelArrayList) {
        if (rvSchedule == null) {
            return;
        }
        if (scheduleModelArrayList == null || scheduleModelArrayList.isEmpty()) {
            rvSchedule.setVisibility(View.GONE);
            llNoDataFound.setVisibility(View.VISIBLE);
        } else {
            llNoDataFound.setVisibility(View.GONE);
            rvSchedule.setVisibility(View.VISIBLE);
            mAdapter.updateList(scheduleModelArrayList);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Sends today's date and marks each returned day on the calendar with a dot. Red, Orange and
     * Green map to the matching decorator, and any other value adds none.
     */
    private void getScheduleStatusData() {

        ArrayList<ScheduleStatusList> scheduleStatusLists = new ArrayList<>();
        apiClient.GetScheduleStatusData(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), convertDateToStringUS(new Date())).enqueue(new Callback<BaseResponse<ArrayList<ScheduleStatusList>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<ScheduleStatusList>>> call, Response<BaseResponse<ArrayList<ScheduleStatusList>>> response) {
                handleApiError(response);

                if (response.body() != null) {
                    switch (response.body().getStatus()) {
                        case "success":
                            scheduleStatusLists.addAll(response.body().getResponse());

                            List<CalendarDay> dates = new ArrayList<>();
                            for (ScheduleStatusList scheduleStatusList : scheduleStatusLists) {
                                // Only the text before the first whitespace is parsed, as
                                // month/day/year, so a time part after a space is dropped. A
                                // different shape throws DateTimeParseException.
                                LocalDate locaDate = LocalDate.parse(scheduleStatusList.getDate().split("\\s+")[0], DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US));
                                CalendarDay day = CalendarDay.from(locaDate);
                                dates.add(day);
                                if (scheduleStatusList.getScheduleAuditStatus().equalsIgnoreCase("Red")) {

                                    calendarView.addDecorator(new EventDecoratorRED(dates));
                                } else if (scheduleStatusList.getScheduleAuditStatus().equalsIgnoreCase("Orange")) {
                                    calendarView.addDecorator(new EventDecoratorORANGE(getContext(), dates));
                                } else if (scheduleStatusList.getScheduleAuditStatus().equalsIgnoreCase("Green")) {
                                    calendarView.addDecorator(new EventDecoratorGREEN(dates));
                                }
                                // Clearing is safe because each decorator copies the list into its
                                // own set, so the reused list holds one day per decorator.
                                dates.clear();
                            }

                            break;
                        case "invalid":
                            makeAlertForLogout(response.body().getMessage());
                            break;
                        // Only this call shows the server's error message; doGetScheduleList just
                        // shows the empty panel.
                        case "error":
                            showToast(response.body().getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<ScheduleStatusList>>> call, Throwable t) {
                handleApiError(t);

            }
        });
    }


    /**
     * Formats with the device's default locale and returns null if formatting throws.
     */
    private String convertDateToStringUS(Date date) {
        String strDate = null;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            strDate = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }
}
