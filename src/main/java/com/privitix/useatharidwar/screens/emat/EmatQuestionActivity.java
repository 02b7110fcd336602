/*
 * Runs an Android questionnaire screen that walks a user through tabs of checkbox questions
 * fetched for a line, collects a follow-up form for each tab with checked boxes, and submits all
 * answers at once. The question list call fills questionRootArray and seeds chechboxHasmap with
 * one entry per tab, keyed by the same "Que:N) name" text later shown in txt_questions_list. Next
 * and Previous store the shown tab's answers into the shared StaticData.resulthas under
 * "Que:index" through saveCurrentData, then rebuild the checkboxes and, for a tab stored before,
 * restore its form through setPreviousData. On the last tab Submit validates, stores that tab,
 * joins every stored answer into delimited strings for StaticData.Emat_Submit_Api, and waits for
 * an "smat_insert" local broadcast to decide whether to leave for the home screen.
 */
package com.privitix.useatharidwar.screens.emat;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.EmatQuestionList;
import com.privitix.useatharidwar.model.EmatQuestionRootModel;
import com.privitix.useatharidwar.model.EmatQuestionSubRoot;
import com.privitix.useatharidwar.model.UserListModel;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.ui.searchspinerdialog.OnSpinnerItemClick;
import com.privitix.useatharidwar.ui.searchspinerdialog.SpinnerDialog;
import com.privitix.useatharidwar.ui.searchspinerdialog.SpinnerDialogModel;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps one tab's widgets on screen at a time and swaps their content in place; index_of_Qus picks
 * the tab, and widget state is copied to and from resulthas on each move, so that map, not the
 * views, is the record of earlier tabs.
 */
public class EmatQuestionActivity extends AppCompatActivity implements View.OnClickListener {


    TextView txt_questions_list;
    ImageView ivHome;
    EditText edt_operator_name;
    CheckBox checkBox;
    Button btn_next, btn_previous, btn_submit;
    ImageView img_photo;
    LinearLayout mLinearcheckbox, mLinearMain;
    TextView tvResponsibility, mTxtRecordNotFound;
    ScrollView scrollView_que_view;

    /**
     * Static handle to the latest created instance, set in onCreate; it keeps that activity
     * reachable from anywhere that reads the field.
     */
    public static EmatQuestionActivity cascade_5_question_screen;
    LinearLayout ll_not_ok_ques;
    Spinner spinner_UA_UC, spinner_immediate_root, spinner_basic_root, spinner_responsibility, spinner_type;
    ArrayAdapter<String> Immediate_Adapter, Basic_Adapter, Type_Adapter, UA_UCAdapter;
    /**
     * The UA/UC position the type list was built for, and the "UA/UC:type" positions the cause
     * lists were built for; the listeners rebuild only on a change, so restored causes stay.
     */
    private int mTypeListUaUc = -1;
    private String mCauseListsFor = "";
    EditText edt_action_required;
    /**
     * Zero-based position of the shown tab in questionRootArray; the title shows it plus one while
     * resulthas keys use it as is, so the first tab is titled "Que:1) ..." and stored as "Que:0".
     */
    int index_of_Qus = 0;
    StaticData staticdata = new StaticData();
    boolean flag_btn = false;

    List<EmatQuestionSubRoot> questionRootArray = new ArrayList<EmatQuestionSubRoot>();
    /**
     * The question list call, cancelled when the screen is destroyed so that its answer never
     * reaches it.
     */
    Call<EmatQuestionRootModel> questionCall;
    /**
     * Count of checked boxes on the shown tab, kept by the checkbox listener; above zero it shows
     * the follow-up panel and makes saveCurrentData store a full answer, at zero only a "false"
     * one.
     */
    int selectedCheckbox = 0;
    /**
     * Question ids of checked boxes, added and removed by the listener; removing a tab's views
     * does not uncheck them, so ids stay here across moves and setPreviousData checks the boxes
     * whose tags match.
     */
    LinkedHashMap<String, String> checkboxSelectedId = new LinkedHashMap<>();
    /**
     * Tab title to (question id to "true"/"false" text), seeded with every id false when the list
     * loads; the listener updates the entry under the current title text, and saveCurrentData
     * reads it to list the checked ids in question order.
     */
    LinkedHashMap<String, LinkedHashMap<String, String>> chechboxHasmap = new LinkedHashMap<>();
    private SpinnerDialog spinnerDialog;
    /**
     * Position, id and name of the responsibility picked in the search dialog for the shown tab;
     * only the id and name reach resulthas.
     */
    private int mSpinnerDialogSelectedItem;
    /**
     * -1 means no responsibility picked. Moving to another tab resets it to -1, and a revisited
     * tab gets its saved pick back in setPreviousData.
     */
    private int mSpinnerDialogSelectedItemID;
    private String mSpinnerDialogSelectedItemName;
    TextView mTxtTargetDate;
    private Calendar calendar;
    private int mYear, mMonth, mDay;

    LinearLayout mLinearApprover;
    private Spinner sp_approver;
    /**
     * Set only when the launching intent carries "schedule_id"; otherwise the empty string goes
     * out with the submission.
     */
    String schedule_id = "";

    private Spinner sp_safety;
    MyAdapter myAdapterApprover, myAdapterSafety, myAdapter;

    /**
     * Sets up the screen from scratch on each launch, then starts the question list call and binds
     * the spinner adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_emat_question);
        // resulthas is static, shared state that can still hold an earlier run's tabs, and Next
        // decides whether a tab was visited by comparing the index with the map's size, so it must
        // start empty.
        staticdata.resulthas.clear();
        staticdata.Image_1 = null;
        staticdata.Image_2 = null;

        cascade_5_question_screen = this;

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("schedule_id")) {
                schedule_id = getIntent().getExtras().getString("schedule_id");
                // A schedule start comes without EmatModuleActivity, which sets the type otherwise.
                StaticData.emat_type = getIntent().getStringExtra("name");
            }
        }
        // Must run before the list call and the adapters below, which use the views it looks up.
        initialization();
        doSmatQuestionListApiCall();

        // Binding this adapter makes the UA/UC spinner report position 0 once laid out; since
        // mTypeListUaUc starts at -1, that first callback builds the type list, whose own callback
        // then builds the cause lists.
        UA_UCAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UA_UC_ArrayList);
        UA_UCAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_UA_UC.setAdapter(UA_UCAdapter);

        // The approver and safety spinners show names through MyAdapter and hand back the
        // UserListModel at the picked position; position 0 of each is treated as no choice by the
        // submit code.
        myAdapterApprover = new MyAdapter(StaticData.ApproverList);
        myAdapterSafety = new MyAdapter(StaticData.SaftyList);
        myAdapter = new MyAdapter(StaticData.UserList);

        sp_approver.setAdapter(myAdapterApprover);
        sp_safety.setAdapter(myAdapterSafety);
    }

    /**
     * Walks resulthas in order "Que:0", "Que:1" and on up to its size, relying on keys contiguous
     * from zero, which holds because a tab is only reachable after every earlier one was saved.
     * Per tab it appends operator name, area and tab id; an unchecked tab adds "false" to the
     * UA/UC string, while a tab with checks adds its eight form fields there and one entry each to
     * the date, responsibility, not-ok id and status strings.
     */
    private void doCallSmatInsertApiCall() {

        // Entries are joined with "####"; fields of one answer are joined with "$$"
        String str_ua_uc = "", str_responsibility = "", str_target_date = "",
                str_question_id_not_ok = "", str_status = "", str_otop_name = "", str_area = "", str_q_id = "";
        for (int i = 0; i < StaticData.resulthas.size(); i++) {
            String currentQueId = "Que:" + i;
            HashMap<String, String> inside_hm = new HashMap<String, String>();
            inside_hm.putAll(StaticData.resulthas.get(currentQueId));

            // With two tabs, the first unchecked and the second with boxes 7 and 9 checked,
            // str_ua_uc becomes "false####" followed by the second tab's UA/UC text, type, causes,
            // action, responsibility name and date joined by "$$", then "7@@9@@####".
            if (inside_hm.get("ans").equals(StaticData.False)) {
                str_ua_uc = str_ua_uc + "false" + "####";
            }

            if (inside_hm.get("ans").equals(StaticData.OK)) {
                str_ua_uc = str_ua_uc + inside_hm.get("ua_uc") + "$$" + inside_hm.get("type") + "$$" + inside_hm.get("immediate") + "$$" + inside_hm.get("basic") + "$$"
                        + inside_hm.get("action_required") + "$$" + inside_hm.get("responsibility_name") + "$$" + inside_hm.get("target_date") + "$$" + inside_hm.get("selected_chekbox") + "####";

                // These four strings grow only for tabs with checked boxes, so their entries line
                // up with each other but not with the per-tab strings below; with no checked tab
                // they stay empty.
                str_target_date = str_target_date + inside_hm.get("target_date") + "####";
                str_responsibility = str_responsibility + inside_hm.get("responsibility") + "####";
                str_question_id_not_ok = str_question_id_not_ok + inside_hm.get("question_id_notok") + "####";
                str_status = str_status + "Pending" + "####";
            }

            // Filled for every stored tab, one entry per tab in tab order.
            str_otop_name = str_otop_name + inside_hm.get("operator_name") + "####";
            str_area = str_area + inside_hm.get("area") + "####";
            str_q_id = str_q_id + inside_hm.get("question_id") + "####";
        }

        String _str_ua_uc = "", _str_target_date = "", _str_responsibility = "", _str_question_id = "", _str_status = "", _str_otop_name = "", _str_area = "", _str_q_id = "";

        // Each block cuts one trailing "####" when the string is longer than four characters;
        // "a####" becomes "a", while an empty string passes on unchanged.
        if (str_ua_uc.length() > 4 && str_ua_uc.substring(str_ua_uc.length() - 4).equalsIgnoreCase("####")) {
            _str_ua_uc = str_ua_uc.substring(0, str_ua_uc.length() - 4);
        } else
            _str_ua_uc = str_ua_uc;

        if (str_target_date.length() > 4 && str_target_date.substring(str_target_date.length() - 4).equalsIgnoreCase("####")) {
            _str_target_date = str_target_date.substring(0, str_target_date.length() - 4);
        } else
            _str_target_date = str_target_date;

        if (str_responsibility.length() > 4 && str_responsibility.substring(str_responsibility.length() - 4).equalsIgnoreCase("####")) {
            _str_responsibility = str_responsibility.substring(0, str_responsibility.length() - 4);
        } else
            _str_responsibility = str_responsibility;

        if (str_question_id_not_ok.length() > 4 && str_question_id_not_ok.substring(str_question_id_not_ok.length() - 4).equalsIgnoreCase("####")) {
            _str_question_id = str_question_id_not_ok.substring(0, str_question_id_not_ok.length() - 4);
        } else
            _str_question_id = str_question_id_not_ok;

        if (str_status.length() > 4 && str_status.substring(str_status.length() - 4).equalsIgnoreCase("####")) {
            _str_status = str_status.substring(0, str_status.length() - 4);
        } else
            _str_status = str_status;

        if (str_otop_name.length() > 4 && str_otop_name.substring(str_otop_name.length() - 4).equalsIgnoreCase("####")) {
            _str_otop_name = str_otop_name.substring(0, str_otop_name.length() - 4);
        } else
            _str_otop_name = str_otop_name;

        if (str_area.length() > 4 && str_area.substring(str_area.length() - 4).equalsIgnoreCase("####")) {
            _str_area = str_area.substring(0, str_area.length() - 4);
        } else
            _str_area = str_area;

        if (str_q_id.length() > 4 && str_q_id.substring(str_q_id.length() - 4).equalsIgnoreCase("####")) {
            _str_q_id = str_q_id.substring(0, str_q_id.length() - 4);
        } else
            _str_q_id = str_q_id;


        Log.v("header_bg", "str_responsibility_id : " + _str_question_id);


        // Sends the user id, StaticData.emat_type, the module and line ids from the launching
        // intent and the joined strings, with _str_q_id passed twice. The approver comes from
        // ApproverList at the spinner's position, which the submit check keeps above zero, and the
        // safety officer only when a position past 0 is picked.
        StaticData.Emat_Submit_Api(this, ApplicationClass.preference.get_user_id(),
                "1", StaticData.emat_type, "",
                "", _str_otop_name, _str_ua_uc,
                _str_q_id, getIntent().getStringExtra("module_id"),
                getIntent().getStringExtra("line_id"), "",
                _str_target_date, _str_responsibility, _str_question_id, _str_q_id, _str_status, "", "",
                (StaticData.ApproverList.get(sp_approver.getSelectedItemPosition())).getUserId(),
                sp_safety.getSelectedItemPosition() > 0 ? ((UserListModel) sp_safety.getSelectedItem()).getUserId() : "", schedule_id);

        // Registered after the request is made; the receiver removes itself on the first
        // "smat_insert" broadcast it gets.
        LocalBroadcastManager.getInstance(EmatQuestionActivity.this).
                registerReceiver(mMessageReceiver,
                        new IntentFilter("smat_insert"));
    }

    /**
     * Asks for confirmation before leaving; Yes opens EmatModuleActivity and finishes this screen
     * without sending the answers, No only closes the dialog.
     */
    @Override
    public void onBackPressed() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to close this Question Page?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                Intent intent = new Intent(EmatQuestionActivity.this, EmatModuleActivity.class);
                                startActivity(intent);
                                finish();

                            }
                        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Looks up the views and wires their listeners; the responsibility dialog is built here from a
     * new list made out of StaticData.UserList as it stands at this moment.
     */
    private void initialization() {
        tvResponsibility = findViewById(R.id.tvResponsibility);

        scrollView_que_view = findViewById(R.id.scrollView_que_view);

        ivHome = (ImageView) findViewById(R.id.ivHome);
        ivHome.setOnClickListener(this);

        txt_questions_list = (TextView) findViewById(R.id.txt_questions_list);
        edt_operator_name = (EditText) findViewById(R.id.edt_operator_name);

        mLinearcheckbox = findViewById(R.id.linearcheckbox);
        img_photo = findViewById(R.id.img_photo);

        btn_previous = (Button) findViewById(R.id.btn_previous);
        btn_previous.setOnClickListener(this);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        btn_next = (Button) findViewById(R.id.btn_next);
        btn_next.setTag("0");
        btn_next.setOnClickListener(this);

        ll_not_ok_ques = (LinearLayout) findViewById(R.id.ll_not_ok_ques);

        spinner_immediate_root = (Spinner) findViewById(R.id.spinner_immediate_root);
        spinner_basic_root = (Spinner) findViewById(R.id.spinner_basic_root);
        edt_action_required = (EditText) findViewById(R.id.edt_action_required);

        spinner_responsibility = (Spinner) findViewById(R.id.spinner_responsibility);

        spinner_UA_UC = (Spinner) findViewById(R.id.spinner_UA_UC);
        spinner_UA_UC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the rebuild when the position equals the one the type list was built for,
                // such as the late callback after setPreviousData already built it; a new adapter
                // would put the type spinner back on its first item and lose the restored type.
                if (position != mTypeListUaUc)
                    set_Type_Array();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_type = (Spinner) findViewById(R.id.spinner_type);
        spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Compares "UA/UC position:type position", for example "1:0", with the pair the
                // cause lists were built for, so a restored immediate and basic cause survives the
                // callback that follows setSelection.
                if (!(spinner_UA_UC.getSelectedItemPosition() + ":" + position).equals(mCauseListsFor))
                    set_Immediate_Basic_Array();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Users with an empty id are left out; the rest need numeric ids, as Integer.parseInt
        // throws on anything else.
        ArrayList<SpinnerDialogModel> list = new ArrayList<>();
        for (UserListModel value : StaticData.UserList) {
            if (!TextUtils.isEmpty(value.getUserId())) {
                list.add(new SpinnerDialogModel(Integer.parseInt(value.getUserId()), value.getName()));
            }
        }
        spinnerDialog = new SpinnerDialog(EmatQuestionActivity.this, list, "Select Responsibility");
        // Stores the pick for the shown tab only; saveCurrentData copies its id and name into that
        // tab's answer.
        spinnerDialog.bindOnSpinerListener(new OnSpinnerItemClick() {
            @Override
            public void onClick(String item, int id, int position) {
                mSpinnerDialogSelectedItem = position;
                mSpinnerDialogSelectedItemID = id;
                mSpinnerDialogSelectedItemName = item;
                tvResponsibility.setText(item);
            }
        });

        tvResponsibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dialog with the id of the current pick: -1 after a tab move, or the
                // restored id on a revisited tab.
                spinnerDialog.showSpinnerDialog(mSpinnerDialogSelectedItemID);
            }
        });
        mLinearMain = findViewById(R.id.mLinearMain);
        mTxtRecordNotFound = findViewById(R.id.mTxtRecordNotFound);
        mTxtTargetDate = findViewById(R.id.mTxtTargetDate);
        mTxtTargetDate.setOnClickListener(this);

        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Defaults the target date to today as unpadded day-month-year; Calendar months start at
        // 0, so month index 2 with day 5 shows as "5-3-" followed by the year.
        mTxtTargetDate.setText(mDay + "-" + (mMonth + 1) + "-" + mYear);

        mLinearApprover = findViewById(R.id.mLinearApprover);
        sp_approver = findViewById(R.id.sp_approver);
        sp_safety = findViewById(R.id.sp_safety);
    }

    /**
     * Dispatches the five clickable views. Next and Submit share the rule that a tab with checked
     * boxes needs action text, and Next, Previous and Submit all need an operator name before they
     * change anything.
     */
    @Override
    public void onClick(View v) {
        boolean flag = false;
        switch (v.getId()) {
            case R.id.btn_next:

                // Only reached if Next is pressed on the last tab while still visible; it stores
                // that tab without moving or validating.
                if (index_of_Qus == questionRootArray.size() - 1) {
                    saveCurrentData();

                } else {

                    // Validation reads the widgets of the tab being left, before any state is
                    // changed.
                    if (selectedCheckbox > 0) {

                        if (edt_action_required.getText().length() == 0) {
                            flag = true;
                            ApplicationClass.toast.ShowMsg("Please input all required fields");
                        }
                    }

                    if (!flag) {

                        if (edt_operator_name.getText().toString().isEmpty()) {
                            edt_operator_name.setError("Operator Name is compulsory");
                        } else {
                            if (index_of_Qus < questionRootArray.size() - 1) {
                                saveCurrentData();
                                // The responsibility choice applies to one tab, so it is cleared
                                // after each move; saveCurrentData has already copied it.
                                mSpinnerDialogSelectedItem = 0;
                                mSpinnerDialogSelectedItemID = -1;
                                mSpinnerDialogSelectedItemName = "";
                                tvResponsibility.setText(null);
                                index_of_Qus = index_of_Qus + 1;
                                // The old checkboxes go and the count starts at zero; the title
                                // is set first, as the checkbox listener files states under it.
                                mLinearcheckbox.removeAllViews();
                                ll_not_ok_ques.setVisibility(View.GONE);
                                selectedCheckbox = 0;
                                txt_questions_list.setText("Que:" + (index_of_Qus + 1) + ") " + questionRootArray.get(index_of_Qus).getTabName());
                                if (index_of_Qus == questionRootArray.size() - 1) {
                                    btn_submit.setVisibility(View.VISIBLE);
                                    btn_next.setVisibility(View.GONE);
                                    mLinearApprover.setVisibility(View.VISIBLE);
                                }
                                // A tab can only be reached after all tabs before it were saved,
                                // so an index below the map's size means this tab was stored
                                // before and is restored rather than reset. Example: after 0→1→2
                                // and Previous twice the map holds three entries, so Next into tab
                                // 1 or 2 restores them.
                                if (index_of_Qus < StaticData.resulthas.size()) {
                                    setPreviousData();
                                } else {
                                    // A fresh tab: the form is reset and boxes are built
                                    // unchecked, while the target date text keeps its last value.
                                    flag_btn = false;
                                    edt_action_required.setText("");
                                    spinner_type.setSelection(0);
                                    spinner_UA_UC.setSelection(0);
                                    spinner_basic_root.setSelection(0);
                                    spinner_immediate_root.setSelection(0);

                                    scrollView_que_view.scrollTo(0, 0);

                                    // The new boxes start unchecked, so the listener does not run
                                    // here and the count stays at zero.
                                    for (int i = 0; i < (questionRootArray.get(index_of_Qus).getQuestionList()).size(); i++) {
                                        checkBox = new CheckBox(this);
                                        checkBox.setText((questionRootArray.get(index_of_Qus).getQuestionList()).get(i).getQuestionName());
                                        checkBox.setOnCheckedChangeListener(listener);
                                        checkBox.setTag((questionRootArray.get(index_of_Qus).getQuestionList()).get(i).getQuestionId());
                                        mLinearcheckbox.addView(checkBox);
                                    }
                                }

                                // An empty image URL leaves the earlier tab's picture in
                                // img_photo.
                                if (questionRootArray.get(index_of_Qus).getTabImage().length() > 0) {
                                    Glide.with(EmatQuestionActivity.this).load((questionRootArray.get(index_of_Qus).getTabImage())).into(img_photo);
                                }

                            }
                        }
                    }
                }


                break;

            case R.id.btn_previous:

                if (edt_operator_name.getText().toString().isEmpty()) {
                    edt_operator_name.setError("Operator Name is compulsory");
                } else {
                    // Leaving the last tab brings back Next and hides Submit and the approver row;
                    // on tab 0 nothing else changes, and Previous does not check the action text.
                    btn_submit.setVisibility(View.GONE);
                    btn_next.setVisibility(View.VISIBLE);
                    mLinearApprover.setVisibility(View.GONE);

                    if (index_of_Qus > 0) {
                        // Stored before the index and title change, so the tab's checked boxes
                        // are restored when it is shown again.
                        saveCurrentData();
                        index_of_Qus = index_of_Qus - 1;
                        txt_questions_list.setText("Que:" + (index_of_Qus + 1) + ") " + questionRootArray.get(index_of_Qus).getTabName());
                        if (questionRootArray.get(index_of_Qus).getTabImage().length() > 0) {
                            Glide.with(this).load((questionRootArray.get(index_of_Qus).getTabImage())).into(img_photo);
                        }
                        scrollView_que_view.scrollTo(0, 0);
                        mLinearcheckbox.removeAllViews();
                        // Reset before setPreviousData, whose restored checked boxes count
                        // themselves through the listener.
                        selectedCheckbox = 0;
                        mSpinnerDialogSelectedItem = 0;
                        mSpinnerDialogSelectedItemID = -1;
                        mSpinnerDialogSelectedItemName = "";
                        tvResponsibility.setText(null);
                        setPreviousData();
                    }
                }


                break;


            // Same action-text rule as Next, applied to the last tab before anything is stored.
            case R.id.btn_submit:
                if (selectedCheckbox > 0) {
                    if (edt_action_required.getText().length() == 0) {
                        flag = true;
                        ApplicationClass.toast.ShowMsg("Please input all required fields");
                    }
                }

                if (!flag) {

                    if (edt_operator_name.getText().toString().isEmpty()) {
                        edt_operator_name.setError("Operator Name is compulsory");
                    } else {


                        // Needs an approver past position 0 and a non-empty LineManagerList; only
                        // then is the last tab stored and the submission built.
                        if (sp_approver.getSelectedItemPosition() != 0 && StaticData.LineManagerList.size() != 0) {
                            saveCurrentData();
                            doCallSmatInsertApiCall();
                        } else {
                            ApplicationClass.toast.ShowMsg("Select Line Manager");
                        }
                    }
                }


                break;

            case R.id.ivHome:
                onBackPressed();
                break;

            case R.id.mTxtTargetDate:

                // The picker always opens on today, not on the date already shown; the picked date
                // replaces the text in the same unpadded day-month-year form.
                Calendar calendar = Calendar.getInstance();
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                mTxtTargetDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;

        }
    }

    /**
     * Rebuilds the shown tab from stored state: boxes from questionRootArray with those whose id
     * is in checkboxSelectedId checked, then the operator name and, for a tab stored with checks,
     * the spinners, action text, target date and responsibility. Callers clear the checkbox views
     * and zero selectedCheckbox first, and must already have set index_of_Qus and the title, since
     * both the listener and the lookups here use them.
     */
    public void setPreviousData() {


        for (int i = 0; i < (questionRootArray.get(index_of_Qus).getQuestionList()).size(); i++) {
            checkBox = new CheckBox(this);
            checkBox.setText(((questionRootArray.get(index_of_Qus)).getQuestionList()).get(i).getQuestionName());
            checkBox.setOnCheckedChangeListener(listener);
            checkBox.setTag((questionRootArray.get(index_of_Qus).getQuestionList()).get(i).getQuestionId());
            mLinearcheckbox.addView(checkBox);
            for (final String key : checkboxSelectedId.keySet()) {

                if (key == checkBox.getTag()) {
                    // setChecked runs the listener, which raises selectedCheckbox and updates both
                    // maps.
                    checkBox.setChecked(true);
                }
            }
            // Inside the loop, so it runs after each box; the last pass sets the panel's
            // visibility from the final count.
            if (selectedCheckbox > 0) {
                ll_not_ok_ques.setVisibility(View.VISIBLE);
            } else {
                ll_not_ok_ques.setVisibility(View.GONE);
            }
        }

        flag_btn = true;

        // Needs a stored entry for index_of_Qus, as get returns null otherwise; both callers only
        // come here when one exists.
        edt_operator_name.setText(staticdata.resulthas.get("Que:" + index_of_Qus).get("operator_name"));

        if (staticdata.resulthas.get("Que:" + index_of_Qus).get("r_id").equals("true")) {

            // Stored ids are positions, since an ArrayAdapter's item id is its position, so they
            // parse straight back into setSelection.
            spinner_UA_UC.setSelection(Integer.parseInt(staticdata.resulthas.get("Que:" + index_of_Qus).get("id_ua_uc")));
            // Built here at once rather than left to the listener, which only runs after layout:
            // the type selection below needs this UA/UC value's list in place, and the recorded
            // position makes that later callback skip its rebuild.
            set_Type_Array();
            spinner_type.setSelection(Integer.parseInt(staticdata.resulthas.get("Que:" + index_of_Qus).get("id_type")));
            set_Immediate_Basic_Array();
            spinner_immediate_root.setSelection(Integer.parseInt(staticdata.resulthas.get("Que:" + index_of_Qus).get("id_immediate")));
            spinner_basic_root.setSelection(Integer.parseInt(staticdata.resulthas.get("Que:" + index_of_Qus).get("id_basic")));

            edt_action_required.setText(staticdata.resulthas.get("Que:" + index_of_Qus).get("action_required"));

            mTxtTargetDate.setText(staticdata.resulthas.get("Que:" + index_of_Qus).get("target_date"));
            // Saved with String.valueOf on the int id, so it parses back, -1 included for a tab
            // saved with no pick.
            mSpinnerDialogSelectedItemID = Integer.parseInt(staticdata.resulthas.get("Que:" + index_of_Qus).get("responsibility"));
            mSpinnerDialogSelectedItemName = staticdata.resulthas.get("Que:" + index_of_Qus).get("responsibility_name");
            tvResponsibility.setText(mSpinnerDialogSelectedItemName);

        } else if (staticdata.resulthas.get("Que:" + index_of_Qus).get("r_id").equals(String.valueOf(staticdata.N_A_Value))) {


        }

    }

    /**
     * Replaces the shown tab's entry in resulthas with a new map built from the widgets, so fields
     * an earlier save had do not linger. A tab with no checks stores its name, operator name, id,
     * r_id "false", ans StaticData.False and the checkbox list; a tab with checks also stores
     * spinner positions and texts, action, responsibility, date and its id again as
     * question_id_notok.
     */
    public void saveCurrentData() {
        String currentqueID = "Que:" + String.valueOf(index_of_Qus);
        HashMap<String, String> inside_hm = new HashMap<String, String>();

        inside_hm.put("Question", (questionRootArray.get(index_of_Qus).getTabName()));
        inside_hm.put("operator_name", edt_operator_name.getText().toString());
        inside_hm.put("question_id", (questionRootArray.get(index_of_Qus).getTabId()));

        if (selectedCheckbox == 0) {
            inside_hm.put("r_id", "false");
            inside_hm.put("ans", StaticData.False);
        } else if (selectedCheckbox > 0) {
            inside_hm.put("r_id", "true");
            inside_hm.put("ans", StaticData.OK);
            inside_hm.put("id_ua_uc", String.valueOf(spinner_UA_UC.getSelectedItemId()));
            inside_hm.put("id_type", String.valueOf(spinner_type.getSelectedItemId()));
            inside_hm.put("id_immediate", String.valueOf(spinner_immediate_root.getSelectedItemId()));
            inside_hm.put("id_basic", String.valueOf(spinner_basic_root.getSelectedItemId()));
            inside_hm.put("ua_uc", String.valueOf(spinner_UA_UC.getSelectedItem()));
            inside_hm.put("type", String.valueOf(spinner_type.getSelectedItem()));
            inside_hm.put("immediate", String.valueOf(spinner_immediate_root.getSelectedItem()));
            inside_hm.put("basic", String.valueOf(spinner_basic_root.getSelectedItem()));
            inside_hm.put("action_required", edt_action_required.getText().toString());
            // Holds whatever the dialog state is at the time; on a tab with no pick this is ""
            // and the id is -1.
            inside_hm.put("responsibility_name", mSpinnerDialogSelectedItemName);
            inside_hm.put("responsibility", String.valueOf(mSpinnerDialogSelectedItemID));
            inside_hm.put("id_resp", String.valueOf(mSpinnerDialogSelectedItemID));
            inside_hm.put("target_date", mTxtTargetDate.getText().toString());

            inside_hm.put("question_id_notok", (questionRootArray.get(index_of_Qus).getTabId()));
        }

        // Finds this tab's entry by the title text and joins the ids marked true with a trailing
        // "@@", such as "7@@9@@"; with none checked the value is "", and with no matching key the
        // field is absent.
        String selected_chekbox = "";
        for (String key : chechboxHasmap.keySet()) {

            if (key.equalsIgnoreCase(txt_questions_list.getText().toString())) {
                LinkedHashMap<String, String> insidehm = chechboxHasmap.get(key);
                for (String mainkey : chechboxHasmap.get(key).keySet()) {

                    if ((insidehm.get(mainkey)).equalsIgnoreCase(StaticData.True)) {
                        selected_chekbox += mainkey + "@@";
                    }
                }
                inside_hm.put("selected_chekbox", selected_chekbox);
            }

        }
        // Keyed "Que:" plus the zero-based index, such as "Que:2" for the third tab, the same keys
        // setPreviousData and the submit loop read.
        staticdata.resulthas.put(currentqueID, inside_hm);
        flag_btn = false;
    }


    /**
     * Records the UA/UC position first so the spinner's callback can tell the list is current,
     * then shows the UA type list for position 0 and the UC list for any other position; the new
     * adapter puts the type spinner on its first item.
     */
    public void set_Type_Array() {
        mTypeListUaUc = spinner_UA_UC.getSelectedItemPosition();
        if (spinner_UA_UC.getSelectedItemPosition() == 0) {
            Type_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UA_Type_ArrayList);
            Type_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_type.setAdapter(Type_Adapter);
        } else {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UC_Type_ArrayList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_type.setAdapter(adapter);
        }

    }

    /**
     * Records the "UA/UC:type" pair, then picks the immediate and basic cause lists for it: UA
     * handles types 0 to 4 and UC types 0 and 1. A type position outside those leaves both cause
     * spinners on their earlier lists.
     */
    public void set_Immediate_Basic_Array() {
        mCauseListsFor = spinner_UA_UC.getSelectedItemPosition() + ":" + spinner_type.getSelectedItemPosition();
        if (spinner_UA_UC.getSelectedItemPosition() == 0) {
            switch (spinner_type.getSelectedItemPosition()) {
                case 0:
                    Immediate_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UA_Competence_Knowledge_Immediate_Array);
                    Immediate_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_immediate_root.setAdapter(Immediate_Adapter);


                    Basic_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UA_Competence_Knowledge_Basic_Array);
                    Basic_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_basic_root.setAdapter(Basic_Adapter);
                    break;
                case 1:
                    Immediate_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UA_Attitude_Behaviour_Immediate_Array);
                    Immediate_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_immediate_root.setAdapter(Immediate_Adapter);


                    Basic_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UA_Attitude_Behaviour_Basic_Array);
                    Basic_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_basic_root.setAdapter(Basic_Adapter);

                    break;
                case 2:
                    Immediate_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UA_Management_Immediate_Array);
                    Immediate_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_immediate_root.setAdapter(Immediate_Adapter);


                    Basic_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UA_Management_Basic_Array);
                    Basic_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_basic_root.setAdapter(Basic_Adapter);


                    break;
                case 3:
                    Immediate_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UA_Precaution_Attention_Immediate_Array);
                    Immediate_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_immediate_root.setAdapter(Immediate_Adapter);


                    Basic_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UA_Precaution_Attention_Basic_Array);
                    Basic_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_basic_root.setAdapter(Basic_Adapter);

                    break;
                case 4:
                    Immediate_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UA_Personal_Condition_Immediate_Array);
                    Immediate_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_immediate_root.setAdapter(Immediate_Adapter);


                    Basic_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UA_Personal_Condition_Basic_Array);
                    Basic_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_basic_root.setAdapter(Basic_Adapter);


                    break;
            }
        } else {
            switch (spinner_type.getSelectedItemPosition()) {

                case 0:
                    Immediate_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UC_Tools_Equipment_Immediate_Array);
                    Immediate_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_immediate_root.setAdapter(Immediate_Adapter);


                    Basic_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UC_Tools_Equipment_Basic_Array);
                    Basic_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_basic_root.setAdapter(Basic_Adapter);


                    break;
                case 1:
                    Immediate_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UC_Procedures_Systems_Immediate_Array);
                    Immediate_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_immediate_root.setAdapter(Immediate_Adapter);


                    Basic_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UC_Procedures_Systems_Basic_Array);
                    Basic_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_basic_root.setAdapter(Basic_Adapter);

                    break;
            }
        }

    }

    /**
     * Shared by every checkbox, including those checked by setPreviousData. It reads the title
     * text to find the tab in chechboxHasmap, so it must only fire once the title names the tab
     * the boxes belong to.
     */
    CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (isChecked) {
                selectedCheckbox++;
                checkboxSelectedId.put(String.valueOf(buttonView.getTag()), String.valueOf(buttonView.getTag()));

                chechboxHasmap.get(txt_questions_list.getText().toString()).put(String.valueOf(buttonView.getTag()), StaticData.True);

            } else {
                // The guard keeps the count from going below zero; when it is already zero neither
                // map is updated.
                if (selectedCheckbox != 0) {
                    selectedCheckbox--;
                    checkboxSelectedId.remove(String.valueOf(buttonView.getTag()));

                    chechboxHasmap.get(txt_questions_list.getText().toString()).put(String.valueOf(buttonView.getTag()), StaticData.False);
                }
            }

            if (selectedCheckbox > 0) {
                ll_not_ok_ques.setVisibility(View.VISIBLE);
            } else {
                ll_not_ok_ques.setVisibility(View.GONE);
            }

        }
    };


    @Override
    protected void onDestroy() {
        if (questionCall != null)
            questionCall.cancel();
        super.onDestroy();
    }

    /**
     * Shows a progress dialog, asks for the tabs of the line id from the launching intent, and
     * hides the progress on every outcome. Success with tabs shows tab 0; an empty list, a
     * non-success status, a null body or a failure all hide the main layout and show the not-found
     * text.
     */
    private void doSmatQuestionListApiCall() {
        ApiInterface apiService = ApiClient.getApiClient().create(ApiInterface.class);
        StaticData.isProgressShow(EmatQuestionActivity.this, getResources().getString(R.string.please_wait));

        Log.v("user id", ApplicationClass.preference.get_user_id());

        questionCall = apiService.Get_Emat_Question_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), getIntent().getStringExtra("line_id"));
        questionCall.enqueue(new Callback<EmatQuestionRootModel>() {
            @Override
            public void onResponse(Call<EmatQuestionRootModel> call, Response<EmatQuestionRootModel> response) {
                StaticData.isProgressCancle();
                if (response.body() != null && (response.body().getStatus()).equals("success")) {
                    questionRootArray = response.body().getRoot();
                    if (questionRootArray.size() > 0) {

                        txt_questions_list.setText("Que:" + (index_of_Qus + 1) + ") " + (questionRootArray.get(index_of_Qus).getTabName()));
                        if (questionRootArray.get(index_of_Qus).getTabImage().length() > 0) {
                            Glide.with(EmatQuestionActivity.this).load((questionRootArray.get(index_of_Qus).getTabImage())).into(img_photo);
                        }
                        for (int i = 0; i < (questionRootArray.get(index_of_Qus).getQuestionList()).size(); i++) {
                            checkBox = new CheckBox(EmatQuestionActivity.this);
                            checkBox.setText((questionRootArray.get(index_of_Qus).getQuestionList()).get(i).getQuestionName());
                            checkBox.setOnCheckedChangeListener(listener);
                            checkBox.setTag((questionRootArray.get(index_of_Qus).getQuestionList()).get(i).getQuestionId());
                            mLinearcheckbox.addView(checkBox);

                        }

                        // Seeds one map per tab with every question id false; the key is built in
                        // the same "Que:N) name" form as the title so the listener and
                        // saveCurrentData can find it, so tab index 0 named "A" becomes "Que:1)
                        // A".
                        for (int i = 0; i < questionRootArray.size(); i++) {
                            String inner_hashmap;

                            LinkedHashMap<String, String> lhm = new LinkedHashMap<>();
                            for (int j = 0; j < questionRootArray.get(i).getQuestionList().size(); j++) {

                                lhm.put((questionRootArray.get(i).getQuestionList()).get(j).getQuestionId(), "false");
                            }
                            inner_hashmap = "Que:" + (i + 1) + ") " + questionRootArray.get(i).getTabName();

                            chechboxHasmap.put(inner_hashmap, lhm);

                        }
                    } else {
                        mLinearMain.setVisibility(View.GONE);
                        mTxtRecordNotFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLinearMain.setVisibility(View.GONE);
                    mTxtRecordNotFound.setVisibility(View.VISIBLE);
                }
            }

            public void onFailure(Call<EmatQuestionRootModel> call, Throwable throwable) {
                StaticData.isProgressCancle();
                mLinearMain.setVisibility(View.GONE);
                mTxtRecordNotFound.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Handles the "smat_insert" reply: unregisters itself first, hides the progress, then parses
     * the "result" extra as JSON. A "success" status in any letter case opens
     * EmatHomeScreenActivity and finishes; any other status shows the server's message; unparsable
     * JSON is only printed, leaving the user on this screen.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("result");
            LocalBroadcastManager.getInstance(EmatQuestionActivity.this).unregisterReceiver(mMessageReceiver);
            StaticData.isProgressCancle();

            try {
                JSONObject mainObject = new JSONObject(message);
                if ((mainObject.getString("status")).equalsIgnoreCase("success")) {
                    startActivity(new Intent(EmatQuestionActivity.this, EmatHomeScreenActivity.class));
                    finish();
                } else {
                    ApplicationClass.toast.ShowMsg(mainObject.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Name-only adapter over a list of users for the approver and safety spinners; getItem returns
     * the UserListModel itself, which is what getSelectedItem hands the submit code.
     */
    public class MyAdapter extends BaseAdapter {

        List<UserListModel> mArrayList;

        public MyAdapter(List<UserListModel> mArrayList) {
            this.mArrayList = mArrayList;
        }

        @Override
        public int getCount() {
            return mArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return mArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so getSelectedItemId tells nothing for these spinners; the
            // code reads positions instead.
            return 0L;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on each call without reusing convertView; BaseAdapter sends
            // drop-down rows through this method too.
            View v = getLayoutInflater().inflate(R.layout.user_layout, parent, false);
            TextView txt_user_name = v.findViewById(R.id.txt_user_name);
            txt_user_name.setText(mArrayList.get(position).getName());
            return v;
        }
    }

}
