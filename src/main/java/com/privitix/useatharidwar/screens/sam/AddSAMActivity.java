/*
 * Runs a form screen for creating a SAM record. The form holds a date, location, leader, topic,
 * facts, safety theme, up to five owner names, an approver, and six action plan rows. Each row has
 * action text, a status, a responsibility picked from a searchable dialog, and a target date.
 * onCreate binds views, fills the approver spinner from StaticData.ApproverList and calls
 * initialization(), which finds the remaining views and wires their listeners. One date picker
 * serves seven date fields: onClick records which field was tapped in selected_edt_date, and
 * showDate writes the picked date into that field. Submit checks the required fields;
 * doCallSAMPostAPI then builds the owner and action strings, hands everything to
 * StaticData.Post_Sam_Data and listens for the result broadcast.
 */
package com.privitix.useatharidwar.screens.sam;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.UserListModel;
import com.privitix.useatharidwar.model.eventmodel.MessageEvent;
import com.privitix.useatharidwar.ui.searchspinerdialog.SpinnerDialog;
import com.privitix.useatharidwar.ui.searchspinerdialog.SpinnerDialogModel;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that a single onClick switch handles the seven date fields
 * and the submit button; the responsibility views and ivHome get their own listeners instead.
 */
public class AddSAMActivity extends BaseActivity implements View.OnClickListener {

    private EditText edt_facts, edt_location, edt_sam_leader, edt_sam_topic, edt_safety_theme;
    private Spinner sp_status_1, sp_status_2, sp_status_3, sp_status_4, sp_status_5, sp_status_6;
    private EditText edt_owner_name1, edt_owner_name2, edt_owner_name3, edt_owner_name4, edt_owner_name5;
    private EditText edt_action_1, edt_action_2, edt_action_3, edt_action_4, edt_action_5, edt_action_6;

    /**
     * Target date views for action rows 1 to 6. The first is looked up by R.id.tvTargetDate, the
     * rest by their own ids.
     */
    private TextView txt_targent_date_1, txt_targent_date_2, txt_targent_date_3, txt_targent_date_4,
            txt_targent_date_5, txt_targent_date_6;
    private SpinnerDialog spinnerDialog_1, spinnerDialog_2, spinnerDialog_3, spinnerDialog_4, spinnerDialog_5, spinnerDialog_6;
    /**
     * Responsibility id last chosen in each row's dialog. It stays 0 until a choice is made, and
     * doCallSAMPostAPI treats 0 as "no responsibility".
     */
    private int selectItem_id_1, selectItem_id_2, selectItem_id_3, selectItem_id_4, selectItem_id_5, selectItem_id_6;


    private TextView txt_action_bar_title;

    private int year;
    private int month;
    private int day;
    /**
     * Which field the next picked date goes to: 1 is tvDate and 2 to 7 are target dates 1 to 6.
     * onClick sets it before opening the picker, and showDate reads it.
     */
    int selected_edt_date = 0, selected_txt_time = 0;
    List<Uri> uriList = new ArrayList<>();

    List<UserListModel> mUserList = new ArrayList<>();

    @BindView(R.id.ivHome)
    AppCompatImageView ivHome;

    @OnClick(R.id.ivHome)
    public void onViewClicked() {
        super.onBackPressed();
    }
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;

    @BindView(R.id.tvResponsibility1)
    TextView tvResponsibility1;
    @BindView(R.id.tvResponsibility2)
    TextView tvResponsibility2;
    @BindView(R.id.tvResponsibility3)
    TextView tvResponsibility3;
    @BindView(R.id.tvResponsibility4)
    TextView tvResponsibility4;
    @BindView(R.id.tvResponsibility5)
    TextView tvResponsibility5;
    @BindView(R.id.tvResponsibility6)
    TextView tvResponsibility6;

    @BindView(R.id.mSpinnerApprover)
    Spinner mSpinnerApprover;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sam);
        // Fills the @BindView fields, so it must run after setContentView has created the views
        // and before initialization(), which sets listeners on tvDate and the tvResponsibility
        // views.
        ButterKnife.bind(this);


        // Today's year, month (0-based) and day become the picker's starting date in
        // onCreateDialog.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);



        // Names are added in ApproverList order, so a spinner position is also an ApproverList
        // index; doCallSAMPostAPI relies on this to read the approver's user id.
        final List<String> insNameList = new ArrayList<String>();
        for (UserListModel model : StaticData.ApproverList) {
            insNameList.add(model.getName());
        }
        ArrayAdapter<String> ad = new ArrayAdapter<String>(this, R.layout.item_spinennr, insNameList);
        ad.setDropDownViewResource(R.layout.item_spinennr);
        mSpinnerApprover.setAdapter(ad);
        initialization();



    }


    private void initialization() {

        txt_targent_date_1 = (TextView) findViewById(R.id.tvTargetDate);
        txt_targent_date_2 = (TextView) findViewById(R.id.txt_targent_date_2);
        txt_targent_date_3 = (TextView) findViewById(R.id.txt_targent_date_3);
        txt_targent_date_4 = (TextView) findViewById(R.id.txt_targent_date_4);
        txt_targent_date_5 = (TextView) findViewById(R.id.txt_targent_date_5);
        txt_targent_date_6 = (TextView) findViewById(R.id.txt_targent_date_6);

        edt_facts = (EditText) findViewById(R.id.edt_facts);
        edt_location = (EditText) findViewById(R.id.edt_location);
        edt_sam_leader = (EditText) findViewById(R.id.edt_sam_leader);
        edt_sam_topic = (EditText) findViewById(R.id.edt_sam_topic);
        edt_safety_theme = (EditText) findViewById(R.id.edt_safety_theme);

        sp_status_1 = (Spinner) findViewById(R.id.sp_status_1);
        sp_status_2 = (Spinner) findViewById(R.id.sp_status_2);
        sp_status_3 = (Spinner) findViewById(R.id.sp_status_3);
        sp_status_4 = (Spinner) findViewById(R.id.sp_status_4);
        sp_status_5 = (Spinner) findViewById(R.id.sp_status_5);
        sp_status_6 = (Spinner) findViewById(R.id.sp_status_6);

        edt_owner_name1 = (EditText) findViewById(R.id.edt_owner_name1);
        edt_owner_name2 = (EditText) findViewById(R.id.edt_owner_name2);
        edt_owner_name3 = (EditText) findViewById(R.id.edt_owner_name3);
        edt_owner_name4 = (EditText) findViewById(R.id.edt_owner_name4);
        edt_owner_name5 = (EditText) findViewById(R.id.edt_owner_name5);

        edt_action_1 = (EditText) findViewById(R.id.edt_action_1);
        edt_action_2 = (EditText) findViewById(R.id.edt_action_2);
        edt_action_3 = (EditText) findViewById(R.id.edt_action_3);
        edt_action_4 = (EditText) findViewById(R.id.edt_action_4);
        edt_action_5 = (EditText) findViewById(R.id.edt_action_5);
        edt_action_6 = (EditText) findViewById(R.id.edt_action_6);


        Button btnSubmit = (Button) findViewById(R.id.btn_submit);

        tvDate.setOnClickListener(this);
        txt_targent_date_1.setOnClickListener(this);
        txt_targent_date_2.setOnClickListener(this);
        txt_targent_date_3.setOnClickListener(this);
        txt_targent_date_4.setOnClickListener(this);
        txt_targent_date_5.setOnClickListener(this);
        txt_targent_date_6.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);




        // Users with an empty id are skipped. Any other id goes through Integer.parseInt, which
        // throws NumberFormatException if the id is not a number.
        ArrayList<SpinnerDialogModel> modelList = new ArrayList<>();
        for (UserListModel model : StaticData.UserList) {
            if (!TextUtils.isEmpty(model.getUserId())) {
                modelList.add(new SpinnerDialogModel(Integer.parseInt(model.getUserId()), model.getName()));
            }
        }

        // All six dialogs are given the same modelList instance and the same title, but each keeps
        // its own listener.
        spinnerDialog_1 = new SpinnerDialog(AddSAMActivity.this, modelList, getString(R.string.select_responsibility));
        spinnerDialog_2 = new SpinnerDialog(AddSAMActivity.this, modelList, getString(R.string.select_responsibility));
        spinnerDialog_3 = new SpinnerDialog(AddSAMActivity.this, modelList, getString(R.string.select_responsibility));
        spinnerDialog_4 = new SpinnerDialog(AddSAMActivity.this, modelList, getString(R.string.select_responsibility));
        spinnerDialog_5 = new SpinnerDialog(AddSAMActivity.this, modelList, getString(R.string.select_responsibility));
        spinnerDialog_6 = new SpinnerDialog(AddSAMActivity.this, modelList, getString(R.string.select_responsibility));


        // Each responsibility view opens its own dialog and passes the id last chosen for that
        // row, which is 0 before any choice.
        tvResponsibility1.setOnClickListener(view -> {
            spinnerDialog_1.showSpinnerDialog(selectItem_id_1);
        });
        tvResponsibility2.setOnClickListener(view -> {
            spinnerDialog_2.showSpinnerDialog(selectItem_id_2);
        });
        tvResponsibility3.setOnClickListener(view -> {
            spinnerDialog_3.showSpinnerDialog(selectItem_id_3);
        });
        tvResponsibility4.setOnClickListener(view -> {
            spinnerDialog_4.showSpinnerDialog(selectItem_id_4);
        });
        tvResponsibility5.setOnClickListener(view -> {
            spinnerDialog_5.showSpinnerDialog(selectItem_id_5);
        });
        tvResponsibility6.setOnClickListener(view -> {
            spinnerDialog_6.showSpinnerDialog(selectItem_id_6);
        });


        // A choice sets both the row's visible text and its id. doCallSAMPostAPI reads the text
        // only when the id is non-zero, so both must be updated together.
        spinnerDialog_1.bindOnSpinerListener((item, selectItem_id, position) -> {
            tvResponsibility1.setText(item);
            this.selectItem_id_1 = selectItem_id;
        });
        spinnerDialog_2.bindOnSpinerListener((item, selectItem_id, position) -> {
            tvResponsibility2.setText(item);
            this.selectItem_id_2 = selectItem_id;
        });
        spinnerDialog_3.bindOnSpinerListener((item, selectItem_id, position) -> {
            tvResponsibility3.setText(item);
            this.selectItem_id_3 = selectItem_id;
        });
        spinnerDialog_4.bindOnSpinerListener((item, selectItem_id, position) -> {
            tvResponsibility4.setText(item);
            this.selectItem_id_4 = selectItem_id;
        });
        spinnerDialog_5.bindOnSpinerListener((item, selectItem_id, position) -> {
            tvResponsibility5.setText(item);
            this.selectItem_id_5 = selectItem_id;
        });
        spinnerDialog_6.bindOnSpinerListener((item, selectItem_id, position) -> {
            tvResponsibility6.setText(item);
            this.selectItem_id_6 = selectItem_id;
        });



    }

    /**
     * The picker reports months from 0, so 1 is added before display. For example, month index 2
     * with day 5 is shown as 5/3/ followed by the year.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = (arg0, arg1, arg2, arg3) -> showDate(arg1, arg2 + 1, arg3);


    /**
     * Activity-managed dialogs are created once per id and then reused, so this runs only on the
     * first showDialog(999) call.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // 999 is the only id onClick passes to showDialog; any other id gets no dialog.
        if (id == 999) {
            return new DatePickerDialog(this, myDateListener, year, month, day);
        } else
            return null;
    }

    /**
     * Builds the day/month/year text without zero padding, for example day 5 of month 3 reads 5/3/
     * and then the year. A selected_edt_date outside 1 to 7 writes nothing.
     */
    private void showDate(int year, int month, int day) {

        switch (selected_edt_date) {
            case 1:
                tvDate.setText(day + "/" + month + "/" + year);
                break;

            case 2:
                txt_targent_date_1.setText(day + "/" + month + "/" + year);
                break;

            case 3:
                txt_targent_date_2.setText(day + "/" + month + "/" + year);
                break;

            case 4:
                txt_targent_date_3.setText(day + "/" + month + "/" + year);
                break;

            case 5:
                txt_targent_date_4.setText(day + "/" + month + "/" + year);
                break;

            case 6:
                txt_targent_date_5.setText(day + "/" + month + "/" + year);
                break;
            case 7:
                txt_targent_date_6.setText(day + "/" + month + "/" + year);
                break;

        }
    }


    @Override
    public void onClick(View v) {


        // Each date field stores its slot number first and then opens the shared picker, because
        // the listener has no other way to know which field was tapped.
        switch (v.getId()) {

            case R.id.tvDate:
                selected_edt_date = 1;
                showDialog(999);
                break;

            case R.id.tvTargetDate:
                selected_edt_date = 2;
                showDialog(999);

                break;
            case R.id.txt_targent_date_2:

                selected_edt_date = 3;
                showDialog(999);
                break;

            case R.id.txt_targent_date_3:

                selected_edt_date = 4;
                showDialog(999);
                break;
            case R.id.txt_targent_date_4:

                selected_edt_date = 5;
                showDialog(999);
                break;
            case R.id.txt_targent_date_5:

                selected_edt_date = 6;
                showDialog(999);
                break;
            case R.id.txt_targent_date_6:

                selected_edt_date = 7;
                showDialog(999);
                break;


            case R.id.btn_submit:


                // The first empty field found, checked in this order, shows a toast and stops the
                // submit. Safety theme, owners and action rows are not required. The approver is
                // checked later, in doCallSAMPostAPI.
                if (tvDate.getText().length() == 0) {

                    ApplicationClass.toast.ShowMsg("Please Enter Date");

                } else if (edt_location.getText().length() == 0) {
                    ApplicationClass.toast.ShowMsg("Please Enter Location");

                } else if (edt_sam_leader.getText().length() == 0) {
                    ApplicationClass.toast.ShowMsg("Please Enter SAM Leader.");

                } else if (edt_sam_topic.getText().length() == 0) {
                    ApplicationClass.toast.ShowMsg("Please Enter SAM Topic.");

                } else if (edt_facts.getText().length() == 0) {
                    ApplicationClass.toast.ShowMsg("Please Enter Facts.");

                } else {

                    doCallSAMPostAPI();

                }
                break;
        }


    }

    private void doCallSAMPostAPI() {


        String approverId = "";
        // Spinner position 0 counts as "no approver" and stops the submit before anything is built
        // or sent.
        if (mSpinnerApprover.getSelectedItemPosition() == 0) {
            showToast(getString(R.string.error_info_select_approver));
            return;
        } else {
            approverId = StaticData.ApproverList.get(mSpinnerApprover.getSelectedItemPosition()).getUserId();
        }

        // Each stays empty unless that row's dialog produced a non-zero id.
        String responsibility_1 = "", responsibility_2 = "", responsibility_3 = "", responsibility_4 = "",
                responsibility_5 = "", responsibility_6 = "";

        // Owner names are joined with "####" as separator
        String str_owners = "";
        // Only filled owner fields are added, and a separator comes before every owner except the
        // first field. For example, if only fields 2 and 4 are filled with B and D, the result is
        // "####B####D".
        if (edt_owner_name1.getText().length() > 0) {
            str_owners = str_owners + edt_owner_name1.getText().toString();
        }
        if (edt_owner_name2.getText().length() > 0) {
            str_owners = str_owners + "####" + edt_owner_name2.getText().toString();
        }
        if (edt_owner_name3.getText().length() > 0) {
            str_owners = str_owners + "####" + edt_owner_name3.getText().toString();
        }
        if (edt_owner_name4.getText().length() > 0) {
            str_owners = str_owners + "####" + edt_owner_name4.getText().toString();
        }

        if (edt_owner_name5.getText().length() > 0) {
            str_owners = str_owners + "####" + edt_owner_name5.getText().toString();
        }

        // A non-zero id is taken as proof that the row's text holds a chosen name rather than the
        // layout's initial text.
        if (selectItem_id_1 != 0) {
            responsibility_1 = tvResponsibility1.getText().toString().trim();
        }

        if (selectItem_id_2 != 0) {
            responsibility_2 = tvResponsibility2.getText().toString().trim();
        }

        if (selectItem_id_3 != 0) {
            responsibility_3 = tvResponsibility3.getText().toString().trim();
        }

        if (selectItem_id_4 != 0) {
            responsibility_4 = tvResponsibility4.getText().toString().trim();
        }

        if (selectItem_id_5 != 0) {
            responsibility_5 = tvResponsibility5.getText().toString().trim();
        }

        if (selectItem_id_6 != 0) {
            responsibility_6 = tvResponsibility6.getText().toString().trim();
        }
        // Action plan rows with a responsibility and a target date, as JSON objects
        String actions = "";


        // A row is sent only when it has both a responsibility and a target date. Its action text
        // (quoted as a JSON string, so typed quotes stay text) and status may be empty. Each row
        // sent becomes an object keyed "sno1", "sno2"... in the order sent, followed by a comma.
        int sno = 0;
        // The target date is converted from the displayed dd/MM/yyyy form to yyyy-MM-dd before it
        // goes into the row.
        if (!TextUtils.isEmpty(responsibility_1) && !TextUtils.isEmpty(txt_targent_date_1.getText().toString())) {
            actions = actions + "{\"sno" + (++sno) + "\":{\"action_plan_details\":" + JSONObject.quote(edt_action_1.getText().toString())
                    + ",\"status\":\"" + sp_status_1.getSelectedItem()
                    + "\",\"responsibility\":\"" + responsibility_1
                    + "\",\"responsibility_id\":\"" + selectItem_id_1
                    + "\",\"target_date\":\"" + changedDateformat(txt_targent_date_1.getText().toString())
                    + "\"}},";
        }
        if (!TextUtils.isEmpty(responsibility_2) && !TextUtils.isEmpty(txt_targent_date_2.getText().toString())) {
            actions = actions + "{\"sno" + (++sno) + "\":{\"action_plan_details\":" + JSONObject.quote(edt_action_2.getText().toString())
                    + ",\"status\":\"" + sp_status_2.getSelectedItem()
                    + "\",\"responsibility\":\"" + responsibility_2
                    + "\",\"responsibility_id\":\"" + selectItem_id_2
                    + "\",\"target_date\":\"" + changedDateformat(txt_targent_date_2.getText().toString())
                    + "\"}},";
        }
        if (!TextUtils.isEmpty(responsibility_3) && !TextUtils.isEmpty(txt_targent_date_3.getText().toString())) {
            actions = actions + "{\"sno" + (++sno) + "\":{\"action_plan_details\":" + JSONObject.quote(edt_action_3.getText().toString())
                    + ",\"status\":\"" + sp_status_3.getSelectedItem()
                    + "\",\"responsibility\":\"" + responsibility_3
                    + "\",\"responsibility_id\":\"" + selectItem_id_3
                    + "\",\"target_date\":\"" + changedDateformat(txt_targent_date_3.getText().toString())
                    + "\"}},";
        }
        if (!TextUtils.isEmpty(responsibility_4) && !TextUtils.isEmpty(txt_targent_date_4.getText().toString())) {
            actions = actions + "{\"sno" + (++sno) + "\":{\"action_plan_details\":" + JSONObject.quote(edt_action_4.getText().toString())
                    + ",\"status\":\"" + sp_status_4.getSelectedItem()
                    + "\",\"responsibility\":\"" + responsibility_4
                    + "\",\"responsibility_id\":\"" + selectItem_id_4
                    + "\",\"target_date\":\"" + changedDateformat(txt_targent_date_4.getText().toString())
                    + "\"}},";
        }

        if (!TextUtils.isEmpty(responsibility_5) && !TextUtils.isEmpty(txt_targent_date_5.getText().toString())) {
            actions = actions + "{\"sno" + (++sno) + "\":{\"action_plan_details\":" + JSONObject.quote(edt_action_5.getText().toString())
                    + ",\"status\":\"" + sp_status_5.getSelectedItem()
                    + "\",\"responsibility\":\"" + responsibility_5
                    + "\",\"responsibility_id\":\"" + selectItem_id_5
                    + "\",\"target_date\":\"" + changedDateformat(txt_targent_date_5.getText().toString())
                    + "\"}},";
        }

        // Unlike rows 1 to 5, row 6 adds no trailing comma, so the trim below finds a comma only
        // when row 6 was left out.
        if (!TextUtils.isEmpty(responsibility_6) && !TextUtils.isEmpty(txt_targent_date_6.getText().toString())) {
            actions = actions + "{\"sno" + (++sno) + "\":{\"action_plan_details\":" + JSONObject.quote(edt_action_6.getText().toString())
                    + ",\"status\":\"" + sp_status_6.getSelectedItem()
                    + "\",\"responsibility\":\"" + responsibility_6
                    + "\",\"responsibility_id\":\"" + selectItem_id_6
                    + "\",\"target_date\":\"" + changedDateformat(txt_targent_date_6.getText().toString())
                    + "\"}}";
        }

        // Removes the comma left by the last row that was included. For example, rows 1 and 3
        // alone give "{sno1...},{sno2...}" with nothing after it.
        if (actions != null && actions.length() > 0 && actions.charAt(actions.length() - 1) == ',') {
            actions = actions.substring(0, actions.length() - 1);
        }
        Log.d("abc", "[{\" " + actions + " \"]");

        // Sends the rows wrapped in square brackets as one array string. With no complete row the
        // value is "[]", and with rows 1 and 3 it is "[{sno1...},{sno2...}]". Date, location,
        // leader, topic, facts and safety theme are trimmed; owner names are sent as typed.
        StaticData.Post_Sam_Data(uriList, AddSAMActivity.this,
                ApplicationClass.preference.get_user_id(), "1", edt_safety_theme.getText().toString().trim(),
                tvDate.getText().toString().trim(),
                edt_location.getText().toString().trim(),
                edt_sam_leader.getText().toString().trim(),
                str_owners,
                edt_sam_topic.getText().toString().trim(),
                edt_facts.getText().toString().trim(),
                "[" + actions + "]", approverId);

        // The receiver listens for the post result on "sam_data". It is registered again on every
        // submit that gets this far, and released when the screen is destroyed.
        LocalBroadcastManager.getInstance(this).registerReceiver((mMessageReceiver),
                new IntentFilter("sam_data"));

    }


    /**
     * Converts from the dd/MM/yyyy pattern that showDate's text is written in to yyyy-MM-dd, using
     * StaticData.getFormattedDateTime.
     */
    private String changedDateformat(String inputDateInString) {
        return StaticData.getFormattedDateTime(inputDateInString, "dd/MM/yyyy", "yyyy-MM-dd");
    }

    @Override
    protected void onDestroy() {
        // Stops mMessageReceiver from getting broadcasts once the screen is gone, whether or not a
        // success arrived.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Only a "success" status acts. It stops listening, posts MessageEvent 111 and closes the
     * screen. Any other status leaves the screen open and the receiver registered until it is
     * destroyed.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Only an intent with status "success" unregisters, notifies EventBus subscribers
                // and closes the screen; other statuses are ignored here.
                if (intent.getStringExtra("status").equals("success")) {
                    LocalBroadcastManager.getInstance(AddSAMActivity.this).unregisterReceiver(mMessageReceiver);
                    EventBus.getDefault().post(new MessageEvent(111));
                    onBackPressed();
                }
            }
        }
    };
}
