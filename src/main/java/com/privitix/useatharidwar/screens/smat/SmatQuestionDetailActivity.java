/*
 * Shows the answered checklist for one SMAT entry and lets an approver or reviewer act on it.
 * onCreate reads the intent, picks which button row is visible, and requests the question list for
 * the line. When that request succeeds, Dynamic_Layout builds one card per question: question
 * names come from the response, while area, operator and answer text come from the entry at index
 * position of StaticData.Smat_List_Root_Array. A button tap sends the chosen action through a
 * StaticData helper and registers a local broadcast receiver. That receiver reads the JSON result,
 * closes the screen on success and otherwise shows the returned message. The same position index
 * drives both the cards and the action calls, so it must match the shared static list.
 */
package com.privitix.useatharidwar.screens.smat;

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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.Smat_Question_Main_Model;
import com.privitix.useatharidwar.model.Smat_Question_Root_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener itself, so a single onClick handles the four action buttons and
 * the home icon by view id.
 */
public class SmatQuestionDetailActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * mLinearDetails receives the generated cards. Of the two button rows, initialization leaves
     * at most one visible, depending on the role passed in the intent.
     */
    LinearLayout mLinearDetails, mLinearButtonsApprover, mLinearButtonsReviewer;
    /**
     * Question records from the list response. The list starts empty and onResponse replaces it
     * wholesale. Dynamic_Layout reads it at the same index as the split area, operator and answer
     * arrays.
     */
    List<Smat_Question_Root_Model> questionRootArray = new ArrayList<>();

    Button btn_Approve, btn_Reject, btn_Good, btn_Bad;
    ImageView ivHome;
    TextView txt_action_bar_title;
    String smat_id, smat_Sub_type;
    /**
     * Index into StaticData.Smat_List_Root_Array for the entry shown here. Both the card data and
     * the id sent with approve, reject, good or bad come from the entry at this index.
     */
    int position;
    /**
     * Text size in sp for the deviation rows. It is smaller than the 16 sp used by the main rows,
     * so the Not OK details read as a separate block.
     */
    int notOK_And_TextSize = 13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emat_question_detail);
        // Runs after setContentView because it looks views up in that layout; before it,
        // findViewById would return null and the listener wiring would throw.
        initialization();

        Intent i = getIntent();
        smat_id = i.getStringExtra("Smat_id");
        smat_Sub_type = i.getStringExtra("Sub_Type");
        // The position extra is sent as a string and parsed here. If it is missing, or was put as
        // an int, getStringExtra returns null and parseInt throws NumberFormatException before
        // anything is drawn.
        position = Integer.parseInt(i.getStringExtra("position"));

        txt_action_bar_title = findViewById(R.id.tvTitle);
        // String concatenation turns a missing Sub_Type extra into the text null in the title
        // rather than failing.
        txt_action_bar_title.setText("SMAT - " + smat_Sub_type);
        // The cards are not built here. The request is asynchronous, and Dynamic_Layout runs only
        // from its success callback once questionRootArray is filled.
        doSmatQuestionListApiCall();
    }

    /**
     * Finds the fixed views, attaches this activity as click listener and chooses the button row
     * from the Activity extra. The extra must be present, because equals is called on it directly.
     */
    private void initialization() {
        // Layouts
        mLinearDetails = findViewById(R.id.mLinearDetails);
        mLinearButtonsApprover = findViewById(R.id.mLinearButtonsApprover);
        mLinearButtonsReviewer = findViewById(R.id.mLinearButtonsReviewer);

        // Buttons
        btn_Approve = findViewById(R.id.btn_Approve);
        btn_Reject = findViewById(R.id.btn_Reject);
        btn_Approve.setOnClickListener(this);
        btn_Reject.setOnClickListener(this);

        btn_Good = findViewById(R.id.btn_Good);
        btn_Bad = findViewById(R.id.btn_Bad);
        ivHome = findViewById(R.id.ivHome);
        btn_Good.setOnClickListener(this);
        btn_Bad.setOnClickListener(this);
        ivHome.setOnClickListener(this);

        String uiTypeforSMATQuestionDetail = getIntent().getStringExtra("Activity");
        // Approver shows the approve/reject row. When StaticData.status_approver is non-empty,
        // both buttons are hidden, so the row stays visible but holds no buttons.
        if (uiTypeforSMATQuestionDetail.equals("Approver")) {
            mLinearButtonsApprover.setVisibility(View.VISIBLE);
            mLinearButtonsReviewer.setVisibility(View.GONE);
            if (!(StaticData.status_approver.equals(""))) {
                btn_Approve.setVisibility(View.GONE);
                btn_Reject.setVisibility(View.GONE);
            }
        } else if (uiTypeforSMATQuestionDetail.equals("Reviewer")) {
            mLinearButtonsApprover.setVisibility(View.GONE);
            mLinearButtonsReviewer.setVisibility(View.VISIBLE);
            if (!(StaticData.status_approver_review.equals(""))) {
                btn_Good.setVisibility(View.GONE);
                btn_Bad.setVisibility(View.GONE);
            }
        } else if (uiTypeforSMATQuestionDetail.equals("Done")) {
            mLinearButtonsApprover.setVisibility(View.GONE);
            mLinearButtonsReviewer.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches by view id. Approve and reject go to the approver call, good and bad to the
     * reviewer call, each with a fixed lowercase action word passed on unchanged. The home icon
     * goes back.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.btn_Approve:
                doPostApproverActionApiCall("approve");
                break;
            case R.id.btn_Reject:
                doPostApproverActionApiCall("reject");
                break;
            case R.id.btn_Good:
                doPostReviewerActionApiCall("good");
                break;
            case R.id.btn_Bad:
                doPostReviewerActionApiCall("bad");
                break;
            case R.id.ivHome:
                // Calls the inherited back handling directly, so a back press from the icon
                // behaves like the system back button.
                super.onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the approver decision for the shown entry, using the user id and the smat id at
     * position, then listens for the approver_action broadcast that carries the result. The
     * receiver unregisters itself on its first broadcast, so each tap sets up one listening period
     * that ends with the next result.
     */
    public void doPostApproverActionApiCall(String action_Type) {
        StaticData.Approver_Smat_Action_Api(this, ApplicationClass.preference.get_user_id(), StaticData.Smat_List_Root_Array.get(position).getSmatId(), action_Type);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiverApprover, new IntentFilter("approver_action"));
    }

    /**
     * Reviewer counterpart of the approver call. It uses the reviewer helper and listens on
     * reviewer_action with its own receiver, so approver and reviewer results never reach the
     * wrong handler.
     */
    public void doPostReviewerActionApiCall(String action_Type) {
        StaticData.Reviewer_Smat_Action_Api(this, ApplicationClass.preference.get_user_id(), StaticData.Smat_List_Root_Array.get(position).getSmatId(), action_Type);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiverReviewer, new IntentFilter("reviewer_action"));
    }

    /**
     * Handles the approver_action result. The result extra is a JSON string with a status and,
     * when not successful, a message. Status is compared ignoring case, so success and SUCCESS
     * both close the screen. Any other status shows the message as a toast and keeps the screen
     * open, so the user can tap again.
     */
    public BroadcastReceiver mMessageReceiverApprover = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String result = intent.getStringExtra("result");

            // Unregisters before parsing, so even a result that fails to parse ends this listening
            // period; the next tap registers again.
            LocalBroadcastManager.getInstance(SmatQuestionDetailActivity.this).unregisterReceiver(SmatQuestionDetailActivity.this.mMessageReceiverApprover);

            try {
                // Cancelled before the JSON is read, so the progress state is cleared even when
                // parsing throws.
                StaticData.isProgressCancle();
                JSONObject jsonObject_Main = new JSONObject(result);

                if (jsonObject_Main.getString("status").equalsIgnoreCase("success")) {
                    finish();
                } else {
                    ApplicationClass.toast.ShowMsg(jsonObject_Main.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Same flow as the approver receiver, bound to the reviewer_action broadcast: it unregisters
     * first, clears progress, finishes on a case-insensitive success status and otherwise toasts
     * the message.
     */
    public BroadcastReceiver mMessageReceiverReviewer = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String result = intent.getStringExtra("result");

            LocalBroadcastManager.getInstance(SmatQuestionDetailActivity.this).unregisterReceiver(SmatQuestionDetailActivity.this.mMessageReceiverReviewer);

            try {
                StaticData.isProgressCancle();
                JSONObject jsonObject_Main = new JSONObject(result);

                if (jsonObject_Main.getString("status").equalsIgnoreCase("success")) {
                    finish();
                } else {
                    ApplicationClass.toast.ShowMsg(jsonObject_Main.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds the question cards in code and appends them to mLinearDetails, one per entry of the
     * operator-name list. Each card holds the numbered question, a 1 px divider, the area,
     * operator and answer rows, and, for a Not OK answer, a seven-row deviation block. Nothing is
     * cleared first, so a second call would add every card again below the first set.
     */
    public void Dynamic_Layout() {
        // Dimension resources are resolved to pixels once here and reused for every card, since
        // LayoutParams margins and view padding take pixel values.
        int padding_5 = getResources().getDimensionPixelSize(R.dimen._5sdp);
        int padding_135 = getResources().getDimensionPixelSize(R.dimen._135sdp);

        int textSize = getResources().getDimensionPixelSize(R.dimen._7sdp);
        int padding_3 = getResources().getDimensionPixelSize(R.dimen._3sdp);
        int textSize_8 = getResources().getDimensionPixelSize(R.dimen._10sdp);
        int padding_40 = getResources().getDimensionPixelSize(R.dimen._40sdp);
        int imgWidth = getResources().getDimensionPixelSize(R.dimen._12sdp);

        // These LayoutParams objects are shared by every view in the loop that sets them. A view
        // keeps a reference to the object it was given, so changing one of these later changes
        // every row that uses it; give a view its own copy to restyle just that view.
        LinearLayout.LayoutParams param_FF = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams param_FF_10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param_FF_10.setMargins(0, padding_5, 0, 0);

        LinearLayout.LayoutParams param_Cardview = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        param_Cardview.setMargins(padding_5, padding_5, padding_5, padding_5);

        LinearLayout.LayoutParams param_WW = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams param_Cardview_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param_Cardview_2.setMargins(padding_3, padding_3, padding_3, padding_3);

        // Label and value columns use width 0 with weights. After the wrap-content colon takes its
        // width, the rest of the row splits 40:60 between label and value. The deviation rows
        // below use 50:50 instead.
        LinearLayout.LayoutParams param_WW_20 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        param_WW_20.weight = 0.40f;

        LinearLayout.LayoutParams param_WW_60 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        param_WW_60.weight = 0.60f;
        param_WW_60.setMargins(padding_5, 0, 0, 0);

        LinearLayout.LayoutParams param_WW_50 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        param_WW_50.weight = 0.50f;
        LinearLayout.LayoutParams param_WW_50_1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        param_WW_50_1.weight = 0.50f;
        param_WW_50_1.setMargins(padding_5, 0, 0, 0);

        LinearLayout.LayoutParams param_text = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each field holds the per-question values joined by "####"
        String[] smatAreaArray = StaticData.Smat_List_Root_Array.get(position).getSmatArea().split("####");
        // String.split drops trailing empty parts. A####B gives [A, B], but A#### gives only [A],
        // so an empty last value makes that array shorter than the others.
        String[] operatorNameArray = StaticData.Smat_List_Root_Array.get(position).getOperatorName().split("####");
        String[] answerArray = StaticData.Smat_List_Root_Array.get(position).getSmatAnswer().split("####");

        // The loop count comes from the operator names. Area names, answers and questionRootArray
        // are read at the same index, so each must have at least as many entries. Otherwise an
        // index exception stops the build part way, with the cards before it already added.
        for (int i = 0; i < operatorNameArray.length; i++) {
            // Questions are numbered from 1. For i = 2 and a question named X, the header reads
            // Que:3) X.
            int QNumber = i + 1;
            // Card View
            CardView cardView = new CardView(getApplicationContext());
            cardView.setLayoutParams(param_Cardview);
            // The radius is given in pixels, so the corner curve changes with screen density,
            // unlike the sdp-based paddings.
            cardView.setRadius(25);
            cardView.setBackgroundColor(Color.WHITE);

            // Linear Main
            LinearLayout lin_Main = new LinearLayout(getApplicationContext());
            lin_Main.setOrientation(LinearLayout.VERTICAL);
            lin_Main.setPadding(padding_5, padding_5, padding_5, padding_5);
            lin_Main.setLayoutParams(param_Cardview_2);

            TextView txtQuestion = new TextView(getApplicationContext());
            txtQuestion.setTextColor(getResources().getColor(R.color.black));
            // setTextSize with a bare number uses sp, so these 16s follow the user's font scale
            // while margins stay in fixed pixels.
            txtQuestion.setTextSize(16);
            String que = "Que:" + QNumber + ")" + " " + questionRootArray.get(i).getQuestionName();
            txtQuestion.setText(que);
            txtQuestion.setLayoutParams(param_text);

            // Linear Area Name
            LinearLayout linearArea = new LinearLayout(getApplicationContext());
            linearArea.setOrientation(LinearLayout.HORIZONTAL);
            linearArea.setGravity(Gravity.CENTER);
            linearArea.setLayoutParams(param_FF);

            TextView txtLabelAreaName = new TextView(getApplicationContext());
            txtLabelAreaName.setText("Area Name");
            txtLabelAreaName.setTextColor(getResources().getColor(R.color.black));
            txtLabelAreaName.setTextSize(16);
            txtLabelAreaName.setLayoutParams(param_WW_20);

            TextView txtLabelAreaNameSeparate = new TextView(getApplicationContext());
            txtLabelAreaNameSeparate.setText(":");
            txtLabelAreaNameSeparate.setTextColor(getResources().getColor(R.color.black));
            txtLabelAreaNameSeparate.setLayoutParams(param_text);
            TextView txtAreaName = new TextView(getApplicationContext());
            txtAreaName.setTextSize(16);
            txtAreaName.setTextColor(getResources().getColor(R.color.text_light_grey));
            txtAreaName.setText(smatAreaArray[i]);
            // Values stay on one line and end in an ellipsis, so a long area name shortens instead
            // of making the row taller.
            txtAreaName.setSingleLine(true);
            txtAreaName.setEllipsize(TextUtils.TruncateAt.END);
            txtAreaName.setPadding(0, 0, padding_5, 0);
            txtAreaName.setLayoutParams(param_WW_60);

            linearArea.addView(txtLabelAreaName);
            linearArea.addView(txtLabelAreaNameSeparate);
            linearArea.addView(txtAreaName);

            // Linear Operator Name
            LinearLayout linearOperator = new LinearLayout(getApplicationContext());
            linearOperator.setOrientation(LinearLayout.HORIZONTAL);
            linearOperator.setGravity(Gravity.CENTER);
            linearOperator.setPadding(0, padding_3, 0, 0);
            linearOperator.setLayoutParams(param_FF);

            TextView txtLabelOperatorName = new TextView(getApplicationContext());
            txtLabelOperatorName.setText("Operator Name");
            txtLabelOperatorName.setTextColor(getResources().getColor(R.color.black));
            txtLabelOperatorName.setTextSize(16);
            txtLabelOperatorName.setLayoutParams(param_WW_20);

            TextView txtLabelOperatorNameSeparate = new TextView(getApplicationContext());
            txtLabelOperatorNameSeparate.setText(":");
            txtLabelOperatorNameSeparate.setTextColor(getResources().getColor(R.color.black));
            txtLabelOperatorNameSeparate.setLayoutParams(param_text);
            TextView txtOperatorName = new TextView(getApplicationContext());
            txtOperatorName.setTextSize(16);
            txtOperatorName.setTextColor(getResources().getColor(R.color.text_light_grey));
            txtOperatorName.setText(operatorNameArray[i]);
            txtOperatorName.setSingleLine(true);
            txtOperatorName.setEllipsize(TextUtils.TruncateAt.END);
            txtOperatorName.setPadding(0, 0, padding_5, 0);
            txtOperatorName.setLayoutParams(param_WW_60);

            linearOperator.addView(txtLabelOperatorName);
            linearOperator.addView(txtLabelOperatorNameSeparate);
            linearOperator.addView(txtOperatorName);

            // Linear Answer
            LinearLayout linearAnswer = new LinearLayout(getApplicationContext());
            linearAnswer.setOrientation(LinearLayout.HORIZONTAL);
            linearAnswer.setGravity(Gravity.CENTER);
            linearAnswer.setPadding(0, padding_3, 0, 0);
            linearAnswer.setLayoutParams(param_FF);

            TextView txtLabelAnswer = new TextView(getApplicationContext());
            txtLabelAnswer.setText("Answer");
            txtLabelAnswer.setTextColor(getResources().getColor(R.color.black));
            txtLabelAnswer.setTextSize(16);
            txtLabelAnswer.setLayoutParams(param_WW_20);

            TextView txtLabelAnswerSeparate = new TextView(getApplicationContext());
            txtLabelAnswerSeparate.setText(":");
            txtLabelAnswerSeparate.setTextColor(getResources().getColor(R.color.black));
            txtLabelAnswerSeparate.setLayoutParams(param_text);
            TextView txtAnswer = new TextView(getApplicationContext());
            txtAnswer.setTextSize(16);
            txtAnswer.setTypeface(Typeface.DEFAULT_BOLD);

            LinearLayout addDeviationData = null;
            boolean isAddDeviationData = false;
            // Answers are matched exactly against StaticData.OK and StaticData.N_A. Any other
            // value, including an empty middle part, is treated as Not OK, and its own text is
            // parsed as deviation data.
            if (answerArray[i].equals(StaticData.OK)) {
                txtAnswer.setText(StaticData.OK);
                txtAnswer.setTextColor(getResources().getColor(R.color.green));
            } else if (answerArray[i].equals(StaticData.N_A)) {
                txtAnswer.setText(StaticData.N_A);
                txtAnswer.setTextColor(Color.DKGRAY);
            } else {
                // The value shows StaticData.Not_OK rather than the raw answer, because in this
                // case the raw answer holds the $$-joined details.
                txtAnswer.setText(StaticData.Not_OK);
                txtAnswer.setTextColor(getResources().getColor(R.color.red));
                // A Not OK answer carries its deviation details separated by "$$"
                String[] deviation_Sub_Arr = Arrays.copyOf(answerArray[i].split("\\$\\$", -1), 7);
                // In the split just above, the -1 limit keeps trailing empty parts, and copyOf
                // fixes the length at 7, so indexes 0 to 6 below are always in range. A$$B becomes
                // A, B and five nulls, and any parts after the seventh are dropped.
                isAddDeviationData = true;
                // Linear DeviationData
                addDeviationData = new LinearLayout(getApplicationContext());
                addDeviationData.setOrientation(LinearLayout.VERTICAL);
                addDeviationData.setGravity(Gravity.CENTER);
                addDeviationData.setPadding(padding_5, padding_5, padding_5, padding_5);
                addDeviationData.setBackgroundColor(Color.parseColor("#fef3f4"));
                addDeviationData.setLayoutParams(param_FF_10);

                // Seven label/value rows follow, one per slot of deviation_Sub_Arr in order: type
                // of deviation, two immediate causes, direct/root cause, action required,
                // responsibility and target date. Changing a label without its index would
                // mislabel the stored part.
                LinearLayout linearTypeofDeviation1 = new LinearLayout(getApplicationContext());
                linearTypeofDeviation1.setOrientation(LinearLayout.HORIZONTAL);
                linearTypeofDeviation1.setGravity(Gravity.CENTER);
                linearTypeofDeviation1.setLayoutParams(param_FF);

                TextView txtLabelTypeofDeviation = new TextView(getApplicationContext());
                txtLabelTypeofDeviation.setText("Type of Deviation");
                txtLabelTypeofDeviation.setTypeface(Typeface.DEFAULT_BOLD);
                txtLabelTypeofDeviation.setTextColor(getResources().getColor(R.color.black));
                txtLabelTypeofDeviation.setTextSize(notOK_And_TextSize);
                txtLabelTypeofDeviation.setLayoutParams(param_WW_50);

                TextView txtLabelTypeofDeviationSeparate = new TextView(getApplicationContext());
                txtLabelTypeofDeviationSeparate.setText(":");
                txtLabelTypeofDeviationSeparate.setTextColor(getResources().getColor(R.color.black));
                txtLabelTypeofDeviationSeparate.setLayoutParams(param_text);
                TextView txtTypeofDeviation = new TextView(getApplicationContext());
                txtTypeofDeviation.setTextSize(notOK_And_TextSize);
                txtTypeofDeviation.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Slot 0 is the first $$-part of the answer string itself; nothing is stripped
                // from its front.
                txtTypeofDeviation.setText(deviation_Sub_Arr[0]);
                txtTypeofDeviation.setSingleLine(true);
                txtTypeofDeviation.setEllipsize(TextUtils.TruncateAt.END);
                txtTypeofDeviation.setPadding(0, 0, padding_5, 0);
                txtTypeofDeviation.setLayoutParams(param_WW_50_1);

                linearTypeofDeviation1.addView(txtLabelTypeofDeviation);
                linearTypeofDeviation1.addView(txtLabelTypeofDeviationSeparate);
                linearTypeofDeviation1.addView(txtTypeofDeviation);

                LinearLayout linearTypeofDeviation2 = new LinearLayout(getApplicationContext());
                linearTypeofDeviation2.setOrientation(LinearLayout.HORIZONTAL);
                linearTypeofDeviation2.setGravity(Gravity.CENTER);
                // Rows after the first get a small top padding; the first row sits directly on the
                // block's own padding.
                linearTypeofDeviation2.setPadding(0, padding_3, 0, 0);
                linearTypeofDeviation2.setLayoutParams(param_FF);

                TextView txtLabelTypeofDeviation2 = new TextView(getApplicationContext());
                txtLabelTypeofDeviation2.setText("Immediate Cause - 1");
                txtLabelTypeofDeviation2.setTypeface(Typeface.DEFAULT_BOLD);
                txtLabelTypeofDeviation2.setTextColor(getResources().getColor(R.color.black));
                txtLabelTypeofDeviation2.setTextSize(notOK_And_TextSize);
                txtLabelTypeofDeviation2.setLayoutParams(param_WW_50);

                TextView txtLabelTypeofDeviationSeparate2 = new TextView(getApplicationContext());
                txtLabelTypeofDeviationSeparate2.setText(":");
                txtLabelTypeofDeviationSeparate2.setTextColor(getResources().getColor(R.color.black));
                txtLabelTypeofDeviationSeparate2.setLayoutParams(param_text);
                TextView txtTypeofDeviation2 = new TextView(getApplicationContext());
                txtTypeofDeviation2.setTextSize(notOK_And_TextSize);
                txtTypeofDeviation2.setTextColor(getResources().getColor(R.color.text_light_grey));
                txtTypeofDeviation2.setText(deviation_Sub_Arr[1]);
                txtTypeofDeviation2.setSingleLine(true);
                txtTypeofDeviation2.setEllipsize(TextUtils.TruncateAt.END);
                txtTypeofDeviation2.setPadding(0, 0, padding_5, 0);
                txtTypeofDeviation2.setLayoutParams(param_WW_50_1);

                linearTypeofDeviation2.addView(txtLabelTypeofDeviation2);
                linearTypeofDeviation2.addView(txtLabelTypeofDeviationSeparate2);
                linearTypeofDeviation2.addView(txtTypeofDeviation2);

                LinearLayout linearTypeofDeviation3 = new LinearLayout(getApplicationContext());
                linearTypeofDeviation3.setOrientation(LinearLayout.HORIZONTAL);
                linearTypeofDeviation3.setGravity(Gravity.CENTER);
                linearTypeofDeviation3.setPadding(0, padding_3, 0, 0);
                linearTypeofDeviation3.setLayoutParams(param_FF);

                TextView txtLabelTypeofDeviation3 = new TextView(getApplicationContext());
                txtLabelTypeofDeviation3.setText("Immediate Cause - 2");
                txtLabelTypeofDeviation3.setTypeface(Typeface.DEFAULT_BOLD);
                txtLabelTypeofDeviation3.setTextColor(getResources().getColor(R.color.black));
                txtLabelTypeofDeviation3.setTextSize(notOK_And_TextSize);
                txtLabelTypeofDeviation3.setLayoutParams(param_WW_50);

                TextView txtLabelTypeofDeviationSeparate3 = new TextView(getApplicationContext());
                txtLabelTypeofDeviationSeparate3.setText(":");
                txtLabelTypeofDeviationSeparate3.setTextColor(getResources().getColor(R.color.black));
                txtLabelTypeofDeviationSeparate3.setLayoutParams(param_text);
                TextView txtTypeofDeviation3 = new TextView(getApplicationContext());
                txtTypeofDeviation3.setTextSize(notOK_And_TextSize);
                txtTypeofDeviation3.setTextColor(getResources().getColor(R.color.text_light_grey));
                txtTypeofDeviation3.setText(deviation_Sub_Arr[2]);
                txtTypeofDeviation3.setSingleLine(true);
                txtTypeofDeviation3.setEllipsize(TextUtils.TruncateAt.END);
                txtTypeofDeviation3.setPadding(0, 0, padding_5, 0);
                txtTypeofDeviation3.setLayoutParams(param_WW_50_1);

                linearTypeofDeviation3.addView(txtLabelTypeofDeviation3);
                linearTypeofDeviation3.addView(txtLabelTypeofDeviationSeparate3);
                linearTypeofDeviation3.addView(txtTypeofDeviation3);

                LinearLayout linearTypeofDeviation4 = new LinearLayout(getApplicationContext());
                linearTypeofDeviation4.setOrientation(LinearLayout.HORIZONTAL);
                linearTypeofDeviation4.setGravity(Gravity.CENTER);
                linearTypeofDeviation4.setPadding(0, padding_3, 0, 0);
                linearTypeofDeviation4.setLayoutParams(param_FF);

                TextView txtLabelTypeofDeviation4 = new TextView(getApplicationContext());
                txtLabelTypeofDeviation4.setText("Direct/Root Cause");
                txtLabelTypeofDeviation4.setTypeface(Typeface.DEFAULT_BOLD);
                txtLabelTypeofDeviation4.setTextColor(getResources().getColor(R.color.black));
                txtLabelTypeofDeviation4.setTextSize(notOK_And_TextSize);
                txtLabelTypeofDeviation4.setLayoutParams(param_WW_50);

                TextView txtLabelTypeofDeviationSeparate4 = new TextView(getApplicationContext());
                txtLabelTypeofDeviationSeparate4.setText(":");
                txtLabelTypeofDeviationSeparate4.setTextColor(getResources().getColor(R.color.black));
                txtLabelTypeofDeviationSeparate4.setLayoutParams(param_text);
                TextView txtTypeofDeviation4 = new TextView(getApplicationContext());
                txtTypeofDeviation4.setTextSize(notOK_And_TextSize);
                txtTypeofDeviation4.setTextColor(getResources().getColor(R.color.text_light_grey));
                txtTypeofDeviation4.setText(deviation_Sub_Arr[3]);
                txtTypeofDeviation4.setSingleLine(true);
                txtTypeofDeviation4.setEllipsize(TextUtils.TruncateAt.END);
                txtTypeofDeviation4.setPadding(0, 0, padding_5, 0);
                txtTypeofDeviation4.setLayoutParams(param_WW_50_1);

                linearTypeofDeviation4.addView(txtLabelTypeofDeviation4);
                linearTypeofDeviation4.addView(txtLabelTypeofDeviationSeparate4);
                linearTypeofDeviation4.addView(txtTypeofDeviation4);

                LinearLayout linearTypeofDeviation5 = new LinearLayout(getApplicationContext());
                linearTypeofDeviation5.setOrientation(LinearLayout.HORIZONTAL);
                linearTypeofDeviation5.setGravity(Gravity.CENTER);
                linearTypeofDeviation5.setPadding(0, padding_3, 0, 0);
                linearTypeofDeviation5.setLayoutParams(param_FF);

                TextView txtLabelTypeofDeviation5 = new TextView(getApplicationContext());
                txtLabelTypeofDeviation5.setText("Action Require");
                txtLabelTypeofDeviation5.setTypeface(Typeface.DEFAULT_BOLD);
                txtLabelTypeofDeviation5.setTextColor(getResources().getColor(R.color.black));
                txtLabelTypeofDeviation5.setTextSize(notOK_And_TextSize);
                txtLabelTypeofDeviation5.setLayoutParams(param_WW_50);

                TextView txtLabelTypeofDeviationSeparate5 = new TextView(getApplicationContext());
                txtLabelTypeofDeviationSeparate5.setText(":");
                txtLabelTypeofDeviationSeparate5.setTextColor(getResources().getColor(R.color.black));
                txtLabelTypeofDeviationSeparate5.setLayoutParams(param_text);
                TextView txtTypeofDeviation5 = new TextView(getApplicationContext());
                txtTypeofDeviation5.setTextSize(notOK_And_TextSize);
                txtTypeofDeviation5.setTextColor(getResources().getColor(R.color.text_light_grey));
                txtTypeofDeviation5.setText(deviation_Sub_Arr[4]);
                txtTypeofDeviation5.setSingleLine(true);
                txtTypeofDeviation5.setEllipsize(TextUtils.TruncateAt.END);
                txtTypeofDeviation5.setPadding(0, 0, padding_5, 0);
                txtTypeofDeviation5.setLayoutParams(param_WW_50_1);

                linearTypeofDeviation5.addView(txtLabelTypeofDeviation5);
                linearTypeofDeviation5.addView(txtLabelTypeofDeviationSeparate5);
                linearTypeofDeviation5.addView(txtTypeofDeviation5);

                LinearLayout linearTypeofDeviation6 = new LinearLayout(getApplicationContext());
                linearTypeofDeviation6.setOrientation(LinearLayout.HORIZONTAL);
                linearTypeofDeviation6.setGravity(Gravity.CENTER);
                linearTypeofDeviation6.setPadding(0, padding_3, 0, 0);
                linearTypeofDeviation6.setLayoutParams(param_FF);

                TextView txtLabelTypeofDeviation6 = new TextView(getApplicationContext());
                txtLabelTypeofDeviation6.setText("Responsibility");
                txtLabelTypeofDeviation6.setTypeface(Typeface.DEFAULT_BOLD);
                txtLabelTypeofDeviation6.setTextColor(getResources().getColor(R.color.black));
                txtLabelTypeofDeviation6.setTextSize(notOK_And_TextSize);
                txtLabelTypeofDeviation6.setLayoutParams(param_WW_50);

                TextView txtLabelTypeofDeviationSeparate6 = new TextView(getApplicationContext());
                txtLabelTypeofDeviationSeparate6.setText(":");
                txtLabelTypeofDeviationSeparate6.setTextColor(getResources().getColor(R.color.black));
                txtLabelTypeofDeviationSeparate6.setLayoutParams(param_text);
                TextView txtTypeofDeviation6 = new TextView(getApplicationContext());
                txtTypeofDeviation6.setTextSize(notOK_And_TextSize);
                txtTypeofDeviation6.setTextColor(getResources().getColor(R.color.text_light_grey));
                txtTypeofDeviation6.setText(deviation_Sub_Arr[5]);
                txtTypeofDeviation6.setSingleLine(true);
                txtTypeofDeviation6.setEllipsize(TextUtils.TruncateAt.END);
                txtTypeofDeviation6.setPadding(0, 0, padding_5, 0);
                txtTypeofDeviation6.setLayoutParams(param_WW_50_1);

                linearTypeofDeviation6.addView(txtLabelTypeofDeviation6);
                linearTypeofDeviation6.addView(txtLabelTypeofDeviationSeparate6);
                linearTypeofDeviation6.addView(txtTypeofDeviation6);

                LinearLayout linearTypeofDeviation7 = new LinearLayout(getApplicationContext());
                linearTypeofDeviation7.setOrientation(LinearLayout.HORIZONTAL);
                linearTypeofDeviation7.setGravity(Gravity.CENTER);
                linearTypeofDeviation7.setPadding(0, padding_3, 0, 0);
                linearTypeofDeviation7.setLayoutParams(param_FF);

                TextView txtLabelTypeofDeviation7 = new TextView(getApplicationContext());
                txtLabelTypeofDeviation7.setText("Target Date");
                txtLabelTypeofDeviation7.setTypeface(Typeface.DEFAULT_BOLD);
                txtLabelTypeofDeviation7.setTextColor(getResources().getColor(R.color.black));
                txtLabelTypeofDeviation7.setTextSize(notOK_And_TextSize);
                txtLabelTypeofDeviation7.setLayoutParams(param_WW_50);

                TextView txtLabelTypeofDeviationSeparate7 = new TextView(getApplicationContext());
                txtLabelTypeofDeviationSeparate7.setText(":");
                txtLabelTypeofDeviationSeparate7.setTextColor(getResources().getColor(R.color.black));
                txtLabelTypeofDeviationSeparate7.setLayoutParams(param_text);
                TextView txtTypeofDeviation7 = new TextView(getApplicationContext());
                txtTypeofDeviation7.setTextSize(notOK_And_TextSize);
                txtTypeofDeviation7.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Slot 6 is the last one kept. When fewer than seven parts arrive, this and the
                // other trailing slots are null, and TextView shows null as empty text, so those
                // rows show only the label.
                txtTypeofDeviation7.setText(deviation_Sub_Arr[6]);
                txtTypeofDeviation7.setSingleLine(true);
                txtTypeofDeviation7.setEllipsize(TextUtils.TruncateAt.END);
                txtTypeofDeviation7.setPadding(0, 0, padding_5, 0);
                txtTypeofDeviation7.setLayoutParams(param_WW_50_1);

                linearTypeofDeviation7.addView(txtLabelTypeofDeviation7);
                linearTypeofDeviation7.addView(txtLabelTypeofDeviationSeparate7);
                linearTypeofDeviation7.addView(txtTypeofDeviation7);

                // Rows are added in slot order, so the block reads top to bottom in the same order
                // as deviation_Sub_Arr.
                addDeviationData.addView(linearTypeofDeviation1);
                addDeviationData.addView(linearTypeofDeviation2);
                addDeviationData.addView(linearTypeofDeviation3);
                addDeviationData.addView(linearTypeofDeviation4);
                addDeviationData.addView(linearTypeofDeviation5);
                addDeviationData.addView(linearTypeofDeviation6);
                addDeviationData.addView(linearTypeofDeviation7);
            }

            // Set after the branch so all three answer kinds share the same single-line value
            // column with the 60 percent weight.
            txtAnswer.setSingleLine(true);
            txtAnswer.setPadding(0, 0, padding_5, 0);
            txtAnswer.setLayoutParams(param_WW_60);

            linearAnswer.addView(txtLabelAnswer);
            linearAnswer.addView(txtLabelAnswerSeparate);
            linearAnswer.addView(txtAnswer);

            // The divider is a 1 px line under the question; its 10 and 20 margins are raw pixels,
            // not sdp values.
            View view = new View(getApplicationContext());
            LinearLayout.LayoutParams param_View = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            param_View.setMargins(0, 10, 0, 20);

            view.setLayoutParams(param_View);
            view.setBackgroundColor(getResources().getColor(R.color.text_light_grey));

            lin_Main.addView(txtQuestion);
            lin_Main.addView(view);
            lin_Main.addView(linearArea);
            lin_Main.addView(linearOperator);
            lin_Main.addView(linearAnswer);
            // Only Not OK cards get the deviation block. addDeviationData is null for the other
            // answers, which is why the flag guards this addView.
            if (isAddDeviationData == true) {
                lin_Main.addView(addDeviationData);
            }
            cardView.addView(lin_Main);
            // Cards are appended in question order after whatever mLinearDetails already holds.
            mLinearDetails.addView(cardView);
        }
    }


    /**
     * Requests the question list for the line_id extra, using the stored authorization and user
     * id, and shows progress until Retrofit calls back. Both callbacks clear the progress first,
     * so it never stays on screen after a reply or a failure.
     */
    private void doSmatQuestionListApiCall() {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        StaticData.isProgressShow(SmatQuestionDetailActivity.this, getResources().getString(R.string.please_wait));
        Log.v("user id", ApplicationClass.preference.get_user_id());
        // line_id is read from the intent here rather than kept from onCreate; a missing extra is
        // passed along as null.
        Call<Smat_Question_Main_Model> call = apiInterface.Get_Smat_Question_List(
                ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id(),
                getIntent().getStringExtra("line_id"));

        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so Dynamic_Layout can create and add views directly.
        call.enqueue(new Callback<Smat_Question_Main_Model>() {
            @Override
            public void onResponse(Call<Smat_Question_Main_Model> call, Response<Smat_Question_Main_Model> response) {

                StaticData.isProgressCancle();

                // A non-2xx response has a null body, so nothing is shown for it.
                if (response.body() == null) {
                    return;
                }
                // Unlike the action receivers, this check is case-sensitive: the cards are built
                // only when the status is exactly success.
                if (response.body().getStatus().equals("success")) {

                    // The response list replaces the field before Dynamic_Layout reads it. An
                    // empty root list leaves the screen with no cards and no message.
                    questionRootArray = response.body().getRoot();

                    if (questionRootArray.size() > 0) {
                        Dynamic_Layout();
                    }

                } else {
                    // A non-success status shows the server-supplied message, and no cards are
                    // built.
                    ApplicationClass.toast.ShowMsg(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<Smat_Question_Main_Model> call, Throwable t) {
                // A network or conversion failure only clears the progress. No message is shown
                // and the card area stays empty.
                StaticData.isProgressCancle();
            }
        });

    }
}
