/*
 * Shows one entry's checklist answers and lets an approver or reviewer act on it. onCreate chooses
 * which button row to show from the "Activity" extra, then fetches the question list for the
 * "line_id" extra. When that reply succeeds, Dynamic_Layout builds one card per "####"-separated
 * answer. Each card pairs the fetched questions with the operator name and answer strings of the
 * item at position in the shared StaticData.Emat_List_Root_Array. A button tap sends a status
 * through a StaticData helper and listens for a local broadcast reply, which closes the screen on
 * success or shows the server message otherwise.
 */
package com.privitix.useatharidwar.screens.emat;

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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.EmatQuestionRootModel;
import com.privitix.useatharidwar.model.EmatQuestionSubRoot;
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

/**
 * A single onClick serves the five views given this listener in initialization, so any new
 * clickable view needs both a setOnClickListener call and a case there.
 */
public class EmatQuestionDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * mLinearDetails receives the generated cards; the other two rows hold the approver and
     * reviewer buttons, and at most one of them is made visible.
     */
    LinearLayout mLinearDetails, mLinearButtonsApprover, mLinearButtonsReviewer;
    TextView txt_action_bar_title;
    /**
     * emat_id is read from the "Smat_id" extra, but the action requests take their id from
     * StaticData.Emat_List_Root_Array at position instead.
     */
    String emat_id, emat_Sub_type;
    /**
     * Starts empty and is replaced by the root list of a successful response; Dynamic_Layout reads
     * it with the same index i it uses for the split answer strings.
     */
    List<EmatQuestionSubRoot> questionRootArray = new ArrayList<>();
    /**
     * Index into StaticData.Emat_List_Root_Array; the card content and both action requests read
     * the item at this index, so that shared list must still hold the launching item.
     */
    int position;
    ImageView iv_home_;

    Button btn_Approve, btn_Reject, btn_Good, btn_Bad;
    /**
     * Passed to setTextSize(float), so it is a size in scaled pixels for every label and value in
     * the not-OK block.
     */
    int notOK_And_TextSize = 13;


    /**
     * Order matters: setContentView must run before initialization so findViewById finds the
     * views, and the list request goes last so every container exists before its reply builds
     * cards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emat_question_detail);

        initialization();

        Intent intent = getIntent();
        emat_id = intent.getStringExtra("Smat_id");
        emat_Sub_type=intent.getStringExtra("Sub_Type");
        // The extra must be a string of digits, e.g. "3" gives 3; a missing extra, an int extra
        // (getStringExtra then returns null) or non-numeric text throws NumberFormatException and
        // the screen fails to open.
        position = Integer.parseInt(intent.getStringExtra("position"));

        txt_action_bar_title = findViewById(R.id.tvTitle);
        // With Sub_Type "Weekly" the title reads "EMAT - Weekly"; a missing extra shows "EMAT -
        // null".
        txt_action_bar_title.setText("EMAT" + " - " + emat_Sub_type);

        doSmatQuestionListApiCall();
    }


    /**
     * Looks up the views, attaches click handling, and picks the visible button row from the
     * "Activity" extra, which must be present because equals is called on it directly.
     */
    private void initialization() {
        mLinearDetails = findViewById(R.id.mLinearDetails);
        mLinearButtonsApprover = findViewById(R.id.mLinearButtonsApprover);
        mLinearButtonsReviewer = findViewById(R.id.mLinearButtonsReviewer);

        btn_Approve = findViewById(R.id.btn_Approve);
        btn_Reject = findViewById(R.id.btn_Reject);
        btn_Approve.setOnClickListener(this);
        btn_Reject.setOnClickListener(this);

        btn_Good = findViewById(R.id.btn_Good);
        btn_Bad = findViewById(R.id.btn_Bad);
        iv_home_ = findViewById(R.id.ivHome);
        btn_Good.setOnClickListener(this);
        btn_Bad.setOnClickListener(this);
        iv_home_.setOnClickListener(this);

        Intent intent = getIntent();
        String activity = intent.getStringExtra("Activity");
        if (activity.equals("Approver")) {
            mLinearButtonsApprover.setVisibility(View.VISIBLE);
            mLinearButtonsReviewer.setVisibility(View.GONE);

            // Any non-empty StaticData.status_approver hides both approver buttons while their row
            // stays visible, so the screen becomes view-only for the approver.
            if (!StaticData.status_approver.equals("")) {
                btn_Approve.setVisibility(View.GONE);
                btn_Reject.setVisibility(View.GONE);
            }
        } else if (activity.equals("Reviewer")) {
            mLinearButtonsApprover.setVisibility(View.GONE);
            mLinearButtonsReviewer.setVisibility(View.VISIBLE);

            // The reviewer case mirrors the approver one but checks
            // StaticData.status_approver_review instead.
            if (!StaticData.status_approver_review.equals("")) {
                btn_Good.setVisibility(View.GONE);
                btn_Bad.setVisibility(View.GONE);
            }
        } else if (activity.equals("Done")) {
            // "Done" hides both rows; any other value matches no branch and leaves both rows with
            // the visibility set in the layout file.
            mLinearButtonsApprover.setVisibility(View.GONE);
            mLinearButtonsReviewer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Each button sends a fixed lowercase status word; the home icon just goes back without
        // sending anything.
        switch (view.getId()) {
            // Approver details
            case R.id.btn_Approve:
                doPostApproverActionApiCall("approve");
                break;
            case R.id.btn_Reject:
                doPostApproverActionApiCall("reject");
                break;

            // Reviewer details
            case R.id.btn_Good:
                doPostReviewerActionApiCall("good");
                break;
            case R.id.btn_Bad:
                doPostReviewerActionApiCall("bad");
                break;

            case R.id.ivHome:
                // Goes back like the system back key, so the previous screen is shown again and
                // nothing is posted.
                super.onBackPressed();
                break;
        }

    }

    // Approver Action
    public void doPostApproverActionApiCall(String status) {
        // Uses the id of the shared list item at position, not the emat_id extra, plus the stored
        // user id and the given status word.
        StaticData.Approver_Emat_Action_Api(EmatQuestionDetailActivity.this, ApplicationClass.preference.get_user_id(), StaticData.Emat_List_Root_Array.get(position).getEmatId(), status);
        // The receiver is registered after the request is started. Each tap registers it again,
        // and the first reply removes every registration of it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiverApprover, new IntentFilter("approver_action"));
    }

    /**
     * Handles the one "approver_action" reply and unregisters itself first, so a later broadcast
     * on that action is ignored unless another tap registers it again.
     */
    public BroadcastReceiver mMessageReceiverApprover = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String result = intent.getStringExtra("result");
            LocalBroadcastManager.getInstance(EmatQuestionDetailActivity.this).unregisterReceiver(mMessageReceiverApprover);
            // The progress dialog is dismissed before parsing, so it closes even when the reply
            // cannot be read.
            StaticData.isProgressCancle();// for progress dialog
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The status check ignores case, so "Success" or "SUCCESS" also closes the screen;
                // any other value keeps it open and shows the server's message text.
                if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                    finish();
                } else {
                    ApplicationClass.toast.ShowMsg(jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    // Reviewer Action
    public void doPostReviewerActionApiCall(String status) {
        // Same flow as the approver action, but through the reviewer helper with "good" or "bad".
        StaticData.Reviewer_Emat_Action_Api(EmatQuestionDetailActivity.this, ApplicationClass.preference.get_user_id(), StaticData.Emat_List_Root_Array.get(position).getEmatId(), status);
        // Listens on "reviewer_action"; the same re-registration rule as the approver receiver
        // applies here.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiverReviewer, new IntentFilter("reviewer_action"));
    }

    /**
     * Mirror of the approver receiver for reviewer replies: success finishes the activity,
     * anything else shows the message, and a parse failure is only logged.
     */
    public BroadcastReceiver mMessageReceiverReviewer = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String result = intent.getStringExtra("result");
            LocalBroadcastManager.getInstance(EmatQuestionDetailActivity.this).unregisterReceiver(mMessageReceiverReviewer);
            StaticData.isProgressCancle();// for progress dialog
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                    finish();
                } else {
                    ApplicationClass.toast.ShowMsg(jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Builds and appends one card per "####"-separated operator name of the current list item. It
     * must only run after questionRootArray has been filled, because card i reads question group
     * i.
     */
    public void Dynamic_Layout() {
        // getDimensionPixelSize already returns whole pixels for the current screen density, so
        // these margins and paddings are device pixels.
        int margin_all_5 = (int) getResources().getDimensionPixelSize(R.dimen._5sdp);
        getResources().getDimensionPixelSize(R.dimen._135sdp);
        getResources().getDimensionPixelSize(R.dimen._7sdp);
        int margin_all_3 = (int) getResources().getDimensionPixelSize(R.dimen._3sdp);
        getResources().getDimensionPixelSize(R.dimen._10sdp);
        getResources().getDimensionPixelSize(R.dimen._40sdp);
        getResources().getDimensionPixelSize(R.dimen._12sdp);


        // Parameter for LinearLayout (int width, int height)
        LinearLayout.LayoutParams ll_width_height = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Each LayoutParams object is shared by every view it is given to, across all cards, so
        // changing one object's margins or weight changes every view that uses it.
        LinearLayout.LayoutParams ll_matchwidth_wrapheight = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_matchwidth_wrapheight.setMargins(0, margin_all_5, 0, 0);

        LinearLayout.LayoutParams ll_matchparent_matchparent = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ll_matchparent_matchparent.setMargins(margin_all_5, margin_all_5, margin_all_5, margin_all_5);

        LinearLayout.LayoutParams ll_wrap_wrap = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams ll_matchwidth_wrapheight_all_margin_3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_matchwidth_wrapheight_all_margin_3.setMargins(margin_all_3, margin_all_3, margin_all_3, margin_all_3);

        // Width 0 with a weight splits the space the row has left after the wrap-width colon, 40%
        // to the label and 60% to the value in the operator row.
        LinearLayout.LayoutParams ll_wrapheight_matchwidth_weight04 = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_wrapheight_matchwidth_weight04.weight = 0.40f;

        LinearLayout.LayoutParams ll_wrapheight_matchwidth_weight06 = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_wrapheight_matchwidth_weight06.weight = 0.60f;
        ll_wrapheight_matchwidth_weight06.setMargins(margin_all_5, 0, 0, 0);

        // The not-OK rows split their leftover width evenly; the value side also gets a 5sdp left
        // margin to sit apart from the colon.
        LinearLayout.LayoutParams ll_wrapheight_matchwidth_weight05 = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_wrapheight_matchwidth_weight05.weight = 0.50f;

        LinearLayout.LayoutParams ll_wrapheight_matchwidth_weight_05_margin = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_wrapheight_matchwidth_weight_05_margin.weight = 0.50f;
        ll_wrapheight_matchwidth_weight_05_margin.setMargins(margin_all_5, 0, 0, 0);


        LinearLayout.LayoutParams ll_wrapheight_wrapwidth = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        // The two "####" strings are parallel: entry i of the operator names goes with entry i of
        // the answers and with question group i. For example "A####B" gives two cards. Trailing
        // empty entries are dropped by split, so "A####" gives only one.
        String[] result_32 = StaticData.Emat_List_Root_Array.get(position).getOperatorName().split("####");
        String[] result_16 = StaticData.Emat_List_Root_Array.get(position).getEmatAnswer().split("####");

        // The card count comes from the operator names alone, so the answer array and
        // questionRootArray must have at least as many entries, or indexing throws.
        for (int i = 0; i < result_32.length; i++) {
            /*--------------- card view-------------*/
            CardView cardView = new CardView(getApplicationContext());
            // The card takes the 5sdp all-round margin and fills the parent width.
            cardView.setLayoutParams(ll_matchparent_matchparent);
            // Radius in pixels, not a dimension resource, so the rounding looks smaller on denser
            // screens.
            cardView.setRadius(25);
            cardView.setBackgroundColor(Color.WHITE);

            /*---------------- Parent Liner Layout -----------------*/
            LinearLayout LL_Parent = new LinearLayout(getApplicationContext());
            LL_Parent.setOrientation(LinearLayout.VERTICAL);
            LL_Parent.setPadding(margin_all_5, margin_all_5, margin_all_5, margin_all_5);
            LL_Parent.setLayoutParams(ll_matchwidth_wrapheight_all_margin_3);

            // Question Name
            TextView tv_que_name = new TextView(getApplicationContext());
            tv_que_name.setTextColor(getResources().getColor(R.color.black));
            tv_que_name.setTextSize(16);
            // Numbering starts at 1, e.g. i = 0 with group name "Safety" shows "Que:1) Safety".
            String que_name = "Que:" + (i + 1) + ") " + questionRootArray.get(i).getTabName();
            tv_que_name.setText(que_name);
            tv_que_name.setLayoutParams(ll_wrap_wrap);


            // operator Name
            LinearLayout LL_operator_name = new LinearLayout(getApplicationContext());
            LL_operator_name.setOrientation(LinearLayout.HORIZONTAL);
            LL_operator_name.setGravity(Gravity.CENTER);
            LL_operator_name.setPadding(0, margin_all_3, 0, 0);
            LL_operator_name.setLayoutParams(ll_width_height);

            TextView tv_OperatorName = new TextView(getApplicationContext());
            tv_OperatorName.setText("Operator Name");
            tv_OperatorName.setTextColor(getResources().getColor(R.color.black));
            tv_OperatorName.setTextSize(16);
            tv_OperatorName.setLayoutParams(ll_wrapheight_matchwidth_weight04);

            // colon
            TextView tv_colonOperatorName = new TextView(getApplicationContext());
            tv_colonOperatorName.setText(":");
            tv_colonOperatorName.setTextColor(getResources().getColor(R.color.black));
            tv_colonOperatorName.setLayoutParams(ll_wrapheight_wrapwidth);

            // Operator Name
            TextView tv = new TextView(getApplicationContext());
            tv.setTextSize(16);
            tv.setTextColor(getResources().getColor(R.color.text_light_grey));
            tv.setText(result_32[i]);
            // Long operator names are kept on one line and cut with an ellipsis at the end, so
            // every card row keeps the same height.
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setPadding(0, 0, margin_all_5, 0);
            tv.setLayoutParams(ll_wrapheight_matchwidth_weight06);


            LL_operator_name.addView(tv_OperatorName);
            LL_operator_name.addView(tv_colonOperatorName);
            LL_operator_name.addView(tv);


            LinearLayout LL_all_Checkbox = new LinearLayout(getApplicationContext());
            LL_all_Checkbox.setOrientation(LinearLayout.VERTICAL);
            LL_all_Checkbox.setPadding(0, margin_all_3, 0, 0);
            LL_all_Checkbox.setLayoutParams(ll_width_height);

            // LL_notOk stays null unless the answer is a not-OK record; mNotOK guards the later
            // addView so a null view is never added.
            boolean mNotOK = false;
            LinearLayout LL_notOk = null;

            // The comparison ignores case. An answer equal to StaticData.False lists the group's
            // questions with none checked; any other answer is treated as a "$$" record.
            if (result_16[i].equalsIgnoreCase(StaticData.False)) {
                for (int j = 0; j < questionRootArray.get(i).getQuestionList().size(); j++) {
                    // The checkboxes use the activity as context so they take its theme, while the
                    // other generated views use the application context.
                    CheckBox Defult_checkBox = new CheckBox(EmatQuestionDetailActivity.this);
                    Defult_checkBox.setText(questionRootArray.get(i).getQuestionList().get(j).getQuestionName());
                    Defult_checkBox.setTag(questionRootArray.get(i).getQuestionList().get(j).getQuestionId());
                    // Disabled boxes only display the recorded state; a tap cannot change them,
                    // and nothing reads them back.
                    Defult_checkBox.setEnabled(false);
                    LL_all_Checkbox.addView(Defult_checkBox);
                }
            } else {
                // Marks this card as carrying the extra details block added at the end of the loop
                // body.
                mNotOK = true;
                // A not-OK answer is a "$$"-separated record read by fixed position. Index 0 is
                // the deviation type, 1 and 2 the immediate causes, 3 the direct/root cause, 4 the
                // action, 5 the responsibility, 6 the target date and 7 the checked question ids.
                // A record with fewer than eight parts throws ArrayIndexOutOfBoundsException.
                // Trailing empty parts are kept, so a blank last field still yields an entry.
                String[] result_16_2 = result_16[i].split("\\$\\$", -1);


                // Not Ok details
                LL_notOk = new LinearLayout(getApplicationContext());
                LL_notOk.setOrientation(LinearLayout.VERTICAL);
                LL_notOk.setGravity(Gravity.CENTER);
                LL_notOk.setPadding(margin_all_5, margin_all_5, margin_all_5, margin_all_5);
                // A fixed pale background sets the not-OK details apart from the rest of the card.
                LL_notOk.setBackgroundColor(Color.parseColor("#fef3f4"));
                LL_notOk.setLayoutParams(ll_matchwidth_wrapheight);

                // Type of Deviation
                LinearLayout LL_type_of_Deviation = new LinearLayout(getApplicationContext());
                // Every detail row below follows this pattern: bold label at half weight, a
                // wrap-width colon, then the single-line, ellipsized value at half weight with a
                // left margin.
                LL_type_of_Deviation.setOrientation(LinearLayout.HORIZONTAL);
                LL_type_of_Deviation.setGravity(Gravity.CENTER);
                LL_type_of_Deviation.setLayoutParams(ll_width_height);

                TextView tv_TypeofDeviation = new TextView(getApplicationContext());
                tv_TypeofDeviation.setText("Type of Deviation");
                tv_TypeofDeviation.setTypeface(Typeface.DEFAULT_BOLD);
                tv_TypeofDeviation.setTextColor(getResources().getColor(R.color.black));
                tv_TypeofDeviation.setTextSize(notOK_And_TextSize);
                tv_TypeofDeviation.setLayoutParams(ll_wrapheight_matchwidth_weight05);

                // colon
                TextView tv_colonTypeofDeviation = new TextView(getApplicationContext());
                tv_colonTypeofDeviation.setText(":");
                tv_colonTypeofDeviation.setTextColor(getResources().getColor(R.color.black));
                tv_colonTypeofDeviation.setLayoutParams(ll_wrapheight_wrapwidth);


                // DeviationName
                TextView tv_DeviationName = new TextView(getApplicationContext());
                tv_DeviationName.setTextSize(notOK_And_TextSize);
                tv_DeviationName.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Index 0 of the record; the existing note above gives the meaning of each index.
                tv_DeviationName.setText(result_16_2[0]);
                tv_DeviationName.setSingleLine(true);
                tv_DeviationName.setEllipsize(TextUtils.TruncateAt.END);
                tv_DeviationName.setPadding(0, 0, margin_all_5, 0);
                tv_DeviationName.setLayoutParams(ll_wrapheight_matchwidth_weight_05_margin);

                LL_type_of_Deviation.addView(tv_TypeofDeviation);
                LL_type_of_Deviation.addView(tv_colonTypeofDeviation);
                LL_type_of_Deviation.addView(tv_DeviationName);


                // Immediate Cause 1
                LinearLayout LL_Immediate_Cause1 = new LinearLayout(getApplicationContext());
                LL_Immediate_Cause1.setOrientation(LinearLayout.HORIZONTAL);
                LL_Immediate_Cause1.setGravity(Gravity.CENTER);
                LL_Immediate_Cause1.setPadding(0, margin_all_3, 0, 0);
                LL_Immediate_Cause1.setLayoutParams(ll_width_height);

                TextView tv_ImmediateCause_1 = new TextView(getApplicationContext());
                tv_ImmediateCause_1.setText("Immediate Cause - 1");
                tv_ImmediateCause_1.setTypeface(Typeface.DEFAULT_BOLD);
                tv_ImmediateCause_1.setTextColor(getResources().getColor(R.color.black));
                tv_ImmediateCause_1.setTextSize(notOK_And_TextSize);
                tv_ImmediateCause_1.setLayoutParams(ll_wrapheight_matchwidth_weight05);

                // colon
                TextView tv_colonImmediateCause_1 = new TextView(getApplicationContext());
                tv_colonImmediateCause_1.setText(":");
                tv_colonImmediateCause_1.setTextColor(getResources().getColor(R.color.black));
                tv_colonImmediateCause_1.setLayoutParams(ll_wrapheight_wrapwidth);

                // Immediate Cause_1 Name
                TextView tv_ImmediateCauseName_1 = new TextView(getApplicationContext());
                tv_ImmediateCauseName_1.setTextSize(notOK_And_TextSize);
                tv_ImmediateCauseName_1.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Index 1 of the record.
                tv_ImmediateCauseName_1.setText(result_16_2[1]);
                tv_ImmediateCauseName_1.setSingleLine(true);
                tv_ImmediateCauseName_1.setEllipsize(TextUtils.TruncateAt.END);
                tv_ImmediateCauseName_1.setPadding(0, 0, margin_all_5, 0);
                tv_ImmediateCauseName_1.setLayoutParams(ll_wrapheight_matchwidth_weight_05_margin);

                LL_Immediate_Cause1.addView(tv_ImmediateCause_1);
                LL_Immediate_Cause1.addView(tv_colonImmediateCause_1);
                LL_Immediate_Cause1.addView(tv_ImmediateCauseName_1);


                // Immediate Cause 2
                LinearLayout LL_Immediate_Cause2 = new LinearLayout(getApplicationContext());
                LL_Immediate_Cause2.setOrientation(LinearLayout.HORIZONTAL);
                LL_Immediate_Cause2.setGravity(Gravity.CENTER);
                LL_Immediate_Cause2.setPadding(0, margin_all_3, 0, 0);
                LL_Immediate_Cause2.setLayoutParams(ll_width_height);

                TextView tv_ImmediateCause2 = new TextView(getApplicationContext());
                tv_ImmediateCause2.setText("Immediate Cause - 2");
                tv_ImmediateCause2.setTypeface(Typeface.DEFAULT_BOLD);
                tv_ImmediateCause2.setTextColor(getResources().getColor(R.color.black));
                tv_ImmediateCause2.setTextSize(notOK_And_TextSize);
                tv_ImmediateCause2.setLayoutParams(ll_wrapheight_matchwidth_weight05);

                // colon
                TextView tv_colonImmediateCause2 = new TextView(getApplicationContext());
                tv_colonImmediateCause2.setText(":");
                tv_colonImmediateCause2.setTextColor(getResources().getColor(R.color.black));
                tv_colonImmediateCause2.setLayoutParams(ll_wrapheight_wrapwidth);

                // Immediate Cause_2 Name
                TextView tv_ImmediateCauseName_2 = new TextView(getApplicationContext());
                tv_ImmediateCauseName_2.setTextSize(notOK_And_TextSize);
                tv_ImmediateCauseName_2.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Index 2 of the record.
                tv_ImmediateCauseName_2.setText(result_16_2[2]);
                tv_ImmediateCauseName_2.setSingleLine(true);
                tv_ImmediateCauseName_2.setEllipsize(TextUtils.TruncateAt.END);
                tv_ImmediateCauseName_2.setPadding(0, 0, margin_all_5, 0);
                tv_ImmediateCauseName_2.setLayoutParams(ll_wrapheight_matchwidth_weight_05_margin);

                LL_Immediate_Cause2.addView(tv_ImmediateCause2);
                LL_Immediate_Cause2.addView(tv_colonImmediateCause2);
                LL_Immediate_Cause2.addView(tv_ImmediateCauseName_2);


                // DirectCause
                LinearLayout LL_DirectCause = new LinearLayout(getApplicationContext());
                LL_DirectCause.setOrientation(LinearLayout.HORIZONTAL);
                LL_DirectCause.setGravity(Gravity.CENTER);
                LL_DirectCause.setPadding(0, margin_all_3, 0, 0);
                LL_DirectCause.setLayoutParams(ll_width_height);

                TextView tv_DirectCause = new TextView(getApplicationContext());
                tv_DirectCause.setText("Direct/Root Cause");
                tv_DirectCause.setTypeface(Typeface.DEFAULT_BOLD);
                tv_DirectCause.setTextColor(getResources().getColor(R.color.black));
                tv_DirectCause.setTextSize(notOK_And_TextSize);
                tv_DirectCause.setLayoutParams(ll_wrapheight_matchwidth_weight05);

                // colon
                TextView tv_colonDirectCause = new TextView(getApplicationContext());
                tv_colonDirectCause.setText(":");
                tv_colonDirectCause.setTextColor(getResources().getColor(R.color.black));
                tv_colonDirectCause.setLayoutParams(ll_wrapheight_wrapwidth);

                // DirectCause Name
                TextView tv_DirectCause_Name = new TextView(getApplicationContext());
                tv_DirectCause_Name.setTextSize(notOK_And_TextSize);
                tv_DirectCause_Name.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Index 3 of the record.
                tv_DirectCause_Name.setText(result_16_2[3]);
                tv_DirectCause_Name.setSingleLine(true);
                tv_DirectCause_Name.setEllipsize(TextUtils.TruncateAt.END);
                tv_DirectCause_Name.setPadding(0, 0, margin_all_5, 0);
                tv_DirectCause_Name.setLayoutParams(ll_wrapheight_matchwidth_weight_05_margin);

                LL_DirectCause.addView(tv_DirectCause);
                LL_DirectCause.addView(tv_colonDirectCause);
                LL_DirectCause.addView(tv_DirectCause_Name);


                // Action LL
                LinearLayout LL_Action = new LinearLayout(getApplicationContext());
                LL_Action.setOrientation(LinearLayout.HORIZONTAL);
                LL_Action.setGravity(Gravity.CENTER);
                LL_Action.setPadding(0, margin_all_3, 0, 0);
                LL_Action.setLayoutParams(ll_width_height);

                TextView tv_Action = new TextView(getApplicationContext());
                tv_Action.setText("Action Require");
                tv_Action.setTypeface(Typeface.DEFAULT_BOLD);
                tv_Action.setTextColor(getResources().getColor(R.color.black));
                tv_Action.setTextSize(notOK_And_TextSize);
                tv_Action.setLayoutParams(ll_wrapheight_matchwidth_weight05);

                // colon
                TextView tv_colonAction = new TextView(getApplicationContext());
                tv_colonAction.setText(":");
                tv_colonAction.setTextColor(getResources().getColor(R.color.black));
                tv_colonAction.setLayoutParams(ll_wrapheight_wrapwidth);

                // Action Name
                TextView tv_ActionName = new TextView(getApplicationContext());
                tv_ActionName.setTextSize(notOK_And_TextSize);
                tv_ActionName.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Index 4 of the record.
                tv_ActionName.setText(result_16_2[4]);
                tv_ActionName.setSingleLine(true);
                tv_ActionName.setEllipsize(TextUtils.TruncateAt.END);
                tv_ActionName.setPadding(0, 0, margin_all_5, 0);
                tv_ActionName.setLayoutParams(ll_wrapheight_matchwidth_weight_05_margin);

                LL_Action.addView(tv_Action);
                LL_Action.addView(tv_colonAction);
                LL_Action.addView(tv_ActionName);


                // Resposibility
                LinearLayout LL_Resposibility = new LinearLayout(getApplicationContext());
                LL_Resposibility.setOrientation(LinearLayout.HORIZONTAL);
                LL_Resposibility.setGravity(Gravity.CENTER);
                LL_Resposibility.setPadding(0, margin_all_3, 0, 0);
                LL_Resposibility.setLayoutParams(ll_width_height);

                TextView tv_Resposibility = new TextView(getApplicationContext());
                tv_Resposibility.setText("Responsibility");
                tv_Resposibility.setTypeface(Typeface.DEFAULT_BOLD);
                tv_Resposibility.setTextColor(getResources().getColor(R.color.black));
                tv_Resposibility.setTextSize(notOK_And_TextSize);
                tv_Resposibility.setLayoutParams(ll_wrapheight_matchwidth_weight05);

                // colon
                TextView tv_colonResposibility = new TextView(getApplicationContext());
                tv_colonResposibility.setText(":");
                tv_colonResposibility.setTextColor(getResources().getColor(R.color.black));
                tv_colonResposibility.setLayoutParams(ll_wrapheight_wrapwidth);

                // Resposibility Name
                TextView tv_ResposibilityName = new TextView(getApplicationContext());
                tv_ResposibilityName.setTextSize(notOK_And_TextSize);
                tv_ResposibilityName.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Index 5 of the record.
                tv_ResposibilityName.setText(result_16_2[5]);
                tv_ResposibilityName.setSingleLine(true);
                tv_ResposibilityName.setEllipsize(TextUtils.TruncateAt.END);
                tv_ResposibilityName.setPadding(0, 0, margin_all_5, 0);
                tv_ResposibilityName.setLayoutParams(ll_wrapheight_matchwidth_weight_05_margin);

                LL_Resposibility.addView(tv_Resposibility);
                LL_Resposibility.addView(tv_colonResposibility);
                LL_Resposibility.addView(tv_ResposibilityName);


                // Target LL
                LinearLayout LL_Target = new LinearLayout(getApplicationContext());
                LL_Target.setOrientation(LinearLayout.HORIZONTAL);
                LL_Target.setGravity(Gravity.CENTER);
                LL_Target.setPadding(0, margin_all_3, 0, 0);
                LL_Target.setLayoutParams(ll_width_height);

                TextView tv_Target = new TextView(getApplicationContext());
                tv_Target.setText("Target Date");
                tv_Target.setTypeface(Typeface.DEFAULT_BOLD);
                tv_Target.setTextColor(getResources().getColor(R.color.black));
                tv_Target.setTextSize(notOK_And_TextSize);
                tv_Target.setLayoutParams(ll_wrapheight_matchwidth_weight05);

                // colon
                TextView tv_colonTarget = new TextView(getApplicationContext());
                tv_colonTarget.setText(":");
                tv_colonTarget.setTextColor(getResources().getColor(R.color.black));
                tv_colonTarget.setLayoutParams(ll_wrapheight_wrapwidth);

                // Target Name
                TextView tv_TargetName = new TextView(getApplicationContext());
                tv_TargetName.setTextSize(notOK_And_TextSize);
                tv_TargetName.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Index 6 of the record.
                tv_TargetName.setText(result_16_2[6]);
                tv_TargetName.setSingleLine(true);
                tv_TargetName.setEllipsize(TextUtils.TruncateAt.END);
                tv_TargetName.setPadding(0, 0, margin_all_5, 0);
                tv_TargetName.setLayoutParams(ll_wrapheight_matchwidth_weight_05_margin);

                LL_Target.addView(tv_Target);
                LL_Target.addView(tv_colonTarget);
                LL_Target.addView(tv_TargetName);


                // Ids of the checked questions, separated by "@@"
                String[] all_Ap_CheckBox = result_16_2[7].split("@@");
                // A box is checked when its question id matches any listed id, ignoring case. For
                // example "12@@15" checks the questions with ids 12 and 15 and leaves the others
                // unchecked.
                for (int j = 0; j < questionRootArray.get(i).getQuestionList().size(); j++) {
                    CheckBox cb_AP = new CheckBox(this);
                    cb_AP.setText(questionRootArray.get(i).getQuestionList().get(j).getQuestionName());
                    cb_AP.setTag(questionRootArray.get(i).getQuestionList().get(j).getQuestionId());
                    cb_AP.setEnabled(false);
                    LL_all_Checkbox.addView(cb_AP);

                    // The scan has no early exit; a repeated id just sets the same box as checked
                    // again.
                    for (int k = 0; k < all_Ap_CheckBox.length; k++) {
                        if (all_Ap_CheckBox[k].equalsIgnoreCase(questionRootArray.get(i).getQuestionList().get(j).getQuestionId())) {
                            cb_AP.setChecked(true);
                        }
                    }
                }

                // Add all view  in LL_notOk
                LL_notOk.addView(LL_type_of_Deviation);
                LL_notOk.addView(LL_Immediate_Cause1);
                LL_notOk.addView(LL_Immediate_Cause2);
                LL_notOk.addView(LL_DirectCause);
                LL_notOk.addView(LL_Action);
                LL_notOk.addView(LL_Resposibility);
                LL_notOk.addView(LL_Target);
            }

            // Add horizontal line
            View view = new View(getApplicationContext());
            // A one-pixel-high full-width line separates the question title from its body.
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // These margins are raw pixels, unlike the resource-based margins elsewhere, so the
            // spacing shrinks on denser screens.
            mParams.setMargins(0, 10, 0, 20);
            view.setLayoutParams(mParams);
            view.setBackgroundColor(getResources().getColor(R.color.text_light_grey));


            // Display order is title, divider, operator row, checkboxes, then the not-OK block.
            // The checkboxes therefore sit above the details even though they are built after
            // them.
            LL_Parent.addView(tv_que_name);
            LL_Parent.addView(view);
            LL_Parent.addView(LL_operator_name);
            LL_Parent.addView(LL_all_Checkbox);
            // Only a not-OK answer adds the details block; otherwise LL_notOk is null and is
            // skipped.
            if(mNotOK) {
                LL_Parent.addView(LL_notOk);
            }
            cardView.addView(LL_Parent);

            // Nothing is removed first, so each call to Dynamic_Layout adds another full set of
            // cards below any already shown.
            mLinearDetails.addView(cardView);
        }
    }

    // Get Emat Question List Api Call
    private void doSmatQuestionListApiCall() {

        // A Retrofit service is built for this one request.
        ApiInterface apiService = ApiClient.getApiClient().create(ApiInterface.class);
        // The progress dialog is shown before the request is queued, and both callbacks below
        // dismiss it.
        StaticData.isProgressShow(this, getResources().getString(R.string.please_wait));
        Log.v("user id", ApplicationClass.preference.get_user_id());
        Call<EmatQuestionRootModel> call;
        // The question list is fetched for the "line_id" extra, using the stored authorization
        // value and user id.
        call = apiService.Get_Emat_Question_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), getIntent().getStringExtra("line_id"));

        call.enqueue(new Callback<EmatQuestionRootModel>() {
            @Override
            public void onResponse(Call<EmatQuestionRootModel> call, Response<EmatQuestionRootModel> response) {
                // The progress dialog is dismissed first, so it closes on every response path,
                // including the early return below.
                StaticData.isProgressCancle();// For progress loading
                // An HTTP error gives a null body, so nothing is built in that case.
                if (response.body() == null) {
                    return;
                }
                // This check is case-sensitive, unlike the action receivers: only the exact text
                // "success" builds cards, and any other status shows the server message.
                if (response.body().getStatus().equals("success")) {
                    questionRootArray = response.body().getRoot();
                    // An empty question list builds no cards and shows no message, leaving the
                    // details area blank.
                    if (questionRootArray.size() > 0) {
                        Dynamic_Layout();
                    }
                } else {
                    // The message comes from the response body, so a failed status shows the
                    // server's own explanation.
                    ApplicationClass.toast.ShowMsg(response.body().getMessage());
                }
            }
            @Override
            public void onFailure(Call<EmatQuestionRootModel> call, Throwable t) {
                // On a network or conversion failure the dialog is only dismissed; no message is
                // shown and no cards are built.
                StaticData.isProgressCancle();
            }
        });
    }

}
