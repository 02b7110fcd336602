/*
 * Walks a user through a downloaded list of checklist questions one at a time, records an OK, Not
 * OK or N/A answer for each, and submits them all together. onCreate clears the shared answer map
 * StaticData.resulthas and starts the question request. Its callback shows the first question and,
 * when the shared line-manager list is empty, starts the safety-partner then approver requests
 * that fill the two pick lists. Next checks the screen and stores its answer under the key Que:
 * plus the question index, while Previous and revisits refill the screen from that map, and the
 * Not OK cause spinners cascade from UA/UC to type to the two cause lists. Submit stores the last
 * answer, joins every stored answer into delimited strings for StaticData.Smat_Submit_Api, and
 * waits for a local smat_insert broadcast to decide whether to leave the screen.
 */
package com.privitix.useatharidwar.screens.smat;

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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.Smat_Question_Main_Model;
import com.privitix.useatharidwar.model.Smat_Question_Root_Model;
import com.privitix.useatharidwar.model.UserListModel;
import com.privitix.useatharidwar.model.UserRoot;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmatQuestionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to the running instance in onCreate and never cleared in this class.
     */
    public static SmatQuestionActivity cascade_5_question_screen;

    Button btn_ok, btn_not_ok, btn_N_A, btn_previous, btn_next, btn_submit;
    TextView txt_smat_type, txt_questions_list, txt_area_name;
    ImageView img_photo, ivHome;
    EditText edt_operator_name;
    /**
     * The answer value chosen for the question on screen, one of StaticData.OK_Value, Not_OK_Value
     * or N_A_Value; saveCurrentData branches on it, and Next and Submit demand action text only
     * when it is the Not OK value.
     */
    int btn_click;
    Spinner spinner_type, spinner_UA_UC, spinner_basic_root, spinner_immediate_root;
    Spinner spinner_responsibility;
    ArrayAdapter<String> UA_UCAdapter, Type_Adapter, Basic_Adapter, Immediate_Adapter;
    /**
     * The UA/UC position the type list was built for, and the "UA/UC:type" positions the cause
     * lists were built for; the listeners rebuild only on a change, so restored causes stay.
     */
    private int mTypeListUaUc = -1;
    private String mCauseListsFor = "";
    /**
     * Zero-based position in questionRootArray of the question on screen, and the number n in the
     * Que:n key its answer is stored under.
     */
    int index_of_Qus = 0;
    LinearLayout ll_not_ok_ques;
    ScrollView scrollView_que_view;
    EditText edt_action_required;
    StaticData staticdata = new StaticData();
    /**
     * True once an answer button was pressed for the question on screen or an answer was restored;
     * Next and Submit refuse to move on while it is false, and saveCurrentData sets it back to
     * false.
     */
    boolean flag_btn = false;
    /**
     * Empty until the question call succeeds, so Next cannot advance before then: with size 0,
     * index 0 is neither the last index nor below size minus one.
     */
    List<Smat_Question_Root_Model> questionRootArray = new ArrayList<>();
    /**
     * The question list call, cancelled when the screen is destroyed so that its answer never
     * reaches it.
     */
    Call<Smat_Question_Main_Model> questionCall;
    /**
     * Stays empty unless the starting intent carries schedule_id; it is passed as the last
     * argument of the submit call.
     */
    String schedule_id = "";
    @BindView(R.id.tvResponsibility)
    TextView tvResponsibility;
    private SpinnerDialog spinnerDialog;

    TextView mTxtRecordNotFound, mTxtTargetDate;
    LinearLayout mLinearMain, mLinearApprover;
    private Calendar calendar;
    /**
     * Hold today's date when the screen starts, and are set to today again each time the target
     * date picker opens, so the picker always opens on today rather than on the date already
     * shown.
     */
    private int mYear, mMonth, mDay;
    private String mSpinnerDialogSelectedItemName;
    /**
     * mSpinnerDialogSelectedItemID is the user id from the responsibility dialog, -1 when none is
     * picked. Moving to another question resets it, and a revisited answer gets its saved pick
     * back in setPreviousData.
     */
    private int mSpinnerDialogSelectedItem, mSpinnerDialogSelectedItemID;

    ApiInterface apiInterface;


    /**
     * sp_approver shows StaticData.LineManagerList and sp_safety StaticData.SmatSaftyList; after a
     * successful load position 0 of each is the placeholder row the callbacks insert, so a real
     * pick has a position above 0.
     */
    private Spinner sp_approver, sp_safety;
    MyAdapter myAdapter, myAdapterSafety;
    MyAdapter myAdapterApprover;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smat_question_screen);
        ButterKnife.bind(this);
        // Answers from an earlier run are dropped, so each opening starts a fresh checklist and
        // setPreviousData's test of index against resulthas.size() only sees answers from this
        // run.
        StaticData.resulthas.clear();
        StaticData.Image_1 = null;
        StaticData.Image_2 = null;
        cascade_5_question_screen = this;
        // The views must be looked up before the question call is started, because its callback
        // writes the first question into them.
        initialization();
        String smat_name = getIntent().getStringExtra("name");
        txt_smat_type.setText(smat_name);

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("schedule_id")) {
                schedule_id = getIntent().getExtras().getString("schedule_id");
                // A schedule start comes without AddSmatActivity, which sets the type otherwise.
                StaticData.smat_type = smat_name;
            }
        }
        // CALL API AND SET FIRST QUESTION
        doSmatQuestionListApiCall();

        /*Custom DropdownList*/
        UA_UCAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UA_UC_ArrayList);
        UA_UCAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting this adapter makes the UA/UC spinner report position 0; since mTypeListUaUc
        // starts at -1 the listener builds the type list, and the type spinner's first report then
        // builds the cause lists for the key 0:0.
        spinner_UA_UC.setAdapter(UA_UCAdapter);

        // These adapters hold the list objects present at this moment; UserSaftyListApi and
        // UserApproverListApi assign new lists to the StaticData fields and hand them over.
        myAdapterApprover = new MyAdapter(StaticData.LineManagerList);
        myAdapterSafety = new MyAdapter(StaticData.SmatSaftyList);
        myAdapter = new MyAdapter(StaticData.UserList);
        sp_approver.setAdapter(myAdapterApprover);
        sp_safety.setAdapter(myAdapterSafety);
    }

    /**
     * Looks up every view and wires the listeners; the responsibility dialog gets a list copied
     * here from StaticData.UserList, so a later change to that shared list does not reach the
     * dialog.
     */
    private void initialization() {

        scrollView_que_view = findViewById(R.id.scrollView_que_view);
        ivHome = findViewById(R.id.ivHome);
        ivHome.setOnClickListener(this);
        txt_smat_type = findViewById(R.id.txt_smat_type);
        txt_questions_list = findViewById(R.id.txt_questions_list);
        txt_area_name = findViewById(R.id.txt_area_name);
        edt_operator_name = findViewById(R.id.edt_operator_name);
        img_photo = findViewById(R.id.img_photo);
        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
        btn_not_ok = findViewById(R.id.btn_not_ok);
        btn_not_ok.setOnClickListener(this);
        btn_N_A = findViewById(R.id.btn_N_A);
        btn_N_A.setOnClickListener(this);
        btn_previous = findViewById(R.id.btn_previous);
        btn_previous.setOnClickListener(this);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        btn_next = findViewById(R.id.btn_next);
        btn_next.setTag("0");
        btn_next.setOnClickListener(this);
        ll_not_ok_ques = findViewById(R.id.ll_not_ok_ques);
        spinner_immediate_root = findViewById(R.id.spinner_immediate_root);
        spinner_basic_root = findViewById(R.id.spinner_basic_root);
        edt_action_required = findViewById(R.id.edt_action_required);
        spinner_responsibility = findViewById(R.id.spinner_responsibility);

        ArrayList<SpinnerDialogModel> list = new ArrayList<>();
        for (UserListModel model : StaticData.UserList) {
            // Users with an empty id are skipped; every other id must parse as an int, because the
            // dialog is given numeric ids.
            if (!TextUtils.isEmpty(model.getUserId()))
                list.add(new SpinnerDialogModel(Integer.parseInt(model.getUserId()), model.getName()));
        }

        spinnerDialog = new SpinnerDialog(this, list, "Select Responsibility");
        spinnerDialog.bindOnSpinerListener(new OnSpinnerItemClick() {
            @Override
            public void onClick(String selectedItemName, int selectedItemID, int selectedItemPosition) {
                // The picked user's id and name are what saveCurrentData stores as responsibility
                // and responsibility_name for a Not OK answer.
                mSpinnerDialogSelectedItemID = selectedItemID;
                mSpinnerDialogSelectedItem = selectedItemPosition;
                mSpinnerDialogSelectedItemName = selectedItemName;
                tvResponsibility.setText(selectedItemName);
            }
        });
        tvResponsibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the dialog the current pick id, which is -1 after moving to another
                // question.
                spinnerDialog.showSpinnerDialog(mSpinnerDialogSelectedItemID);
            }
        });

        spinner_UA_UC = findViewById(R.id.spinner_UA_UC);
        spinner_UA_UC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Example: restoring a saved UA/UC of 1 calls set_Type_Array first, which records
                // 1, so the later report of position 1 is skipped and the restored type stays
                // selected.
                if (position != mTypeListUaUc)
                    set_Type_Array();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_type = findViewById(R.id.spinner_type);
        spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Example: after setPreviousData restores UA/UC 0 and type 3, mCauseListsFor is
                // already 0:3, so this report is ignored and the restored immediate and basic
                // picks stay; choosing type 2 by hand gives 0:2 and rebuilds both lists.
                if (!(spinner_UA_UC.getSelectedItemPosition() + ":" + position).equals(mCauseListsFor))
                    set_Immediate_Basic_Array();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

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
        // Calendar months are zero-based, hence the +1; the parts are not zero-padded, and this
        // day-month-year text is what saveCurrentData stores as target_date.
        mTxtTargetDate.setText(mDay + "-" + (mMonth + 1) + "-" + mYear);

        mLinearApprover = findViewById(R.id.mLinearApprover);
        sp_approver = findViewById(R.id.sp_approver);
        sp_safety = findViewById(R.id.sp_safety);

    }

    /**
     * Loads the safety partner list and then calls UserApproverListApi whatever the outcome, so
     * the progress dialog shown here stays up until the approver callback closes it.
     */
    public void UserSaftyListApi() {

        StaticData.isProgressShow(SmatQuestionActivity.this, getResources().getString(R.string.please_wait));

        // Both shared lists are emptied before the request, so a failed or non-success reply
        // leaves them empty rather than holding an earlier list.
        StaticData.SaftyList.clear();
        StaticData.SmatSaftyList.clear();

        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<UserRoot> jsonObjectCall = apiInterface.Get_User_Safty_List(ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id());

        jsonObjectCall.enqueue(new Callback<UserRoot>() {
            @Override
            public void onResponse(Call<UserRoot> call, Response<UserRoot> response) {

                // response.body() is null for a non-2xx response; the approver list is then
                // loaded as after a failure.
                if (response.body() != null && "success".equals(response.body().getStatus())) {
                    StaticData.SaftyList = response.body().getRoot();

                    UserListModel userListModel1 = new UserListModel();
                    userListModel1.setName("Select Safety Business Partner");
                    userListModel1.setUserId("0");
                    userListModel1.setUserRole("0");
                    // The placeholder with user id 0 goes to index 0 of SmatSaftyList, which is
                    // why sp_safety position 0 is sent as no partner at submit.
                    StaticData.SmatSaftyList = response.body().getRoot();
                    StaticData.SmatSaftyList.add(0, userListModel1);

                    // The adapter reads whatever list its field points to, so assigning the new
                    // list and notifying is what makes sp_safety show the new rows.
                    myAdapterSafety.userList = StaticData.SmatSaftyList;
                    myAdapterSafety.notifyDataSetChanged();
                }
                // Load the approver list next
                UserApproverListApi();
            }

            @Override
            public void onFailure(Call<UserRoot> call, Throwable t) {

                // Load the approver list next
                UserApproverListApi();
            }
        });


    }

    /**
     * Loads the line-manager list and ends the load chain, so both of its callbacks close the
     * progress dialog.
     */
    public void UserApproverListApi() {

        StaticData.ApproverList.clear();
        StaticData.LineManagerList.clear();

        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<UserRoot> jsonObjectCall = apiInterface.Get_User_Approver_List(ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id());

        jsonObjectCall.enqueue(new Callback<UserRoot>() {
            @Override
            public void onResponse(Call<UserRoot> call, Response<UserRoot> response) {

                // A null body or a status other than success leaves LineManagerList empty from the
                // clear above, and Submit then refuses with Select Line Manager.
                if (response.body() != null && "success".equals(response.body().getStatus())) {
                    StaticData.ApproverList = response.body().getRoot();

                    UserListModel userListModel = new UserListModel();
                    userListModel.setName("Select Line Manager");
                    userListModel.setUserId("0");
                    userListModel.setUserRole("0");
                    StaticData.LineManagerList = response.body().getRoot();
                    // Inserting the placeholder at 0 shifts every manager down by one, so
                    // sp_approver position p maps to LineManagerList.get(p), as
                    // doCallSmatInsertApiCall relies on.
                    StaticData.LineManagerList.add(0, userListModel);

                    int LineMaNagerSize = StaticData.ApproverList.size();
                }

                // Runs after either branch, so after a non-success reply the spinner is bound to
                // the emptied list.
                myAdapterApprover.userList = StaticData.LineManagerList;
                myAdapterApprover.notifyDataSetChanged();
                StaticData.isProgressCancle();
            }

            @Override
            public void onFailure(Call<UserRoot> call, Throwable t) {
                StaticData.isProgressCancle();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // One dispatcher for every view that was given this activity as its click listener.
        switch (view.getId()) {
            case R.id.mTxtTargetDate:
                final Calendar calendar = Calendar.getInstance();
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker;
                // The chosen date lives only as the text of mTxtTargetDate, month again shifted
                // from zero-based, and saveCurrentData copies that text.
                mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        mTxtTargetDate.setText(selectedday + "-" + (selectedmonth + 1) + "-" + selectedyear);
                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
                break;
            case R.id.ivHome:
                onBackPressed();
                break;
            case R.id.btn_ok:
                // Each answer button sets flag_btn and btn_click and recolours the three buttons;
                // only the Not OK styling reveals the cause panel.
                flag_btn = true;
                btn_ok_color_select();
                btn_click = StaticData.OK_Value;
                break;
            case R.id.btn_not_ok:
                flag_btn = true;
                btn_Not_ok_color_select();
                btn_click = StaticData.Not_OK_Value;
                break;
            case R.id.btn_N_A:
                flag_btn = true;
                btn_N_A_color_select();
                btn_click = StaticData.N_A_Value;
                break;
            case R.id.btn_previous:
                // Previous needs an operator name too, but it does not store the answer on screen;
                // only Next and Submit call saveCurrentData, so changes made here since the last
                // save are not kept.
                if (edt_operator_name.getText().toString().isEmpty()) {
                    edt_operator_name.setError("Operator Name is compulsory");
                } else {
                    // These run even at index 0: leaving the last question backwards restores Next
                    // and hides Submit and the approver pickers.
                    btn_submit.setVisibility(View.GONE);
                    btn_next.setVisibility(View.VISIBLE);
                    mLinearApprover.setVisibility(View.GONE);
                    if (index_of_Qus > 0) {
                        index_of_Qus--;
                        txt_questions_list.setText("Que:" + (index_of_Qus + 1) + ") " + questionRootArray.get(index_of_Qus).getQuestionName());
                        if (questionRootArray.get(index_of_Qus).getQuestionImage().length() > 0) {
                            Glide.with(this).load(questionRootArray.get(index_of_Qus).getQuestionImage()).into(img_photo);
                        }
                        txt_area_name.setText(questionRootArray.get(index_of_Qus).getSmatArea());
                        scrollView_que_view.scrollTo(0, 0);

                        mSpinnerDialogSelectedItemName = "";
                        mSpinnerDialogSelectedItem = 0;
                        mSpinnerDialogSelectedItemID = -1;
                        tvResponsibility.setText(null);
                        // The question one back was saved when Next moved past it, so its Que:n
                        // entry exists for setPreviousData.
                        setPreviousData();
                    }
                }
                break;
            case R.id.btn_next:
                // On the last index Next only stores the answer, without the checks below; Next is
                // normally hidden there, but with a single question it stays visible at index 0.
                if (index_of_Qus == questionRootArray.size() - 1) {
                    saveCurrentData();
                } else {
                    boolean isError = false;

                    // The checks run in order: action text for Not OK, then operator name, then
                    // that an answer was chosen; the first failure stops the move.
                    if (btn_click == StaticData.Not_OK_Value) {
                        if (edt_action_required.getText().length() == 0) {
                            isError = true;
                            ApplicationClass.toast.ShowMsg("Please input all required fields");
                        }
                    }

                    if (!isError) {
                        if (edt_operator_name.getText().toString().isEmpty()) {
                            edt_operator_name.setError("Operator Name is compulsory");
                        } else if (!flag_btn) {
                            Toast.makeText(getApplicationContext(), "Please select any option", Toast.LENGTH_SHORT).show();
                        } else {
                            if (index_of_Qus < questionRootArray.size() - 1) {

                                // The answer is stored before the index moves, because
                                // saveCurrentData keys the entry by index_of_Qus.
                                saveCurrentData();
                                // Each Not OK question needs its own pick; a revisited one gets
                                // its saved pick back in setPreviousData.
                                mSpinnerDialogSelectedItemName = "";
                                mSpinnerDialogSelectedItem = 0;
                                mSpinnerDialogSelectedItemID = -1;
                                tvResponsibility.setText(null);

                                index_of_Qus++;
                                // Example: after answering Que:0 to Que:2 and stepping back to
                                // index 1, Next saves index 1 and moves to 2; resulthas.size() is
                                // 3, so index 2 is restored rather than cleared.
                                if (index_of_Qus < StaticData.resulthas.size()) {
                                    setPreviousData();
                                    // Whether the last question is restored or new, reaching it
                                    // swaps Next for Submit and shows the approver pickers.
                                    if (index_of_Qus == questionRootArray.size() - 1) {
                                        btn_submit.setVisibility(View.VISIBLE);
                                        btn_next.setVisibility(View.GONE);
                                        mLinearApprover.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // A question not answered yet starts blank: no answer chosen,
                                    // all buttons grey, empty action text and every cause spinner
                                    // on its first row.
                                    flag_btn = false;
                                    Set_checkBox_Click();
                                    edt_action_required.setText("");
                                    spinner_type.setSelection(0);
                                    spinner_UA_UC.setSelection(0);
                                    spinner_basic_root.setSelection(0);
                                    spinner_immediate_root.setSelection(0);
                                    if (index_of_Qus == questionRootArray.size() - 1) {
                                        btn_submit.setVisibility(View.VISIBLE);
                                        btn_next.setVisibility(View.GONE);
                                        mLinearApprover.setVisibility(View.VISIBLE);
                                    }
                                }
                                txt_questions_list.setText("Que:" + (index_of_Qus + 1) + ") " + questionRootArray.get(index_of_Qus).getQuestionName());
                                // An empty image URL skips loading, so img_photo keeps the picture
                                // of the question shown before.
                                if (questionRootArray.get(index_of_Qus).getQuestionImage().length() > 0) {
                                    Glide.with(this).load(questionRootArray.get(index_of_Qus).getQuestionImage()).into(img_photo);
                                }
                                txt_area_name.setText(questionRootArray.get(index_of_Qus).getSmatArea());
                                scrollView_que_view.scrollTo(0, 0);
                            }
                        }
                    }

                }
                break;

            case R.id.btn_submit:
                // Submit repeats Next's three checks and then needs a real line manager: position
                // 0 is the placeholder, and an empty list means the load failed or returned no
                // managers.
                boolean isError = false;

                if (btn_click == StaticData.Not_OK_Value) {
                    if (edt_action_required.getText().length() == 0) {
                        isError = true;
                        ApplicationClass.toast.ShowMsg("Please input all required fields");
                    }
                }

                if (!isError) {
                    if (edt_operator_name.getText().toString().isEmpty()) {
                        edt_operator_name.setError("Operator Name is compulsory");
                    } else {
                        if (!flag_btn) {
                            Toast.makeText(getApplicationContext(), "Please select any option", Toast.LENGTH_SHORT).show();
                        } else {
                            if (sp_approver.getSelectedItemPosition() == 0 || StaticData.LineManagerList.size() == 0) {
                                ApplicationClass.toast.ShowMsg("Select Line Manager");
                            } else {
                                // The last answer must be stored first, because the insert call
                                // reads only resulthas.
                                saveCurrentData();
                                doCallSmatInsertApiCall();
                            }
                        }
                    }
                }

                break;
        }
    }

    /**
     * Refills the screen from the entry Que:n for the current index; the entry must exist and its
     * r_id must parse as an int. Not OK spinners are restored by the saved ids, which equal
     * positions because ArrayAdapter uses the position as the item id.
     */
    public void setPreviousData() {
        flag_btn = true;
        btn_click = Integer.parseInt(StaticData.resulthas.get("Que:" + index_of_Qus).get("r_id"));
        edt_operator_name.setText(StaticData.resulthas.get("Que:" + index_of_Qus).get("operator_name"));
        // Answers other than Not OK restore no cause fields; the hidden panel keeps whatever it
        // held on screen.
        if (StaticData.resulthas.get("Que:" + index_of_Qus).get("r_id").equals(String.valueOf(StaticData.OK_Value))) {
            btn_ok_color_select();
        } else if (StaticData.resulthas.get("Que:" + index_of_Qus).get("r_id").equals(String.valueOf(StaticData.Not_OK_Value))) {
            btn_Not_ok_color_select();
            spinner_UA_UC.setSelection(Integer.parseInt(StaticData.resulthas.get("Que:" + index_of_Qus).get("id_ua_uc")));

            // Order matters: the restored type index is only valid on the list built for the
            // restored UA/UC, and set_Immediate_Basic_Array reads the type position, so it runs
            // after the type is selected.
            set_Type_Array();
            spinner_type.setSelection(Integer.parseInt(StaticData.resulthas.get("Que:" + index_of_Qus).get("id_type")));

            set_Immediate_Basic_Array();
            spinner_immediate_root.setSelection(Integer.parseInt(StaticData.resulthas.get("Que:" + index_of_Qus).get("id_immediate")));
            spinner_basic_root.setSelection(Integer.parseInt(StaticData.resulthas.get("Que:" + index_of_Qus).get("id_basic")));

            edt_action_required.setText(StaticData.resulthas.get("Que:" + index_of_Qus).get("action_required"));
            mTxtTargetDate.setText(StaticData.resulthas.get("Que:" + index_of_Qus).get("target_date"));
            // Stored as String.valueOf of the id, so -1 comes back when no responsibility was
            // picked.
            mSpinnerDialogSelectedItemID = Integer.parseInt(StaticData.resulthas.get("Que:" + index_of_Qus).get("responsibility"));
            mSpinnerDialogSelectedItemName = StaticData.resulthas.get("Que:" + index_of_Qus).get("responsibility_name");
            tvResponsibility.setText(mSpinnerDialogSelectedItemName);

        } else if (StaticData.resulthas.get("Que:" + index_of_Qus).get("r_id").equals(String.valueOf(StaticData.N_A_Value))) {
            btn_N_A_color_select();
        }
    }

    /**
     * Builds a fresh map from the screen and replaces any earlier entry for this index, so
     * re-saving a revisited question overwrites its old answer.
     */
    public void saveCurrentData() {
        HashMap<String, String> hm = new HashMap<>();
        hm.put("Question", questionRootArray.get(index_of_Qus).getQuestionName());
        hm.put("operator_name", edt_operator_name.getText().toString());
        hm.put("header_type", txt_smat_type.getText().toString());
        hm.put("area", txt_area_name.getText().toString());
        hm.put("question_id", questionRootArray.get(index_of_Qus).getQuestionId());
        // btn_click is not reset between questions; a restored question gets its saved value back
        // in setPreviousData.
        if (btn_click == StaticData.OK_Value) {
            hm.put("ans", StaticData.OK);
            hm.put("r_id", String.valueOf(StaticData.OK_Value));
        } else if (btn_click == StaticData.Not_OK_Value) {
            hm.put("r_id", String.valueOf(StaticData.Not_OK_Value));
            // The id_ keys hold spinner item ids that setPreviousData feeds back to setSelection;
            // the plain keys hold the shown texts that doCallSmatInsertApiCall sends.
            hm.put("id_ua_uc", String.valueOf(spinner_UA_UC.getSelectedItemId()));
            hm.put("id_type", String.valueOf(spinner_type.getSelectedItemId()));
            hm.put("id_immediate", String.valueOf(spinner_immediate_root.getSelectedItemId()));
            hm.put("id_basic", String.valueOf(spinner_basic_root.getSelectedItemId()));

            hm.put("ans", StaticData.Not_OK);
            hm.put("ua_uc", String.valueOf(spinner_UA_UC.getSelectedItem()));
            hm.put("type", String.valueOf(spinner_type.getSelectedItem()));
            hm.put("immediate", String.valueOf(spinner_immediate_root.getSelectedItem()));
            hm.put("basic", String.valueOf(spinner_basic_root.getSelectedItem()));
            hm.put("action_required", edt_action_required.getText().toString());
            hm.put("responsibility_name", mSpinnerDialogSelectedItemName);
            hm.put("responsibility", String.valueOf(mSpinnerDialogSelectedItemID));
            // responsibility and id_resp carry the same picked user id, -1 when none was picked.
            hm.put("id_resp", String.valueOf(mSpinnerDialogSelectedItemID));
            hm.put("target_date", mTxtTargetDate.getText().toString());
            hm.put("question_id_notok", questionRootArray.get(index_of_Qus).getQuestionId());
        } else if (btn_click == StaticData.N_A_Value) {
            hm.put("r_id", String.valueOf(StaticData.N_A_Value));
            hm.put("ans", StaticData.N_A);
        }

        // When btn_click matches none of the three values the entry is still stored, but without
        // ans or r_id.
        StaticData.resulthas.put("Que:" + String.valueOf(index_of_Qus), hm);
        // The next question therefore needs its own choice unless setPreviousData restores one.
        flag_btn = false;
    }

    /**
     * Marks OK as chosen: green OK, the other two grey, and the Not OK panel hidden.
     */
    public void btn_ok_color_select() {
        btn_ok.setBackgroundResource(R.drawable.btn_round_green);
        btn_ok.setTextColor(getResources().getColor(R.color.white));
        btn_not_ok.setTextColor(getResources().getColor(R.color.black));
        btn_N_A.setTextColor(getResources().getColor(R.color.black));
        btn_not_ok.setBackgroundResource(R.drawable.btn_round_grey);
        btn_N_A.setBackgroundResource(R.drawable.btn_round_grey);
        ll_not_ok_ques.setVisibility(View.GONE);
    }

    /**
     * The only styling method that shows the Not OK panel.
     */
    public void btn_Not_ok_color_select() {
        btn_ok.setBackgroundResource(R.drawable.btn_round_grey);
        btn_not_ok.setBackgroundResource(R.drawable.btn_round_red);
        btn_not_ok.setTextColor(getResources().getColor(R.color.white));
        btn_ok.setTextColor(getResources().getColor(R.color.black));
        btn_N_A.setTextColor(getResources().getColor(R.color.black));
        btn_N_A.setBackgroundResource(R.drawable.btn_round_grey);
        ll_not_ok_ques.setVisibility(View.VISIBLE);
    }

    /**
     * Marks N/A as chosen with the darker grey and hides the Not OK panel.
     */
    public void btn_N_A_color_select() {
        btn_ok.setBackgroundResource(R.drawable.btn_round_grey);
        btn_not_ok.setBackgroundResource(R.drawable.btn_round_grey);
        btn_N_A.setBackgroundResource(R.drawable.btn_round_dark_grey);
        btn_N_A.setTextColor(getResources().getColor(R.color.white));
        btn_ok.setTextColor(getResources().getColor(R.color.black));
        btn_not_ok.setTextColor(getResources().getColor(R.color.black));
        ll_not_ok_ques.setVisibility(View.GONE);
    }

    /**
     * Resets all three buttons to grey with the panel hidden, for a question with no stored
     * answer.
     */
    public void Set_checkBox_Click() {
        btn_ok.setBackgroundResource(R.drawable.btn_round_grey);
        btn_not_ok.setBackgroundResource(R.drawable.btn_round_grey);
        btn_N_A.setBackgroundResource(R.drawable.btn_round_grey);
        btn_ok.setTextColor(getResources().getColor(R.color.black));
        btn_not_ok.setTextColor(getResources().getColor(R.color.black));
        btn_N_A.setTextColor(getResources().getColor(R.color.black));
        ll_not_ok_ques.setVisibility(View.GONE);
    }

    /**
     * UA/UC position 0 takes the UA type list and any other position the UC list; the new adapter
     * puts spinner_type on its first row, and its listener then rebuilds the cause lists unless
     * the key already matches.
     */
    public void set_Type_Array() {
        mTypeListUaUc = spinner_UA_UC.getSelectedItemPosition();
        if (spinner_UA_UC.getSelectedItemPosition() == 0) {
            Type_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UA_Type_ArrayList);
            Type_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_type.setAdapter(Type_Adapter);
        } else {
            ArrayAdapter<String> Type_Adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, StaticData.UC_Type_ArrayList);
            Type_Adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_type.setAdapter(Type_Adapter1);
        }
    }

    /**
     * Picks the immediate and basic cause lists from the pair of UA/UC and type positions and
     * records it as the key U:T. UA has cases 0 to 4 and UC cases 0 and 1; any other type position
     * leaves both cause spinners on their old lists. Example: UC with type 1 gives key 1:1 and the
     * procedures and systems lists.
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

    @Override
    protected void onDestroy() {
        if (questionCall != null)
            questionCall.cancel();
        super.onDestroy();
    }

    /**
     * Requests the questions for the line_id passed in the intent. Both callbacks close the
     * progress dialog first, then start the safety-then-approver chain only if the shared
     * line-manager list is still empty, which shows the dialog again; a list kept from an earlier
     * run skips the reload.
     */
    private void doSmatQuestionListApiCall() {

        ApiInterface apiService = ApiClient.getApiClient().create(ApiInterface.class);
        StaticData.isProgressShow(SmatQuestionActivity.this, getResources().getString(R.string.please_wait));

        Log.v("user id", ApplicationClass.preference.get_user_id());

        questionCall = apiService.Get_Smat_Question_List(ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id(), getIntent().getStringExtra("line_id"));

        questionCall.enqueue(new Callback<Smat_Question_Main_Model>() {
            @Override
            public void onResponse(Call<Smat_Question_Main_Model> call, Response<Smat_Question_Main_Model> response) {
                StaticData.isProgressCancle();
                // A null body, a status other than success or an empty list all hide the form and
                // show the not-found text.
                if (response.body() != null && "success".equals(response.body().getStatus())) {
                    questionRootArray = response.body().getRoot();
                    if (questionRootArray.size() > 0) {
                        // index_of_Qus is still 0 here, since Next cannot advance before the list
                        // arrives.
                        txt_questions_list.setText("Que:" + (index_of_Qus + 1) + ") " + questionRootArray.get(index_of_Qus).getQuestionName());
                        if (questionRootArray.get(index_of_Qus).getQuestionImage().length() > 0) {
                            Glide.with(SmatQuestionActivity.this).load(questionRootArray.get(index_of_Qus).getQuestionImage()).into(img_photo);
                        }
                        txt_area_name.setText(questionRootArray.get(index_of_Qus).getSmatArea());

                    } else {
                        mLinearMain.setVisibility(View.GONE);
                        mTxtRecordNotFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLinearMain.setVisibility(View.GONE);
                    mTxtRecordNotFound.setVisibility(View.VISIBLE);
                }
                if (StaticData.LineManagerList.size() == 0) {
                    UserSaftyListApi();
                }
            }

            @Override
            public void onFailure(Call<Smat_Question_Main_Model> call, Throwable t) {

                StaticData.isProgressCancle();

                mLinearMain.setVisibility(View.GONE);
                mTxtRecordNotFound.setVisibility(View.VISIBLE);

                if (StaticData.LineManagerList.size() == 0) {
                    UserSaftyListApi();
                }
            }
        });
    }

    /**
     * Joins the stored answers into the delimited strings the submit call takes: operator, area,
     * question id and result get one #### separated item per question, while responsibility ids,
     * not-OK target dates, not-OK question ids and the Pending markers get one item per Not OK
     * answer only.
     */
    private void doCallSmatInsertApiCall() {
        String str_area = "", str_operator = "", str_smat_type_id = "", str_result = "", str_question_id = "", ua_uc, type, immediate, basic, action_required, responsibility, id_responsibility, target_date, question_id_notok = "", operator, prev, str_notok_result = "", str_responsibility_id = "", question_id;

        // Keys are read as Que:0 up to size minus one; Next stores them in index order, one step
        // at a time, so the range has no gaps.
        for (int i = 0; i < StaticData.resulthas.size(); i++) {
            String key = "Que:" + i;
            HashMap<String, String> current_value = new HashMap<>();
            current_value.putAll(StaticData.resulthas.get(key));
            // Every entry needs an ans here; OK and N/A add just the answer text to str_result,
            // while Not OK adds a seven-field group.
            if (current_value.get("ans").equals(StaticData.OK)) {
                str_result = str_result + StaticData.OK + "####";

            } else if (current_value.get("ans").equals(StaticData.Not_OK)) {
                // Example: a Not OK entry with fields A, B, C, D, E, F and date T adds
                // A$$B$$C$$D$$E$$F$$T#### to str_result, T#### to str_notok_result, its
                // responsibility id plus #### to str_responsibility_id and Pending#### to
                // str_smat_type_id.
                ua_uc = current_value.get("ua_uc") + "$$";
                type = current_value.get("type") + "$$";
                immediate = current_value.get("immediate") + "$$";
                basic = current_value.get("basic") + "$$";
                action_required = current_value.get("action_required") + "$$";
                responsibility = current_value.get("responsibility_name") + "$$";
                id_responsibility = current_value.get("responsibility") + "####";
                target_date = current_value.get("target_date") + "####";
                question_id_notok = question_id_notok + current_value.get("question_id_notok") + "####";

                str_responsibility_id = str_responsibility_id + id_responsibility;
                str_result = str_result + ua_uc + type + immediate + basic + action_required + responsibility + target_date;
                str_notok_result = str_notok_result + target_date;
                str_smat_type_id = str_smat_type_id + "Pending####";
            } else if (current_value.get("ans").equals(StaticData.N_A)) {
                str_result = str_result + StaticData.N_A + "####";

            }
            // Operator, area and question id are appended for every entry, whatever its answer.
            operator = current_value.get("operator_name") + "####";
            str_operator = str_operator + operator;

            prev = current_value.get("area") + "####";
            str_area = str_area + prev;

            question_id = current_value.get("question_id") + "####";
            str_question_id = str_question_id + question_id;
        }

        // Each string ends with one #### that is cut off, but only when the string is longer than
        // four characters. Example: areas X and Y give X####Y#### and then X####Y, while a single
        // empty area gives #### and stays as it is.
        if (str_area.length() > 4 && str_area.substring(str_area.length() - 4).equalsIgnoreCase("####")) {
            str_area = str_area.substring(0, str_area.length() - 4);
        }

        if (str_result.length() > 4 && str_result.substring(str_result.length() - 4).equalsIgnoreCase("####")) {
            str_result = str_result.substring(0, str_result.length() - 4);
        }

        if (str_operator.length() > 4 && str_operator.substring(str_operator.length() - 4).equalsIgnoreCase("####")) {
            str_operator = str_operator.substring(0, str_operator.length() - 4);
        }

        if (str_question_id.length() > 4 && str_question_id.substring(str_question_id.length() - 4).equalsIgnoreCase("####")) {
            str_question_id = str_question_id.substring(0, str_question_id.length() - 4);
        }

        if (str_notok_result.length() > 4 && str_notok_result.substring(str_notok_result.length() - 4).equalsIgnoreCase("####")) {
            str_notok_result = str_notok_result.substring(0, str_notok_result.length() - 4);
        }

        if (str_responsibility_id.length() > 4 && str_responsibility_id.substring(str_responsibility_id.length() - 4).equalsIgnoreCase("####")) {
            str_responsibility_id = str_responsibility_id.substring(0, str_responsibility_id.length() - 4);
        }

        if (question_id_notok.length() > 4 && question_id_notok.substring(question_id_notok.length() - 4).equalsIgnoreCase("####")) {
            question_id_notok = question_id_notok.substring(0, question_id_notok.length() - 4);
        }

        if (str_smat_type_id.length() > 4 && str_smat_type_id.substring(str_smat_type_id.length() - 4).equalsIgnoreCase("####")) {
            str_smat_type_id = str_smat_type_id.substring(0, str_smat_type_id.length() - 4);
        }

        Log.v("header_bg", "str_responsibility_id : " + str_responsibility_id);
        Log.e(ApplicationClass.preference.get_user_id(), ApplicationClass.preference.get_user_id());

        // The approver id is read from LineManagerList at the spinner position, which the Submit
        // check keeps above 0; the safety id is sent as an empty string when the placeholder at
        // position 0 is selected.
        StaticData.Smat_Submit_Api(SmatQuestionActivity.this, ApplicationClass.preference.
                        get_user_id(), "1", StaticData.smat_type,
                "", str_area, str_operator, str_result, str_question_id, getIntent().getStringExtra("module_id"),
                getIntent().getStringExtra("line_id"), "", str_notok_result, str_responsibility_id, question_id_notok, str_smat_type_id, "",
                "", StaticData.LineManagerList.get(sp_approver.getSelectedItemPosition()).getUserId(),
                sp_safety.getSelectedItemPosition() > 0 ? ((UserListModel) sp_safety.getSelectedItem()).getUserId() : "", schedule_id);

        // The outcome arrives as a local broadcast with action smat_insert; the receiver is
        // registered on each submit and removes itself on the first message.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("smat_insert"));
    }

    /**
     * Handles the submit outcome: the result extra must be a JSON object with a status; success
     * opens MainSmatActivity and closes this screen, and anything else shows the message field and
     * leaves resulthas as it is, so Submit can be pressed again.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String result = intent.getStringExtra("result");
            // Removed before anything else, so this registration handles only this one reply.
            LocalBroadcastManager.getInstance(SmatQuestionActivity.this).unregisterReceiver(mMessageReceiver);
            StaticData.isProgressCancle();
            try {
                JSONObject json1 = new JSONObject(result);
                String status = json1.getString("status");
                if (status.equalsIgnoreCase("success")) {
                    Intent i = new Intent(SmatQuestionActivity.this, MainSmatActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    ApplicationClass.toast.ShowMsg(json1.getString("message"));
                }

            } catch (JSONException e) {
                // A reply that is not valid JSON, or lacks status or message, is only printed; the
                // screen stays open with the progress dialog already closed.
                e.printStackTrace();
            }
        }
    };

    /**
     * Both the home icon and the system back button end here; Yes returns to AddSmatActivity
     * without sending the stored answers, and No just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(SmatQuestionActivity.this);
        // setCancelable(false) means the dialog can only be closed through Yes or No.
        builder.setMessage("Are you sure you want to close this Question Page?")
                .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                Intent i = new Intent(SmatQuestionActivity.this, AddSmatActivity.class);
                startActivity(i);
                finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    // Custom dropdown adapter for user lists
    public class MyAdapter extends BaseAdapter {
        /**
         * Points at the list being shown; the load callbacks replace it by assignment and then
         * call notifyDataSetChanged.
         */
        List<UserListModel> userList = new ArrayList<>();

        public MyAdapter(List<UserListModel> userList) {
            this.userList = userList;
        }

        @Override
        public int getCount() {
            return userList.size();
        }

        @Override
        public Object getItem(int i) {
            return userList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so callers find the user by selected position, not by
            // getSelectedItemId.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, ignoring the recycled view; BaseAdapter also
            // uses this method for the dropdown rows.
            view = getLayoutInflater().inflate(R.layout.user_layout, viewGroup, false);
            TextView text = view.findViewById(R.id.txt_user_name);
            text.setText(userList.get(i).getName());
            return view;
        }
    }
}
