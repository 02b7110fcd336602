/*
 * Shows the details of one Emat task and lets the user submit a remark and a completion date for
 * it. onCreate first fetches the question list for the "line_id" intent extra. Only when that
 * succeeds does it fetch the task rows for StaticData.smat_id. Dynamic_Layout then builds one card
 * per row inside mLinearDetails and keeps the editable remark and date fields in two parallel
 * lists. The submit button joins those values with "####" and passes them to
 * StaticData.Emat_Task_Submit_Api. It then waits for a local "Task_Submit" broadcast, which either
 * opens the dashboard or shows the server's message. Shared static state includes
 * StaticData.smat_id, StaticData.action_status and the progress dialog, which is opened by the
 * first request and closed by whichever callback ends the chain.
 */
package com.privitix.useatharidwar.screens.emat;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.EmatQuestionList;
import com.privitix.useatharidwar.model.EmatQuestionRootModel;
import com.privitix.useatharidwar.model.EmatQuestionSubRoot;
import com.privitix.useatharidwar.model.Task_Emat_Detail_Main_Model;
import com.privitix.useatharidwar.model.Task_Emat_Detail_Root_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds every row view in code rather than from XML, so the screen's structure is defined by
 * Dynamic_Layout.
 */
public class EmatTaskDetailActivity extends AppCompatActivity {
    LinearLayout mLinearDetails;
    /**
     * Task rows from the detail request; the reference is replaced wholesale on a successful
     * response, and Dynamic_Layout and Task_Submit_API both iterate it.
     */
    public List<Task_Emat_Detail_Root_Model>

            TaskDetail_Array = new ArrayList<>();
    Button btn_submit;
    ImageView ivHome;
    ApiInterface apiInterface;

    /**
     * One EditText per card that took the deviation branch, in card order; Task_Submit_API reads
     * them back by index to build the remark string.
     */
    public List<EditText> taskRemarkArrayList = new ArrayList<>();
    /**
     * Completion-date fields, added in the same branch and order as taskRemarkArrayList, so index
     * k of both lists belongs to the same card.
     */
    public List<EditText> completeDateArrayList = new ArrayList<>();
    /**
     * Overwritten for each row inside Dynamic_Layout; during a row's build it holds that row's tab
     * id, and after the loop it holds the last row's.
     */
    String tab_id;
    /**
     * Passed to setTextSize, so it is read in scaled pixels; it sizes the labels and values in the
     * deviation block.
     */
    int notOK_And_TextSize = 13;
    /**
     * Question groups from the question-list request; Dynamic_Layout matches their tab ids against
     * each task row to decide which checkboxes a card shows.
     */
    List<EmatQuestionSubRoot> questionRootArray = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before initialization(), because findViewById returns views
        // only from the content view set here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emat_task_detail);
        initialization();

        // Starts the request chain: the question list comes first and, on success, triggers the
        // task-detail request.
        doSmatQuestionListApiCall();

    }


    /**
     * Looks up the static views and wires the two header buttons; the dynamic cards are added
     * later into mLinearDetails.
     */
    private void initialization() {

        mLinearDetails = findViewById(R.id.mLinearDetails);
        btn_submit = findViewById(R.id.btn_submit);
        ivHome = findViewById(R.id.ivHome);


        // The submit button stays active even before any card is built; with no cards,
        // Task_Submit_API sees empty lists and sends empty strings.
        btn_submit.setOnClickListener(view -> Task_Submit_API());
        ivHome.setOnClickListener(view -> {
            // Inside this lambda super refers to the activity's superclass, so the home icon acts
            // like the default back press, not an override of it.
            super.onBackPressed();

        });

    }


    /**
     * Fetches the task rows for StaticData.smat_id, authenticated with the stored authorization
     * and user id. It is called only from the question-list success callback, so the progress
     * dialog opened there is still showing.
     */
    public void Emat_Task_Detail_Api() {

        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<Task_Emat_Detail_Main_Model> tagListResponseCall = apiInterface.Get_Emat_Task_Detail(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), StaticData.smat_id);
        tagListResponseCall.enqueue(new Callback<Task_Emat_Detail_Main_Model>() {
            @Override
            public void onResponse(Call<Task_Emat_Detail_Main_Model> call, Response<Task_Emat_Detail_Main_Model> response) {
                // The progress dialog is closed first, whatever the body holds, so a missing or
                // non-success body still leaves the screen usable.
                StaticData.isProgressCancle();
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    // The list reference itself is replaced, so a second successful response would
                    // drop the rows from the first; any cards already added stay in
                    // mLinearDetails.
                    TaskDetail_Array = response.body().getRoot();
                    // An empty root builds nothing, and the submit button keeps its visibility
                    // from the layout.
                    if (TaskDetail_Array.size() != 0) {
                        Dynamic_Layout();

                    }
                }

            }

            @Override
            public void onFailure(Call<Task_Emat_Detail_Main_Model> call, Throwable t) {
                // On network failure the screen is left with no cards and no message; only the
                // dialog is dismissed.
                StaticData.isProgressCancle();
            }
        });
    }


    /**
     * Builds one card per task row, in list order, and appends it to mLinearDetails. It reads
     * questionRootArray, so the question list must already be stored. It fills taskRemarkArrayList
     * and completeDateArrayList only for rows whose remark splits into more than one part.
     */
    public void Dynamic_Layout() {
        int padding_5 = getResources().getDimensionPixelSize(R.dimen._5sdp);
        int width = getResources().getDimensionPixelSize(R.dimen._135sdp);
        int padTop = getResources().getDimensionPixelSize(R.dimen._7sdp);
        // Despite its name this dimension is used only as a small margin and padding value, never
        // as a font size.
        int textSize = getResources().getDimensionPixelSize(R.dimen._3sdp);
        int imageSize = getResources().getDimensionPixelSize(R.dimen._10sdp);
        int height = getResources().getDimensionPixelSize(R.dimen._40sdp);
        int text_size = getResources().getDimensionPixelSize(R.dimen._12sdp);


        // Full width row
        LinearLayout.LayoutParams params_row = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Container
        LinearLayout.LayoutParams params_container = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // These LayoutParams objects are shared by every card built in the loop, so changing one
        // after views are added would alter all cards that use it.
        params_container.setMargins(padding_5, padding_5, padding_5, padding_5);


        // Separate linear
        LinearLayout.LayoutParams params_separate_linear = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params_separate_linear.setMargins(0, padding_5, 0, 0);

        // Outer linear
        LinearLayout.LayoutParams params_Linear = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Gives each card's inner column an inset equal to the small textSize dimension on all
        // four sides.
        params_Linear.setMargins(textSize, textSize, textSize, textSize);


        // Layout weight
        LinearLayout.LayoutParams params_weight_0_4 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Label and value share a row at 0.4 and 0.6 of the width left after the colon, which
        // wraps its content; width 0 lets the weights decide.
        params_weight_0_4.weight = (float) 0.4;

        LinearLayout.LayoutParams params_weight_0_6 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params_weight_0_6.weight = (float) 0.6;
        params_weight_0_6.setMargins(padding_5, 0, 0, 0);

        // Deviation layout weight 0.5
        LinearLayout.LayoutParams params_deviation_weight = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The deviation block splits label and value evenly, 0.5 and 0.5, so its longer labels
        // fit.
        params_deviation_weight.weight = (float) 0.5;

        LinearLayout.LayoutParams params_deviation_weight_value = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params_deviation_weight_value.weight = (float) 0.5;
        params_deviation_weight_value.setMargins(padding_5, 0, 0, 0);


        // TextView
        LinearLayout.LayoutParams params_top_text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Colon
        LinearLayout.LayoutParams params_colon = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        // Dynamic Layout

        for (int i = 0; i < TaskDetail_Array.size(); i++) {

            // Must be set before the question loops below, which compare each group's or
            // question's tab id against this field.
            tab_id = TaskDetail_Array.get(i).getTabId();

            CardView cardView = new CardView(getApplicationContext());
            // CardView radius is given in pixels, so the rounding looks smaller on dense screens.
            cardView.setRadius(25.0f);
            cardView.setLayoutParams(params_container);
            cardView.setBackgroundColor(Color.WHITE);


            LinearLayout llDynamic = new LinearLayout(getApplicationContext());
            llDynamic.setOrientation(LinearLayout.VERTICAL);
            llDynamic.setPadding(padding_5, padding_5, padding_5, padding_5);
            llDynamic.setLayoutParams(params_Linear);


            TextView txtQuestionTitle = new TextView(getApplicationContext());
            txtQuestionTitle.setTextColor(getResources().getColor(R.color.black));
            txtQuestionTitle.setTextSize(16);
            // Numbering starts at 1 from the loop index, so the third row reads "Que:3) " followed
            // by its question name.
            txtQuestionTitle.setText("Que:" + (i + 1) + ") " + TaskDetail_Array.get(i).getQuestionName());
            txtQuestionTitle.setLayoutParams(params_top_text);

            LinearLayout llActionId = new LinearLayout(getApplicationContext());
            llActionId.setOrientation(LinearLayout.HORIZONTAL);
            llActionId.setGravity(Gravity.CENTER);
            llActionId.setPadding(0, textSize, 0, 0);
            llActionId.setLayoutParams(params_row);


            TextView txtActionEId = new TextView(getApplicationContext());
            txtActionEId.setText("Action id");
            txtActionEId.setTextColor(getResources().getColor(R.color.black));
            txtActionEId.setTextSize(16);
            txtActionEId.setLayoutParams(params_weight_0_4);

            TextView textView_colon = new TextView(getApplicationContext());
            textView_colon.setText(":");
            textView_colon.setTextColor(getResources().getColor(R.color.black));
            textView_colon.setLayoutParams(params_colon);

            TextView textView_ActionIdValue = new TextView(getApplicationContext());
            textView_ActionIdValue.setTextSize(16);
            textView_ActionIdValue.setTextColor(getResources().getColor(R.color.text_light_grey));
            // The "Action id" row shows the row's audit id, ellipsized at the end so a long value
            // stays on one line.
            textView_ActionIdValue.setText(TaskDetail_Array.get(i).getAuditId());
            textView_ActionIdValue.setSingleLine(true);
            textView_ActionIdValue.setEllipsize(TextUtils.TruncateAt.END);
            textView_ActionIdValue.setPadding(0, 0, padding_5, 0);
            textView_ActionIdValue.setLayoutParams(params_weight_0_6);


            llActionId.addView(txtActionEId);
            llActionId.addView(textView_colon);
            llActionId.addView(textView_ActionIdValue);


            // Same three-part layout as the action id row: label at weight 0.4, colon, grey value
            // at weight 0.6.
            LinearLayout llOperatorName = new LinearLayout(getApplicationContext());
            llOperatorName.setOrientation(LinearLayout.HORIZONTAL);
            llOperatorName.setGravity(Gravity.CENTER);
            llOperatorName.setPadding(0, textSize, 0, 0);
            llOperatorName.setLayoutParams(params_row);


            TextView textView_OperatorName = new TextView(getApplicationContext());
            textView_OperatorName.setText("Operator Name");
            textView_OperatorName.setTextColor(getResources().getColor(R.color.black));
            textView_OperatorName.setTextSize(16);
            textView_OperatorName.setLayoutParams(params_weight_0_4);

            TextView textView_OperatorColon = new TextView(getApplicationContext());
            textView_OperatorColon.setText(":");
            textView_OperatorColon.setTextColor(getResources().getColor(R.color.black));
            textView_OperatorColon.setLayoutParams(params_colon);

            TextView textView_OperatorValue = new TextView(getApplicationContext());
            textView_OperatorValue.setTextSize(16);
            textView_OperatorValue.setTextColor(getResources().getColor(R.color.text_light_grey));
            textView_OperatorValue.setText(TaskDetail_Array.get(i).getOperatorName());
            textView_OperatorValue.setSingleLine(true);
            textView_OperatorValue.setEllipsize(TextUtils.TruncateAt.END);
            textView_OperatorValue.setPadding(0, 0, padding_5, 0);
            textView_OperatorValue.setLayoutParams(params_weight_0_6);


            llOperatorName.addView(textView_OperatorName);
            llOperatorName.addView(textView_OperatorColon);
            llOperatorName.addView(textView_OperatorValue);

            // Task remark and completion date
            LinearLayout ll_check_box = new LinearLayout(getApplicationContext());
            // This column receives the remark and completion-date inputs, and only in the
            // deviation branch; otherwise it stays empty but is still added to the card.
            ll_check_box.setOrientation(LinearLayout.VERTICAL);
            ll_check_box.setPadding(0, textSize, 0, 0);
            ll_check_box.setLayoutParams(params_row);

            String taskReason = TaskDetail_Array.get(i).getQuestionRemark();
            // The remark is split on the literal "$$", escaped because split takes a regex. Java's
            // split drops trailing empty strings, so "A$$B$$" gives two parts, not three.
            String[] deviationArray = taskReason.split("\\$\\$");


            LinearLayout llEmatQuestionList = new LinearLayout(getApplicationContext());
            llEmatQuestionList.setOrientation(LinearLayout.VERTICAL);
            llEmatQuestionList.setPadding(0, textSize, 0, 0);
            // Holds the question checkboxes, filled by one of the two branches below.
            llEmatQuestionList.setLayoutParams(params_row);

            // Stays null in the single-part branch; the later add is guarded by the same length
            // test so a null is never added.
            LinearLayout mLinearDeviation = null;


            // Exactly one part means no deviation data; more than one means the deviation layout,
            // which reads parts 0 to 7.
            if (deviationArray.length == 1) {
                // This only runs when the sole part equals StaticData.False, ignoring case. It
                // lists the questions of the question group whose tab id is this row's tab_id, as
                // the rows hold only the user's tasks and need not line up with the groups. The
                // checkboxes are disabled and left unchecked.
                if (deviationArray[0].equalsIgnoreCase(StaticData.False)) {
                    for (EmatQuestionSubRoot group : questionRootArray) {
                        if (!group.getTabId().equalsIgnoreCase(tab_id))
                            continue;
                        for (int seCountSub = 0; seCountSub < group.getQuestionList().size(); seCountSub++) {
                            CheckBox checkBox = new CheckBox(EmatTaskDetailActivity.this);
                            checkBox.setText(group.getQuestionList().get(seCountSub).getQuestionName());
                            checkBox.setTag(group.getQuestionList().get(seCountSub).getQuestionId());
                            checkBox.setEnabled(false);

                            llEmatQuestionList.addView(checkBox);
                        }
                    }

                }

            } else {
                // Deviation Layout
                mLinearDeviation = new LinearLayout(getApplicationContext());
                // The deviation block reads fixed positions: 0 type, 1 and 2 immediate causes, 3
                // root cause, 4 action required, 5 responsibility, 6 target date, 7 question ids.
                // A remark with more than one but fewer than eight parts throws
                // ArrayIndexOutOfBoundsException here.
                mLinearDeviation.setOrientation(LinearLayout.VERTICAL);
                mLinearDeviation.setGravity(Gravity.CENTER);
                mLinearDeviation.setPadding(padding_5, padding_5, padding_5, padding_5);
                // A light tint marks the deviation block apart from the white card.
                mLinearDeviation.setBackgroundColor(Color.parseColor("#fef3f4"));
                mLinearDeviation.setLayoutParams(params_separate_linear);


                LinearLayout llType_Of_Deviation = new LinearLayout(getApplicationContext());
                llType_Of_Deviation.setOrientation(LinearLayout.HORIZONTAL);
                llType_Of_Deviation.setGravity(Gravity.CENTER);
                llType_Of_Deviation.setLayoutParams(params_row);


                TextView txtTypeOfDeviation = new TextView(getApplicationContext());
                String typeOfDeviation_ = "Type of Deviation";
                txtTypeOfDeviation.setText(typeOfDeviation_);
                txtTypeOfDeviation.setTypeface(Typeface.DEFAULT_BOLD);
                txtTypeOfDeviation.setTextColor(getResources().getColor(R.color.black));
                // Deviation labels are bold at notOK_And_TextSize, while the rows above use a
                // fixed size of 16.
                txtTypeOfDeviation.setTextSize(notOK_And_TextSize);
                txtTypeOfDeviation.setLayoutParams(params_deviation_weight);

                TextView textView_Type_Of_Deviation_Name_Semicolon = new TextView(getApplicationContext());
                textView_Type_Of_Deviation_Name_Semicolon.setText(":");
                textView_Type_Of_Deviation_Name_Semicolon.setTextColor(getResources().getColor(R.color.black));
                textView_Type_Of_Deviation_Name_Semicolon.setLayoutParams(params_colon);

                TextView textView_Type_Of_Deviation_ValueName = new TextView(getApplicationContext());
                textView_Type_Of_Deviation_ValueName.setTextSize(notOK_And_TextSize);
                textView_Type_Of_Deviation_ValueName.setTextColor(getResources().getColor(R.color.text_light_grey));
                // For example, "Slip$$C1$$C2$$R$$Fix$$Team$$T$$q1@@q3" shows "Slip" here, then C1,
                // C2, R, Fix, Team and T in the rows below.
                textView_Type_Of_Deviation_ValueName.setText(deviationArray[0]);
                textView_Type_Of_Deviation_ValueName.setSingleLine(true);
                textView_Type_Of_Deviation_ValueName.setEllipsize(TextUtils.TruncateAt.END);
                textView_Type_Of_Deviation_ValueName.setPadding(0, 0, padding_5, 0);
                textView_Type_Of_Deviation_ValueName.setLayoutParams(params_deviation_weight_value);


                llType_Of_Deviation.addView(txtTypeOfDeviation);
                llType_Of_Deviation.addView(textView_Type_Of_Deviation_Name_Semicolon);
                llType_Of_Deviation.addView(textView_Type_Of_Deviation_ValueName);


                LinearLayout LinearImmediateCause_1 = new LinearLayout(getApplicationContext());
                LinearImmediateCause_1.setOrientation(LinearLayout.HORIZONTAL);
                LinearImmediateCause_1.setGravity(Gravity.CENTER);
                LinearImmediateCause_1.setPadding(0, textSize, 0, 0);
                LinearImmediateCause_1.setLayoutParams(params_row);

                TextView textView_ImmediateCause_1 = new TextView(getApplicationContext());
                String textView_ImmediateCause_1Str = "Immediate Cause - 1";
                textView_ImmediateCause_1.setText(textView_ImmediateCause_1Str);
                textView_ImmediateCause_1.setTypeface(Typeface.DEFAULT_BOLD);
                textView_ImmediateCause_1.setTextColor(getResources().getColor(R.color.black));
                textView_ImmediateCause_1.setTextSize(notOK_And_TextSize);
                textView_ImmediateCause_1.setLayoutParams(params_deviation_weight);

                TextView textView_ImmediateCause_1_colon = new TextView(getApplicationContext());
                textView_ImmediateCause_1_colon.setText(":");
                textView_ImmediateCause_1_colon.setTextColor(getResources().getColor(R.color.black));
                textView_ImmediateCause_1_colon.setLayoutParams(params_colon);

                TextView textView_ImmediateCause_1_Value = new TextView(getApplicationContext());
                textView_ImmediateCause_1_Value.setTextSize(notOK_And_TextSize);
                textView_ImmediateCause_1_Value.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Part 1 of the split remark.
                textView_ImmediateCause_1_Value.setText(deviationArray[1]);
                textView_ImmediateCause_1_Value.setSingleLine(true);
                textView_ImmediateCause_1_Value.setEllipsize(TextUtils.TruncateAt.END);
                textView_ImmediateCause_1_Value.setPadding(0, 0, padding_5, 0);
                textView_ImmediateCause_1_Value.setLayoutParams(params_deviation_weight_value);


                LinearImmediateCause_1.addView(textView_ImmediateCause_1);
                LinearImmediateCause_1.addView(textView_ImmediateCause_1_colon);
                LinearImmediateCause_1.addView(textView_ImmediateCause_1_Value);

                LinearLayout LinearImmediateCause_2 = new LinearLayout(getApplicationContext());
                LinearImmediateCause_2.setOrientation(LinearLayout.HORIZONTAL);
                LinearImmediateCause_2.setGravity(Gravity.CENTER);
                LinearImmediateCause_2.setPadding(0, textSize, 0, 0);
                LinearImmediateCause_2.setLayoutParams(params_row);

                TextView textView_ImmediateCause_2 = new TextView(getApplicationContext());
                String textView_ImmediateCause_2Str = "Immediate Cause - 2";
                textView_ImmediateCause_2.setText(textView_ImmediateCause_2Str);
                textView_ImmediateCause_2.setTypeface(Typeface.DEFAULT_BOLD);
                textView_ImmediateCause_2.setTextColor(getResources().getColor(R.color.black));
                textView_ImmediateCause_2.setTextSize(notOK_And_TextSize);
                textView_ImmediateCause_2.setLayoutParams(params_deviation_weight);

                TextView textView_ImmediateCause_2_colon = new TextView(getApplicationContext());
                textView_ImmediateCause_2_colon.setText(":");
                textView_ImmediateCause_2_colon.setTextColor(getResources().getColor(R.color.black));
                textView_ImmediateCause_2_colon.setLayoutParams(params_colon);

                TextView textView_ImmediateCause_2_Value = new TextView(getApplicationContext());
                textView_ImmediateCause_2_Value.setTextSize(notOK_And_TextSize);
                textView_ImmediateCause_2_Value.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Part 2 of the split remark.
                textView_ImmediateCause_2_Value.setText(deviationArray[2]);
                textView_ImmediateCause_2_Value.setSingleLine(true);
                textView_ImmediateCause_2_Value.setEllipsize(TextUtils.TruncateAt.END);
                textView_ImmediateCause_2_Value.setPadding(0, 0, padding_5, 0);
                textView_ImmediateCause_2_Value.setLayoutParams(params_deviation_weight_value);


                LinearImmediateCause_2.addView(textView_ImmediateCause_2);
                LinearImmediateCause_2.addView(textView_ImmediateCause_2_colon);
                LinearImmediateCause_2.addView(textView_ImmediateCause_2_Value);


                LinearLayout LinearDirectRootCause = new LinearLayout(getApplicationContext());
                LinearDirectRootCause.setOrientation(LinearLayout.HORIZONTAL);
                LinearDirectRootCause.setGravity(Gravity.CENTER);
                LinearDirectRootCause.setPadding(0, textSize, 0, 0);
                LinearDirectRootCause.setLayoutParams(params_row);

                TextView textView_Direct_Root_Cause = new TextView(getApplicationContext());
                String textView_Direct_Root_CauseStr = "Direct/Root Cause";
                textView_Direct_Root_Cause.setText(textView_Direct_Root_CauseStr);
                textView_Direct_Root_Cause.setTypeface(Typeface.DEFAULT_BOLD);
                textView_Direct_Root_Cause.setTextColor(getResources().getColor(R.color.black));
                textView_Direct_Root_Cause.setTextSize(notOK_And_TextSize);
                textView_Direct_Root_Cause.setLayoutParams(params_deviation_weight);

                TextView textView_Direct_Root_Cause_colon = new TextView(getApplicationContext());
                textView_Direct_Root_Cause_colon.setText(":");
                textView_Direct_Root_Cause_colon.setTextColor(getResources().getColor(R.color.black));
                textView_Direct_Root_Cause_colon.setLayoutParams(params_colon);

                TextView textView_Direct_Root_Cause_Value = new TextView(getApplicationContext());
                textView_Direct_Root_Cause_Value.setTextSize(notOK_And_TextSize);
                textView_Direct_Root_Cause_Value.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Part 3 of the split remark.
                textView_Direct_Root_Cause_Value.setText(deviationArray[3]);
                textView_Direct_Root_Cause_Value.setSingleLine(true);
                textView_Direct_Root_Cause_Value.setEllipsize(TextUtils.TruncateAt.END);
                textView_Direct_Root_Cause_Value.setPadding(0, 0, padding_5, 0);
                textView_Direct_Root_Cause_Value.setLayoutParams(params_deviation_weight_value);


                LinearDirectRootCause.addView(textView_Direct_Root_Cause);
                LinearDirectRootCause.addView(textView_Direct_Root_Cause_colon);
                LinearDirectRootCause.addView(textView_Direct_Root_Cause_Value);


                LinearLayout LinearActionRequire = new LinearLayout(getApplicationContext());
                LinearActionRequire.setOrientation(LinearLayout.HORIZONTAL);
                LinearActionRequire.setGravity(Gravity.CENTER);
                LinearActionRequire.setPadding(0, textSize, 0, 0);
                LinearActionRequire.setLayoutParams(params_row);

                TextView textView_Action_Require = new TextView(getApplicationContext());
                String textView_Action_RequireStr = "Action Require";
                textView_Action_Require.setText(textView_Action_RequireStr);
                textView_Action_Require.setTypeface(Typeface.DEFAULT_BOLD);
                textView_Action_Require.setTextColor(getResources().getColor(R.color.black));
                textView_Action_Require.setTextSize(notOK_And_TextSize);
                textView_Action_Require.setLayoutParams(params_deviation_weight);

                TextView textView_Action_Require_colon = new TextView(getApplicationContext());
                textView_Action_Require_colon.setText(":");
                textView_Action_Require_colon.setTextColor(getResources().getColor(R.color.black));
                textView_Action_Require_colon.setLayoutParams(params_colon);

                TextView textView_Action_Require_Value = new TextView(getApplicationContext());
                textView_Action_Require_Value.setTextSize(notOK_And_TextSize);
                textView_Action_Require_Value.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Part 4 of the split remark.
                textView_Action_Require_Value.setText(deviationArray[4]);
                textView_Action_Require_Value.setSingleLine(true);
                textView_Action_Require_Value.setEllipsize(TextUtils.TruncateAt.END);
                textView_Action_Require_Value.setPadding(0, 0, padding_5, 0);
                textView_Action_Require_Value.setLayoutParams(params_deviation_weight_value);


                LinearActionRequire.addView(textView_Action_Require);
                LinearActionRequire.addView(textView_Action_Require_colon);
                LinearActionRequire.addView(textView_Action_Require_Value);

                LinearLayout LinearResponsibility = new LinearLayout(getApplicationContext());
                LinearResponsibility.setOrientation(LinearLayout.HORIZONTAL);
                LinearResponsibility.setGravity(Gravity.CENTER);
                LinearResponsibility.setPadding(0, textSize, 0, 0);
                LinearResponsibility.setLayoutParams(params_row);

                TextView textView_Responsibility = new TextView(getApplicationContext());
                String textView_ResponsibilityStr = "Responsibility";
                textView_Responsibility.setText(textView_ResponsibilityStr);
                textView_Responsibility.setTypeface(Typeface.DEFAULT_BOLD);
                textView_Responsibility.setTextColor(getResources().getColor(R.color.black));
                textView_Responsibility.setTextSize(notOK_And_TextSize);
                textView_Responsibility.setLayoutParams(params_deviation_weight);

                TextView textView_Responsibility_colon = new TextView(getApplicationContext());
                textView_Responsibility_colon.setText(":");
                textView_Responsibility_colon.setTextColor(getResources().getColor(R.color.black));
                textView_Responsibility_colon.setLayoutParams(params_colon);

                TextView textView_Responsibility_Value = new TextView(getApplicationContext());
                textView_Responsibility_Value.setTextSize(notOK_And_TextSize);
                textView_Responsibility_Value.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Part 5 of the split remark.
                textView_Responsibility_Value.setText(deviationArray[5]);
                textView_Responsibility_Value.setSingleLine(true);
                textView_Responsibility_Value.setEllipsize(TextUtils.TruncateAt.END);
                textView_Responsibility_Value.setPadding(0, 0, padding_5, 0);
                textView_Responsibility_Value.setLayoutParams(params_deviation_weight_value);


                LinearResponsibility.addView(textView_Responsibility);
                LinearResponsibility.addView(textView_Responsibility_colon);
                LinearResponsibility.addView(textView_Responsibility_Value);

                LinearLayout LinearTargetDate = new LinearLayout(getApplicationContext());
                LinearTargetDate.setOrientation(LinearLayout.HORIZONTAL);
                LinearTargetDate.setGravity(Gravity.CENTER);
                LinearTargetDate.setPadding(0, textSize, 0, 0);
                LinearTargetDate.setLayoutParams(params_row);

                TextView textView_TargetDate = new TextView(getApplicationContext());
                String textView_TargetDateStr = "Target Date";
                textView_TargetDate.setText(textView_TargetDateStr);
                textView_TargetDate.setTypeface(Typeface.DEFAULT_BOLD);
                textView_TargetDate.setTextColor(getResources().getColor(R.color.black));
                textView_TargetDate.setTextSize(notOK_And_TextSize);
                textView_TargetDate.setLayoutParams(params_deviation_weight);

                TextView textView_TargetDate_colon = new TextView(getApplicationContext());
                textView_TargetDate_colon.setText(":");
                textView_TargetDate_colon.setTextColor(getResources().getColor(R.color.black));
                textView_TargetDate_colon.setLayoutParams(params_colon);

                TextView textView_TargetDate_Value = new TextView(getApplicationContext());
                textView_TargetDate_Value.setTextSize(notOK_And_TextSize);
                textView_TargetDate_Value.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Part 6 is shown as text; it is not parsed as a date.
                textView_TargetDate_Value.setText(deviationArray[6]);
                textView_TargetDate_Value.setSingleLine(true);
                textView_TargetDate_Value.setEllipsize(TextUtils.TruncateAt.END);
                textView_TargetDate_Value.setPadding(0, 0, padding_5, 0);
                textView_TargetDate_Value.setLayoutParams(params_deviation_weight_value);


                LinearTargetDate.addView(textView_TargetDate);
                LinearTargetDate.addView(textView_TargetDate_colon);
                LinearTargetDate.addView(textView_TargetDate_Value);

                //textView_Task_Remark
                TextView textView_Task_Remark = new TextView(getApplicationContext());
                String textView_Task_RemarkStr = "Task Remark";
                textView_Task_Remark.setText(textView_Task_RemarkStr);
                textView_Task_Remark.setTypeface(Typeface.DEFAULT_BOLD);
                textView_Task_Remark.setTextColor(getResources().getColor(R.color.black));
                textView_Task_Remark.setTextSize(16);
                textView_Task_Remark.setLayoutParams(params_top_text);

                //commentBg
                LinearLayout commentBg = new LinearLayout(getApplicationContext());
                commentBg.setOrientation(LinearLayout.VERTICAL);
                commentBg.setPadding(0, textSize, 0, textSize);
                commentBg.setBackground(getResources().getDrawable(R.drawable.search_round_bg_border));
                commentBg.setLayoutParams(params_row);

                // The remark field has no background of its own; the rounded border comes from its
                // commentBg parent.
                EditText et_value = new EditText(getApplicationContext());
                et_value.setTextSize(16);
                et_value.setTextColor(getResources().getColor(R.color.black));
                et_value.setBackground(null);
                // An exact, case-sensitive "Pending" makes the field editable and shows the submit
                // button. Any other status shows the saved remark read-only.
                if (StaticData.action_status.equals("Pending")) {
                    et_value.setHint("Enter Remark");
                    btn_submit.setVisibility(View.VISIBLE);
                } else {
                    // In read-only mode the field is filled from the row, so Task_Submit_API would
                    // resend these values if it were triggered.
                    et_value.setText(TaskDetail_Array.get(i).getTaskRemark());
                    et_value.setEnabled(false);
                    et_value.setClickable(false);
                }
                et_value.setSingleLine(true);
                et_value.setPadding(padding_5, padding_5, padding_5, padding_5);
                et_value.setLayoutParams(params_top_text);

                commentBg.addView(et_value);
                // Added in the same loop step as the date field below, which keeps the two lists
                // index-aligned.
                taskRemarkArrayList.add(et_value);

                ll_check_box.addView(textView_Task_Remark);
                ll_check_box.addView(commentBg);


                //completion Date

                TextView txtCompletionDate = new TextView(getApplicationContext());
                txtCompletionDate.setText(R.string.completion_date);
                txtCompletionDate.setTypeface(Typeface.DEFAULT_BOLD);
                txtCompletionDate.setTextColor(getResources().getColor(R.color.black));
                txtCompletionDate.setTextSize(16);
                txtCompletionDate.setLayoutParams(params_top_text);


                // Question ids checked for this task are joined with "@@"
                String question_remark = deviationArray[7];
                // For example, part 7 "q1@@q3" gives {"q1","q3"}; the checkboxes tagged q1 and q3
                // are checked.
                String[] tempSplitSeCount = question_remark.split("@@");
                // Unlike the single-part branch, this scans every group and filters on each
                // question's own tab id rather than the group's.
                for (int seCount_i = 0; seCount_i < questionRootArray.size(); seCount_i++) {
                    if (questionRootArray.get(seCount_i).getQuestionList().size() != 0) {
                        for (int sCount = 0; sCount < questionRootArray.get(seCount_i).getQuestionList().size(); sCount++) {
                            // The tab id compare ignores case; questions from other tabs are
                            // skipped and get no checkbox.
                            if (questionRootArray.get(seCount_i).getQuestionList().get(sCount).getTabId().equalsIgnoreCase(tab_id)) {
                                CheckBox checkBox = new CheckBox(EmatTaskDetailActivity.this);
                                checkBox.setText(questionRootArray.get(seCount_i).getQuestionList().get(sCount).getQuestionName());
                                checkBox.setTag(questionRootArray.get(seCount_i).getQuestionList().get(sCount).getQuestionId());
                                checkBox.setEnabled(false);
                                llEmatQuestionList.addView(checkBox);

                                // Compares the question id, ignoring case, against every id from
                                // part 7. Ids that match no shown question are ignored, and a
                                // repeated id simply checks the same box again.
                                for (int i2 = 0; i2 < tempSplitSeCount.length; i2++) {
                                    if (tempSplitSeCount[i2].equalsIgnoreCase(questionRootArray.get(seCount_i).getQuestionList().get(sCount).getQuestionId())) {
                                        checkBox.setChecked(true);
                                    }
                                }
                            }
                        }

                    }
                }


                // completion Date

                LinearLayout completionBg = new LinearLayout(getApplicationContext());
                completionBg.setOrientation(LinearLayout.VERTICAL);
                completionBg.setPadding(0, textSize, 0, textSize);
                completionBg.setBackground(getResources().getDrawable(R.drawable.search_round_bg_border));
                completionBg.setLayoutParams(params_row);

                // The date field is filled only through the picker, not by typing.
                EditText edit_date_inner_value = new EditText(getApplicationContext());
                edit_date_inner_value.setTextSize(16);
                edit_date_inner_value.setTextColor(getResources().getColor(R.color.black));
                // Not focusable, so a tap raises no keyboard and goes straight to the click
                // listener.
                edit_date_inner_value.setFocusable(false);
                edit_date_inner_value.setClickable(true);
                edit_date_inner_value.setBackground(null);
                edit_date_inner_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The picker opens on today's date each time. Its callback writes
                        // day-month-year with the zero-based month plus one, so day 5 with month
                        // index 2 becomes "5-3-" followed by the year.
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);


                        // date picker dialog
                        DatePickerDialog datePickerDialog = new DatePickerDialog(EmatTaskDetailActivity.this,
                                (view1, year, monthOfYear, dayOfMonth) -> edit_date_inner_value.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year), mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });
                // Uses the same exact "Pending" test as the remark field, so both fields are
                // editable together or locked together.
                if (StaticData.action_status.equals("Pending")) {
                    edit_date_inner_value.setHint("Completion Date");
                    btn_submit.setVisibility(View.VISIBLE);
                } else {
                    // A stored completion date whose value is "Pending", ignoring case, leaves the
                    // field blank instead of showing that word.
                    if (!TaskDetail_Array.get(i).getTaskCompleteDate().equalsIgnoreCase("Pending")) {
                        edit_date_inner_value.setText(TaskDetail_Array.get(i).getTaskCompleteDate());
                    }
                    edit_date_inner_value.setEnabled(false);
                    edit_date_inner_value.setClickable(false);
                    // Hiding the button here runs once per deviation card; in Pending mode the
                    // branch above makes it visible instead.
                    btn_submit.setVisibility(View.GONE);
                }
                edit_date_inner_value.setSingleLine(true);
                edit_date_inner_value.setPadding(padding_5, padding_5, padding_5, padding_5);
                edit_date_inner_value.setLayoutParams(params_row);

                completionBg.addView(edit_date_inner_value);
                // Stays index-aligned with taskRemarkArrayList, since both are added exactly once
                // per deviation card.
                completeDateArrayList.add(edit_date_inner_value);

                ll_check_box.addView(txtCompletionDate);

                ll_check_box.addView(completionBg);


                mLinearDeviation.addView(llType_Of_Deviation);
                mLinearDeviation.addView(LinearImmediateCause_1);
                mLinearDeviation.addView(LinearImmediateCause_2);
                mLinearDeviation.addView(LinearDirectRootCause);
                mLinearDeviation.addView(LinearActionRequire);
                mLinearDeviation.addView(LinearResponsibility);
                mLinearDeviation.addView(LinearTargetDate);


            }

            View blankView = new View(getApplicationContext());
            LinearLayout.LayoutParams blankViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            // The divider is one pixel tall, with raw pixel margins of 10 above and 20 below.
            blankViewParam.setMargins(0, 10, 0, 20);
            blankView.setLayoutParams(blankViewParam);
            blankView.setBackgroundColor(getResources().getColor(R.color.text_light_grey));

            // Card order: title, divider, action id, operator name, question checkboxes, optional
            // deviation block, then remark and date inputs.
            llDynamic.addView(txtQuestionTitle);

            llDynamic.addView(blankView);

            llDynamic.addView(llActionId);

            llDynamic.addView(llOperatorName);

            llDynamic.addView(llEmatQuestionList);

            // Mirrors the branch test above, so mLinearDeviation is non-null whenever it is added.
            if (deviationArray.length != 1) {
                llDynamic.addView(mLinearDeviation);
            }
            // Added in both cases; for single-part rows it is an empty column with top padding.
            llDynamic.addView(ll_check_box);


            cardView.addView(llDynamic);


            // Cards are appended, never cleared, so each call to Dynamic_Layout adds to what is
            // already shown.
            mLinearDetails.addView(cardView);
        }
    }

    /**
     * Builds four "####"-joined strings and passes them to StaticData.Emat_Task_Submit_Api. It
     * requires every remark field to be non-empty first. The reply comes back through
     * mMessageReceiver.
     */
    public void Task_Submit_API() {


        String Task_rEMARK = "";
        int flag = 0;
        // flag counts non-empty remarks. For example, three fields with one left blank give flag 2
        // against size 3, and the toast is shown.
        for (int i = 0; i < taskRemarkArrayList.size(); i++) {
            if (taskRemarkArrayList.get(i).getText().toString().length() > 0) {
                flag = flag + 1;
            }
            // Every remark is appended with a trailing separator, empty ones included.
            Task_rEMARK = Task_rEMARK + taskRemarkArrayList.get(i).getText().toString() + "####";
        }
        // With no remark fields, flag 0 equals size 0, so the submit still runs with an empty
        // remark string.
        if (flag == taskRemarkArrayList.size()) {
            String STR_QUESTION_ID = "";
            String STR_STATUS = "";
            // Question ids and statuses come from every task row, not only from the deviation
            // cards that own the remark fields.
            for (int i = 0; i < TaskDetail_Array.size(); i++) {
                STR_QUESTION_ID = STR_QUESTION_ID + TaskDetail_Array.get(i).getQuestionId() + "####";
                // Each row is sent with the fixed status "Approved", once per row.
                STR_STATUS = STR_STATUS + "Approved" + "####";
            }

            String Completion_Date = "";
            for (int i = 0; i < completeDateArrayList.size(); i++) {
                if (completeDateArrayList.get(i).getText().toString().length() > 0) {
                }
                // Dates are appended even when blank, so empty dates become empty slots between
                // separators.
                Completion_Date = Completion_Date + completeDateArrayList.get(i).getText().toString() + "####";
            }

            // Removes one trailing "####". For example, "ok####done####" becomes "ok####done". The
            // length test needs more than four characters, so a single empty remark, "####", is
            // sent unchanged.
            if (Task_rEMARK.length() > 4 && Task_rEMARK.substring(Task_rEMARK.length() - 4).equalsIgnoreCase("####")) {
                Task_rEMARK = Task_rEMARK.substring(0, Task_rEMARK.length() - 4);
            }
            // The same trailing-separator trim applied to the question ids, so "q1####q2####"
            // becomes "q1####q2".
            if (STR_QUESTION_ID.length() > 4 && STR_QUESTION_ID.substring(STR_QUESTION_ID.length() - 4).equalsIgnoreCase("####")) {
                STR_QUESTION_ID = STR_QUESTION_ID.substring(0, STR_QUESTION_ID.length() - 4);
            }
            if (STR_STATUS.length() > 4 && STR_STATUS.substring(STR_STATUS.length() - 4).equalsIgnoreCase("####")) {
                STR_STATUS = STR_STATUS.substring(0, STR_STATUS.length() - 4);
            }
            if (Completion_Date.length() > 4 && Completion_Date.substring(Completion_Date.length() - 4).equalsIgnoreCase("####")) {
                Completion_Date = Completion_Date.substring(0, Completion_Date.length() - 4);
            }
            // Logs the values that are about to be sent, under one shared tag.
            Log.v("DCA TASK SUBMIT : ", "USER ID : " + ApplicationClass.preference.get_user_id());
            Log.v("DCA TASK SUBMIT : ", "DCA ID : " + StaticData.dca_id);
            Log.v("DCA TASK SUBMIT : ", "REMARK STR : " + Task_rEMARK);
            Log.v("DCA TASK SUBMIT : ", "QUESTION ID STR : " + STR_QUESTION_ID);
            Log.v("DCA TASK SUBMIT : ", "STATUS STR : " + STR_STATUS);
            Log.v("DCA TASK SUBMIT : ", "Date STR : " + Completion_Date);

            // The request runs inside StaticData; this activity learns the outcome only through
            // the local broadcast registered next.
            StaticData.Emat_Task_Submit_Api(EmatTaskDetailActivity.this, ApplicationClass.preference.get_user_id(), StaticData.smat_id, Task_rEMARK, STR_QUESTION_ID, STR_STATUS, Completion_Date);
            // The receiver is registered after the request starts. It unregisters itself on the
            // first "Task_Submit" broadcast it gets.
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("Task_Submit"));


        } else {
            // Nothing is sent, and the receiver is not registered, when any remark is blank.
            Toast.makeText(getApplicationContext(), "Please input all task remark values", Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Handles the reply to a submit. It unregisters itself, closes the progress dialog, then
     * parses the "result" extra as JSON.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The server reply arrives as a raw JSON string in the "result" extra.
            String str_result = intent.getStringExtra("result");
            // Unregistering first means one broadcast is handled per registration, so a later
            // submit has to register again.
            LocalBroadcastManager.getInstance(EmatTaskDetailActivity.this).unregisterReceiver(mMessageReceiver);
            StaticData.isProgressCancle();
            try {
                JSONObject jsonObject = new JSONObject(str_result);
                if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                    // On success the dashboard is opened and this screen finished, so back does
                    // not return to the submitted task.
                    startActivity(new Intent(EmatTaskDetailActivity.this, DashboardActivity.class));
                    finish();
                } else {
                    // Any status other than "success", ignoring case, shows the server's "message"
                    // and leaves the form as it is.
                    ApplicationClass.toast.ShowMsg(jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                // A malformed reply is only printed; the dialog is already closed, so the user can
                // try again.
                e.printStackTrace();
            }
        }
    };

    /**
     * Fetches the question groups for the "line_id" intent extra, then starts the task-detail
     * request on success. The progress dialog opened here is closed either by this call's failure
     * paths or by the detail callbacks.
     */
    private void doSmatQuestionListApiCall() {
        ApiInterface smatQuestionListApi = ApiClient.getApiClient().create(ApiInterface.class);
        // Shown before the request and kept open through the chained detail request when this one
        // succeeds.
        StaticData.isProgressShow(EmatTaskDetailActivity.this, getResources().getString(R.string.please_wait));
        Log.v("user id", ApplicationClass.preference.get_user_id());
        // If the intent has no "line_id" extra, getStringExtra yields null and that null is passed
        // to the request.
        Call<EmatQuestionRootModel> loginResponseCall = smatQuestionListApi.Get_Emat_Question_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), getIntent().getStringExtra("line_id"));
        loginResponseCall.enqueue(new Callback<EmatQuestionRootModel>() {
            @Override
            public void onResponse(Call<EmatQuestionRootModel> call, Response<EmatQuestionRootModel> response) {
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    // The detail request is enqueued before questionRootArray is assigned below.
                    // Dynamic_Layout depends on this assignment having happened before the detail
                    // response is handled.
                    Emat_Task_Detail_Api();
                    EmatQuestionRootModel ematQuestionRootModel = response.body();
                    // Replaces the group list; Dynamic_Layout reads it to build checkboxes for
                    // each card.
                    questionRootArray = ematQuestionRootModel.getRoot();
                    int questionRootArraySize = questionRootArray.size();
                } else {
                    // On a non-success status the chain stops here: the dialog is closed and the
                    // server message is shown when a body exists.
                    StaticData.isProgressCancle();
                    if (response.body() != null) {
                        ApplicationClass.toast.ShowMsg(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<EmatQuestionRootModel> call, Throwable t) {
                // A network failure closes the dialog without a message, and the detail request is
                // never made.
                StaticData.isProgressCancle();
            }

        });
    }

    private Calendar calendar;
    /**
     * Filled with today's date each time the date picker opens, and passed to the picker as its
     * starting date.
     */
    private int mYear, mMonth, mDay;
}
