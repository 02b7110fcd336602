/*
 * Shows one audit entry picked from a shared list in StaticData, at index
 * StaticData.dca_detail_position, and lets an approver or reviewer act on it. onCreate chooses the
 * list from the "Activity" intent extra, fills the read-only location, plant, description and
 * image fields, then fetches the entry's question sections and builds question and answer rows in
 * code. Each question is paired in order with the next piece of the entry's "####"-split answer
 * string. The Approve/Reject or Good/Bad buttons send an action through StaticData helpers and
 * register a local broadcast receiver for the result, and a success status closes the screen.
 */
package com.privitix.useatharidwar.screens.dca;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.Dca_Listing_Root_Model;
import com.privitix.useatharidwar.model.Dca_Question_List_Model;
import com.privitix.useatharidwar.model.Dca_Question_List_Root_Model;
import com.privitix.useatharidwar.model.Dca_Question_Section_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DcaDetailActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout mLinearMain;
    LinearLayout drop_linear;
    private LinearLayout ll_record;
    int position;
    /**
     * Filled from the question-list response and read only by Dynamic_Layout; it stays empty until
     * that response succeeds.
     */
    public List<Dca_Question_Section_Model> Dca_Question_Section_Array = new ArrayList<>();
    TextView txt_action_bar_title;
    ImageView ivHome, iv_img;
    CardView card_view;
    private EditText edt_location, edt_plant, edt_text_one, edt_text_two, edt_text_three, edt_text_four, edt_text_five, mEditLocation, mEditPlant, mEditLocationSub;
    /**
     * Tag given to each section container built in Dynamic_Layout, counting up by one per section
     * (0, 1, 2, ...).
     */
    int tag_id = 0;
    StaticData staticdata = new StaticData();
    LayoutInflater layoutInflater;
    /**
     * Index into str_ans, advanced once per question across all sections, so answers are consumed
     * in overall question order.
     */
    int reason_index = 0;
    String[] str_ans;
    View include_view;
    LinearLayout mLinearButtonsApprover, mLinearButtonsReviewer;
    Button btn_Approve, btn_Reject;
    Button btn_Good, btn_Bad;
    String name;
    EditText edt_other_input;
    ApiInterface apiInterface;
    /**
     * Replaced in initialization by one of the StaticData lists; every later get(position) reads
     * whichever list was chosen there.
     */
    public List<Dca_Listing_Root_Model> Dca_List_Array = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dca_detail_screen);
        // position must be set before initialization, which already reads
        // Dca_List_Array.get(position) for the description and image.
        position = StaticData.dca_detail_position;
        initialization();
        // Runs after initialization because Dca_List_Array is only swapped for the chosen
        // StaticData list there.
        name = Dca_List_Array.get(position).getModuleName();
        mLinearMain = (LinearLayout) findViewById(R.id.mLinearMain);
        drop_linear = (LinearLayout) findViewById(R.id.drop_linear);
        ll_record = (LinearLayout) findViewById(R.id.ll_record);
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Answers arrive as one string, separated by "####"
        str_ans = (Dca_List_Array.get(position).getDcaQue()).split("####");

        // With no connection the question rows are never built, but the location and plant fields
        // below are still filled from the list entry.
        if (StaticData.checkInternetConenction(this)) {
            Dca_Main_category_List_Api();
        } else {
            ApplicationClass.toast.ShowMsg(getResources().getString(R.string.network_not_available));
        }
        mEditLocation.setText(Dca_List_Array.get(position).getDcaLocation());
        mEditLocationSub.setText(Dca_List_Array.get(position).getDcaSubLocation());
        mEditPlant.setText(Dca_List_Array.get(position).getDcaPlant());
    }

    /**
     * Binds the views, wires the click listener, picks the source list and button set from the
     * caller's role, and fills the description and image.
     */
    private void initialization() {
        ivHome = findViewById(R.id.ivHome);
        mEditLocationSub = (EditText) findViewById(R.id.mEditLocationSub);
        mLinearButtonsApprover = (LinearLayout) findViewById(R.id.mLinearButtonsApprover);
        mLinearButtonsReviewer = (LinearLayout) findViewById(R.id.mLinearButtonsReviewer);
        btn_Approve = (Button) findViewById(R.id.btn_Approve);
        btn_Reject = (Button) findViewById(R.id.btn_Reject);
        btn_Approve.setOnClickListener(this);
        btn_Reject.setOnClickListener(this);
        btn_Good = (Button) findViewById(R.id.btn_Good);
        btn_Bad = (Button) findViewById(R.id.btn_Bad);
        btn_Good.setOnClickListener(this);
        btn_Bad.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        // The extra is a required precondition: a null value throws at equals, and a value other
        // than the three below leaves Dca_List_Array as the empty initial list, so the
        // get(position) calls that follow would fail.
        String name = getIntent().getStringExtra("Activity");
        if (name.equals("Approver")) {
            Dca_List_Array = StaticData.ApproverList_Array;
            mLinearButtonsApprover.setVisibility(View.VISIBLE);
            mLinearButtonsReviewer.setVisibility(View.GONE);
            // Any non-empty StaticData.status_approver hides both approver buttons; only an empty
            // status leaves them usable.
            if (!StaticData.status_approver.equals(""))
            {
                btn_Approve.setVisibility(View.GONE);
                btn_Reject.setVisibility(View.GONE);
            }

        } else if (name.equals("Reviewer")) {
            Dca_List_Array = StaticData.ReviewerList_Array;
            mLinearButtonsApprover.setVisibility(View.GONE);
            mLinearButtonsReviewer.setVisibility(View.VISIBLE);
            // Same rule for the reviewer buttons, keyed on StaticData.status_approver_review.
            if (!StaticData.status_approver_review.equals(""))
            {
                btn_Good.setVisibility(View.GONE);
                btn_Bad.setVisibility(View.GONE);
            }
        } else if (name.equals("Done")) {
            Dca_List_Array = StaticData.Dca_List_Root_Array;
            mLinearButtonsApprover.setVisibility(View.GONE);
            mLinearButtonsReviewer.setVisibility(View.GONE);
        }
        card_view = (CardView) findViewById(R.id.card_view);
        iv_img = (ImageView) findViewById(R.id.iv_img);
        edt_other_input = (EditText) findViewById(R.id.edt_other_input);
        edt_other_input.setEnabled(false);
        edt_other_input.setText(Dca_List_Array.get(position).getDcaDescription());
        mEditLocation = (EditText) findViewById(R.id.mEditLocation);
        mEditPlant = (EditText) findViewById(R.id.mEditPlant);
        mEditPlant.setEnabled(false);
        mEditLocation.setEnabled(false);
        mEditLocationSub.setEnabled(false);
        // The image URL must be non-null; an empty string hides the whole card instead of loading
        // into it.
        String image = Dca_List_Array.get(position).getDcaImage();
        if (!image.equalsIgnoreCase("")) {
            Glide.with(this).load(image).into(iv_img);
        } else {
            card_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each action button sends a fixed lowercase action string: "approve", "reject", "good" or
        // "bad".
        switch (v.getId()) {

            case R.id.ivHome:
                super.onBackPressed();
                break;
            case R.id.btn_Approve:
                String approve_str = "approve";
                doPostApproverActionApiCall(approve_str);
                break;
            case R.id.btn_Reject:
                String reject_str = "reject";
                doPostApproverActionApiCall(reject_str);
                break;
            case R.id.btn_Good:
                String good_str = "good";
                doPostReviewerActionApiCall(good_str);
                break;
            case R.id.btn_Bad:
                String bad_str = "bad";
                doPostReviewerActionApiCall(bad_str);
                break;
        }
    }

    /**
     * Appends one header per named section and one container of numbered question and answer rows
     * per section to mLinearMain; it only adds views, so each call adds another full set.
     */
    public void Dynamic_Layout() {
        int _5sdp = getResources().getDimensionPixelSize(R.dimen._5sdp);
        int height = getResources().getDimensionPixelSize(R.dimen._30sdp);
        int _7sdp = getResources().getDimensionPixelSize(R.dimen._7sdp);
        int _3sdp = getResources().getDimensionPixelSize(R.dimen._3sdp);
        int _10sdp = getResources().getDimensionPixelSize(R.dimen._10sdp);
        int _40sdp = getResources().getDimensionPixelSize(R.dimen._40sdp);
        getResources().getDimensionPixelSize(R.dimen._12sdp);

        // These LayoutParams objects are shared by every view of that kind built below, so a
        // change to one changes all of them.
        LinearLayout.LayoutParams params_headtext = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        params_headtext.setMargins(0, _5sdp, 0, 0);

        LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams params_text = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params_text.setMargins(0, _10sdp, 0, 0);

        LinearLayout.LayoutParams params_linear_ansrdio = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);

        LinearLayout.LayoutParams params_question = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams star_txtvw_param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        star_txtvw_param.setMargins(_7sdp, _3sdp, 0, 0);

        LinearLayout.LayoutParams params_Edittext = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, _40sdp);
        params_Edittext.setMargins(_5sdp, _5sdp, _5sdp, _5sdp);

        // Zero widths with weights 0.2 and 0.8 split each answer row into a label part and an
        // answer part in a 1:4 ratio.
        LinearLayout.LayoutParams text_param = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.2f);
        text_param.setMargins(0, _3sdp, 0, 0);

        LinearLayout.LayoutParams textquestion_param = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.8f);
        textquestion_param.setMargins(0, _3sdp, 0, 0);


        // Counts across sections, so numbering continues: sections of 2 and 3 questions are
        // labelled Que:1 to Que:5.
        int question_number = 0;

        for (int i = 0; i < Dca_Question_Section_Array.size(); i++) {
            String sectionname = Dca_Question_Section_Array.get(i).getSectionName();
            // A section with an empty name gets no header, but its questions are still shown.
            if (!sectionname.equals("")) {

                TextView head_textview = new TextView(this);
                head_textview.setLayoutParams(params_headtext);
                head_textview.setGravity(Gravity.CENTER_VERTICAL);
                head_textview.setTextSize(16);
                head_textview.setSingleLine();
                head_textview.setPadding(_10sdp, 0, 0, 0);
                head_textview.setTextColor(getResources().getColor(R.color.white));
                head_textview.setBackgroundColor(getResources().getColor(R.color.background));
                head_textview.setText(sectionname);
                mLinearMain.addView(head_textview);
            }
            LinearLayout linear_layout_main = new LinearLayout(getApplicationContext());
            linear_layout_main.setLayoutParams(params_linear);
            linear_layout_main.setPadding(_10sdp, 0, _10sdp, _10sdp);
            linear_layout_main.setTag(tag_id);
            linear_layout_main.setOrientation(LinearLayout.VERTICAL);

            ArrayList<Dca_Question_List_Model> get_questionlist_array = new ArrayList<>();
            get_questionlist_array.addAll(Dca_Question_Section_Array.get(i).getSectionQuestion());

            for (int j = 0; j < get_questionlist_array.size(); j++) {
                TextView textview = new TextView(this);
                textview.setLayoutParams(params_text);
                textview.setGravity(Gravity.CENTER_VERTICAL);
                textview.setTextSize(15);
                textview.setPadding(0, 0, 0, 0);
                textview.setTextColor(getResources().getColor(R.color.black));
                question_number = question_number + 1;
                textview.setText("Que:" + question_number + ") " + get_questionlist_array.get(j).getQuestionName());
                linear_layout_main.addView(textview);
                LinearLayout linear_layout_inner = new LinearLayout(getApplicationContext());
                LinearLayout linear_answer = new LinearLayout(getApplicationContext());
                linear_answer.setLayoutParams(params_question);
                linear_answer.setOrientation(LinearLayout.HORIZONTAL);


                TextView text = new TextView(this);
                text.setLayoutParams(text_param);
                text.setTextSize(15);
                text.setTextColor(getResources().getColor(R.color.black));
                text.setText(getResources().getText(R.string.ans));

                TextView text_question = new TextView(this);
                text_question.setLayoutParams(textquestion_param);
                text_question.setTextSize(15);
                // Example: answers "Ok####Not ok" with three questions give Que:1 "Ok" in green,
                // Que:2 "Not ok" in dark grey and Que:3 an empty answer, because the index runs
                // past the array.
                if (reason_index < str_ans.length) {
                    text_question.setText(str_ans[reason_index]);
                    // The match is exact and case-sensitive, so only "Ok" turns green; "ok" or
                    // "OK" stays dark grey.
                    if (str_ans[reason_index].equals("Ok")) {
                        text_question.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        text_question.setTextColor(getResources().getColor(R.color.dark_grey));
                    }
                }
                linear_answer.addView(text);
                linear_answer.addView(text_question);
                linear_layout_inner.addView(linear_answer);
                linear_layout_main.addView(linear_layout_inner);
                // Advanced even when no answer was left, keeping later questions aligned with
                // their position in the answer string.
                reason_index++;
            }
            mLinearMain.addView(linear_layout_main);
            tag_id++;
        }
    }

    public void Logout_Api() {
        StaticData.Logout_Api(this, ApplicationClass.preference.get_user_id(), ApplicationClass.preference.get_Gcmdevice_token(), "Android");
    }

    /**
     * The dialog cannot be dismissed without pressing Ok, and pressing Ok always starts the logout
     * call.
     */
    public void logoutDialog(String LogoutNote) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(LogoutNote);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Logout_Api();
            }
        });
        builder.create().show();
    }

    /**
     * Fetches the question sections for the selected entry's module; the progress dialog shown
     * here is cancelled in both callbacks before anything else runs.
     */
    public void Dca_Main_category_List_Api() {
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        StaticData.isProgressShow(this, getResources().getString(R.string.please_wait));
        Log.v("user id", ApplicationClass.preference.get_user_id());
        Call<Dca_Question_List_Root_Model> responseBodyCall = apiInterface.Get_DCA_Question_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), Dca_List_Array.get(position).getModuleId());
        responseBodyCall.enqueue(new Callback<Dca_Question_List_Root_Model>() {
            @Override
            public void onResponse(Call<Dca_Question_List_Root_Model> call, Response<Dca_Question_List_Root_Model> response) {
                StaticData.isProgressCancle();
                // A missing body shows the no-record view. An "invalid" status is treated as an ended session
                // and leads to logout, and any other status shows the no-record view.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    // The response's list replaces the field before Dynamic_Layout reads it.
                    Dca_Question_Section_Array = response.body().getRoot();
                    Dynamic_Layout();
                } else if (response.body() != null && response.body().getStatus().equals("invalid")) {
                    logoutDialog(response.body().getMessage());
                } else {
                    ll_record.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Dca_Question_List_Root_Model> call, Throwable t) {
                StaticData.isProgressCancle();
                // A network failure shows the same no-record view as an unexpected status.
                ll_record.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The result does not come back to this method; it arrives as an "approver_action" local
     * broadcast whose "result" extra carries the JSON reply.
     */
    public void doPostApproverActionApiCall(String action) {
        StaticData.Approver_Action_Api(this, ApplicationClass.preference.get_user_id(), Dca_List_Array.get(position).getDcaId(), action);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiverApprover, new IntentFilter("approver_action"));
    }

    public void doPostReviewerActionApiCall(String action) {
        StaticData.Reviewer_Action_Api(this, ApplicationClass.preference.get_user_id(), Dca_List_Array.get(position).getDcaId(), action);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiverReviewer, new IntentFilter("reviewer_action"));
    }

    /**
     * Unregisters itself first, so one registration handles one broadcast, then cancels the
     * progress dialog and reads "status" and "message" from the JSON reply.
     */
    public BroadcastReceiver mMessageReceiverApprover = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("result");
            LocalBroadcastManager.getInstance(DcaDetailActivity.this).unregisterReceiver(mMessageReceiverApprover);
            StaticData.isProgressCancle();
            try {

                JSONObject jsonObject = new JSONObject(message);
                String status_response = jsonObject.getString("status");
                // Any case of "success" finishes the activity; otherwise the server's message is
                // shown and the screen stays open.
                if (status_response.equalsIgnoreCase("success")) {
                    finish();
                } else {
                    String Message = jsonObject.getString("message");
                    ApplicationClass.toast.ShowMsg(Message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    };

    /**
     * Handles the "reviewer_action" reply in the same way as the approver receiver: unregister,
     * cancel progress, finish on success, else show the message.
     */
    public BroadcastReceiver mMessageReceiverReviewer = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("result");
            LocalBroadcastManager.getInstance(DcaDetailActivity.this).unregisterReceiver(mMessageReceiverReviewer);
            StaticData.isProgressCancle();
            try {
                JSONObject jsonObject = new JSONObject(message);
                String status_response = jsonObject.getString("status");
                if (status_response.equalsIgnoreCase("success")) {
                    finish();
                } else {
                    String Message = jsonObject.getString("message");
                    ApplicationClass.toast.ShowMsg(Message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


}
