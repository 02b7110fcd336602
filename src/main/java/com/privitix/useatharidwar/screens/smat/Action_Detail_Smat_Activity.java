/*
 * Shows the action details of one SMAT record. When the screen opens it asks the server for that
 * record, builds one card per returned row entirely in code, and appends the cards to the
 * mLinearDetails container. onCreate runs initialization first to bind the views, then starts
 * Smat_Action_Detail_Api, then fills the two approver labels from StaticData. The request takes
 * the authorization and user id from ApplicationClass.preference and the record id from
 * StaticData.smat_id. When the reply reports "success", the callback stores the rows in
 * ActionDetail_Array and calls Dynamic_Layout, which reads that shared list to build each card:
 * question, action id, area, operator, a fixed Not OK answer and a seven-field remark block.
 */
package com.privitix.useatharidwar.screens.smat;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.Action_Smat_Detail_Main_Model;
import com.privitix.useatharidwar.model.Action_Smat_Detail_Root_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in the view fields bound by initialization and in ActionDetail_Array, which
 * holds the rows from the last successful response.
 */
public class Action_Detail_Smat_Activity extends AppCompatActivity {
    /**
     * These approver labels are filled in onCreate from StaticData, not from the server response.
     */
    TextView mTxtApprover1, mTxtApprover2;
    ApiInterface apiInterface;
    /**
     * Parent for all generated cards; Dynamic_Layout only adds children to it, so each call
     * appends one card per row after any views it already holds.
     */
    LinearLayout mLinearDetails;
    ImageView iv_home_;

    /**
     * Cleared at the start of every request and replaced by the server's list on success, so
     * Dynamic_Layout renders the rows of the most recent successful response.
     */
    public List<Action_Smat_Detail_Root_Model> ActionDetail_Array = new ArrayList<>();

    /**
     * Size in scaled pixels (the unit TextView.setTextSize(float) uses) for labels and values
     * inside the remark block, smaller than the 16 used by the main rows above it.
     */
    int notOK_And_TextSize = 13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialization, because findViewById looks up these ids in
        // it; called earlier, every bound view would be null.
        setContentView(R.layout.activity_action_detail_smat);

        // Views must be bound before the request starts: the approver lines below use the labels,
        // and the response callback needs mLinearDetails.
        initialization();

        // The request is asynchronous and this call returns at once, so the approver labels are
        // set before any response arrives and the cards appear later.
        Smat_Action_Detail_Api();

        // The approver names are read from StaticData at this moment, so they show whatever it
        // holds when the screen is created, whether or not the request succeeds.
        mTxtApprover1.setText(StaticData.action_approver1);
        mTxtApprover2.setText(StaticData.action_approver2);

    }

    /**
     * Binds the views this screen uses by id and wires the home icon; all later steps assume these
     * fields are non-null.
     */
    private void initialization() {
        mTxtApprover1 = findViewById(R.id.mTxtApprover1);
        mTxtApprover2 = findViewById(R.id.mTxtApprover2);
        mLinearDetails = findViewById(R.id.mLinearDetails);
        iv_home_ = findViewById(R.id.ivHome);
        iv_home_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home icon behaves like the system back action: the default onBackPressed
                // finishes this screen.
                onBackPressed();
            }
        });
    }

    /**
     * Clears the list, shows the wait indicator, and enqueues the detail request; the result is
     * handled only inside the callback.
     */
    public void Smat_Action_Detail_Api() {
        // Clearing first means a failed, non-success or empty response leaves no rows from an
        // earlier call; on success the list is replaced anyway.
        ActionDetail_Array.clear();

        // A fresh ApiInterface is created from ApiClient's Retrofit instance on every call, so
        // nothing about the request is kept between calls.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // The indicator is shown before enqueueing, and both callbacks cancel it, so each show is
        // paired with exactly one cancel whatever the outcome.
        StaticData.isProgressShow(Action_Detail_Smat_Activity.this, getResources().getString(R.string.please_wait));
        // Arguments go in the order authorization token, user id, SMAT id; they must match the
        // parameter order of Get_Smat_Action_Detail.
        Call<Action_Smat_Detail_Main_Model> apiCall = apiInterface.Get_Smat_Action_Detail(ApplicationClass.preference.get_Authorization(),ApplicationClass.preference.get_user_id(), StaticData.smat_id);
        // On Android, Retrofit delivers these callbacks on the main thread, which is what lets
        // onResponse create and add views directly.
        apiCall.enqueue(new Callback<Action_Smat_Detail_Main_Model>() {
            @Override
            public void onResponse(Call<Action_Smat_Detail_Main_Model> call, Response<Action_Smat_Detail_Main_Model> response) {
                // The indicator is cancelled before the body is checked, so it also disappears for
                // error responses and non-success statuses.
                StaticData.isProgressCancle();
                // Retrofit returns a null body for non-2xx responses, so those fall through with
                // no cards. The status must equal "success" exactly (case-sensitive); any other
                // value also shows nothing.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    // The field now refers to the response's own list instead of the cleared one,
                    // and Dynamic_Layout reads it from here.
                    ActionDetail_Array = response.body().getRoot();
                    // An empty root list leaves the container unchanged, so the screen shows only
                    // the approver labels.
                    if (ActionDetail_Array.size() != 0) {
                        Dynamic_Layout();
                    }
                }
            }
            @Override
            public void onFailure(Call<Action_Smat_Detail_Main_Model> call, Throwable t) {
                // Network or conversion failures only close the indicator; no message is shown,
                // and the list stays empty from the clear above.
                StaticData.isProgressCancle();
            }
        });
    }

    /**
     * Builds one card per entry of ActionDetail_Array. The LayoutParams objects are created once
     * and reused by every card, so changing a field on one of them later would change every view
     * that uses it.
     */
    public void Dynamic_Layout() {
        LinearLayout.LayoutParams lp_main_heading;
        LinearLayout.LayoutParams lp_main_content;
        // text_size_12 holds the _5sdp dimension in pixels, whatever its name says; it serves as
        // card margin, block padding, remark top margin, the values' left margin and their right
        // padding.
        int text_size_12 = getResources().getDimensionPixelSize(R.dimen._5sdp);

        int text_size_10_ = getResources().getDimensionPixelSize(R.dimen._135sdp);
        int text_size_12_ = getResources().getDimensionPixelSize(R.dimen._7sdp);

        // text_size_18 holds the _3sdp dimension in pixels; it is the outer margin of each
        // question block and the top padding that spaces the rows below the first.
        int text_size_18 = getResources().getDimensionPixelSize(R.dimen._3sdp);
        int pad_8dp = getResources().getDimensionPixelSize(R.dimen._10sdp);
        int height_btn__ = getResources().getDimensionPixelSize(R.dimen._40sdp);
        int weight_txt_size = getResources().getDimensionPixelSize(R.dimen._12sdp);

        LinearLayout.LayoutParams lp1_question;
        LinearLayout.LayoutParams lp_linear_wrap;
        LinearLayout.LayoutParams lp_main_heading_half;
        LinearLayout.LayoutParams lp_main_content_half;

        LinearLayout.LayoutParams lp_linear_wrap_ques_and_ans;
        LinearLayout.LayoutParams lp_remark_for_not_ok;

        LinearLayout.LayoutParams lp_cardView;
        LinearLayout.LayoutParams tvColon;

        // Full width and content height, shared by every label row and by the outer row
        // containers.
        lp_linear_wrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        lp_remark_for_not_ok = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin separates the remark block from the Answer row above it.
        lp_remark_for_not_ok.setMargins(0, text_size_12, 0, 0);

        lp_cardView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Equal margins on all four sides keep adjacent cards apart and away from the container
        // edges.
        lp_cardView.setMargins(text_size_12, text_size_12, text_size_12, text_size_12);

        lp1_question = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        lp_linear_wrap_ques_and_ans = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The question block sits text_size_18 inside the card on each side, and its own padding
        // adds text_size_12 more.
        lp_linear_wrap_ques_and_ans.setMargins(text_size_18, text_size_18, text_size_18, text_size_18);

        // The colon keeps its natural width; the weighted heading and value then share whatever
        // width is left.
        tvColon = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Width 0 with a weight makes the row share its spare width 40/60. For a 310 px row with a
        // 10 px colon and a 10 px value margin, 290 px remain: 116 go to the heading and 174 to
        // the value.
        lp_main_heading = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp_main_heading.weight = 0.4f;

        lp_main_content = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp_main_content.weight = 0.6f;
        lp_main_content.setMargins(text_size_12, 0, 0, 0);

        // Rows inside the remark block use an even 50/50 split between label and value instead of
        // 40/60.
        lp_main_heading_half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp_main_heading_half.weight = 0.5f;

        lp_main_content_half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp_main_content_half.weight = 0.5f;
        lp_main_content_half.setMargins(text_size_12, 0, 0, 0);


        // Cards are added in list order, and the question number shown is the index plus one.
        for (int i = 0; i < ActionDetail_Array.size(); i++) {
            CardView cardView = new CardView(getApplicationContext());
            // The corner radius is 25 raw pixels, not a density-scaled dimension.
            cardView.setRadius(25.0f);
            cardView.setLayoutParams(lp_cardView);
            cardView.setBackgroundColor(Color.WHITE);

            LinearLayout linearQuestion = new LinearLayout(getApplicationContext());
            linearQuestion.setOrientation(LinearLayout.VERTICAL);
            linearQuestion.setPadding(text_size_12, text_size_12, text_size_12, text_size_12);
            linearQuestion.setLayoutParams(lp_linear_wrap_ques_and_ans);


            TextView tv_question = new TextView(getApplicationContext());
            tv_question.setTextColor(getResources().getColor(R.color.black));
            tv_question.setTextSize(16);
            // For index 0 with question name Q this produces "Que:1) Q".
            tv_question.setText("Que:" + (i + 1) + ") " + ActionDetail_Array.get(i).getQuestionName());
            tv_question.setLayoutParams(lp1_question);

            // Each info row follows the same pattern: a horizontal, centred row holding a black
            // heading, a colon and a grey value, added in that order.
            LinearLayout a_id_ = new LinearLayout(getApplicationContext());
            a_id_.setOrientation(LinearLayout.HORIZONTAL);
            a_id_.setGravity(Gravity.CENTER);
            a_id_.setLayoutParams(lp_linear_wrap);

            TextView tv_a_id = new TextView(getApplicationContext());
            tv_a_id.setText("Action id");
            tv_a_id.setTextColor(getResources().getColor(R.color.black));
            tv_a_id.setTextSize(16);
            tv_a_id.setLayoutParams(lp_main_heading);

            TextView mColon = new TextView(getApplicationContext());
            mColon.setText(":");
            mColon.setTextColor(getResources().getColor(R.color.black));
            mColon.setLayoutParams(tvColon);

            TextView tv_a_id_ = new TextView(getApplicationContext());
            tv_a_id_.setTextSize(16);
            tv_a_id_.setTextColor(getResources().getColor(R.color.text_light_grey));
            tv_a_id_.setText(ActionDetail_Array.get(i).getAudit_id());
            // A long value stays on one line and is cut with an ellipsis at the end; the right
            // padding keeps it off the card edge.
            tv_a_id_.setSingleLine(true);
            tv_a_id_.setEllipsize(TextUtils.TruncateAt.END);
            tv_a_id_.setPadding(0, 0, text_size_12, 0);
            tv_a_id_.setLayoutParams(lp_main_content);

            // The order of addView sets the left-to-right order: heading, colon, value.
            a_id_.addView(tv_a_id);
            a_id_.addView(mColon);
            a_id_.addView(tv_a_id_);


            LinearLayout p_area_ = new LinearLayout(getApplicationContext());
            p_area_.setOrientation(LinearLayout.HORIZONTAL);
            p_area_.setGravity(Gravity.CENTER);
            p_area_.setLayoutParams(lp_linear_wrap);
            TextView tv_p_area = new TextView(getApplicationContext());
            tv_p_area.setText("Area Name");
            tv_p_area.setTextColor(getResources().getColor(R.color.black));
            tv_p_area.setTextSize(16);
            tv_p_area.setLayoutParams(lp_main_heading);

            TextView mColon_1 = new TextView(getApplicationContext());
            mColon_1.setText(":");
            mColon_1.setTextColor(getResources().getColor(R.color.black));
            mColon_1.setLayoutParams(tvColon);


            TextView tv_p_area_ = new TextView(getApplicationContext());
            tv_p_area_.setTextSize(16);
            tv_p_area_.setTextColor(getResources().getColor(R.color.text_light_grey));
            tv_p_area_.setText(ActionDetail_Array.get(i).getSmatArea());
            tv_p_area_.setSingleLine(true);
            tv_p_area_.setEllipsize(TextUtils.TruncateAt.END);
            tv_p_area_.setPadding(0, 0, text_size_12, 0);
            tv_p_area_.setLayoutParams(lp_main_content);

            p_area_.addView(tv_p_area);
            p_area_.addView(mColon_1);
            p_area_.addView(tv_p_area_);

            LinearLayout p_oprator_ = new LinearLayout(getApplicationContext());
            p_oprator_.setOrientation(LinearLayout.HORIZONTAL);
            p_oprator_.setGravity(Gravity.CENTER);
            // Rows after the first get top padding; the action id row has none, so it sits
            // directly under the divider.
            p_oprator_.setPadding(0,text_size_18,0,0);
            p_oprator_.setLayoutParams(lp_linear_wrap);
            TextView tv_p_oprator = new TextView(getApplicationContext());
            tv_p_oprator.setText("Operator Name");
            tv_p_oprator.setTextColor(getResources().getColor(R.color.black));
            tv_p_oprator.setTextSize(16);
            tv_p_oprator.setLayoutParams(lp_main_heading);

            TextView mColon_2 = new TextView(getApplicationContext());
            mColon_2.setText(":");
            mColon_2.setTextColor(getResources().getColor(R.color.black));
            mColon_2.setLayoutParams(tvColon);

            TextView tv_p_oprator_ = new TextView(getApplicationContext());
            tv_p_oprator_.setTextSize(16);
            tv_p_oprator_.setTextColor(getResources().getColor(R.color.text_light_grey));
            // This empty text is replaced by the operator name a few lines below.
            tv_p_oprator_.setText("");
            tv_p_oprator_.setSingleLine(true);
            tv_p_oprator_.setEllipsize(TextUtils.TruncateAt.END);
            tv_p_oprator_.setPadding(0, 0, text_size_12, 0);
            tv_p_oprator_.setLayoutParams(lp_main_content);
            tv_p_oprator_.setText(ActionDetail_Array.get(i).getOperator_name());


            p_oprator_.addView(tv_p_oprator);
            p_oprator_.addView(mColon_2);
            p_oprator_.addView(tv_p_oprator_);

            LinearLayout ques_answer_ = new LinearLayout(getApplicationContext());
            ques_answer_.setOrientation(LinearLayout.HORIZONTAL);
            ques_answer_.setGravity(Gravity.CENTER);
            ques_answer_.setPadding(0,text_size_18,0,0);
            ques_answer_.setLayoutParams(lp_linear_wrap);
            TextView tv_p_ques_ans = new TextView(getApplicationContext());
            tv_p_ques_ans.setText("Answer");
            tv_p_ques_ans.setTextColor(getResources().getColor(R.color.black));
            tv_p_ques_ans.setTextSize(16);
            tv_p_ques_ans.setLayoutParams(lp_main_heading);

            TextView mColon_3 = new TextView(getApplicationContext());
            mColon_3.setText(":");
            mColon_3.setTextColor(getResources().getColor(R.color.black));
            mColon_3.setLayoutParams(tvColon);

            TextView tv_p_ques_ans_ = new TextView(getApplicationContext());
            tv_p_ques_ans_.setTextSize(16);
            // The answer value is bold, unlike the other values, which use the default typeface.
            tv_p_ques_ans_.setTypeface(Typeface.DEFAULT_BOLD);

            // The remark holds seven fields joined by "$$", read below as indexes 0 to 6 in this
            // order: deviation type, immediate cause 1, immediate cause 2, root cause, action
            // required, responsibility and target date. Trailing empty fields are kept and missing
            // ones are padded, so "A$$B$$C$$D$$E$$F$$" shows an empty target date.
            String[] value_Of_Remark = Arrays.copyOf(ActionDetail_Array.get(i).getQuestionRemark().split("\\$\\$", -1), 7);

            // Every row shows StaticData.Not_OK in red, whatever the remark holds, and every card
            // gets the remark block.
            tv_p_ques_ans_.setText(StaticData.Not_OK);
            tv_p_ques_ans_.setTextColor(getResources().getColor(R.color.red));


            // The remark block stacks its seven rows vertically, with its own padding and a fixed
            // background colour from a hex literal, at full width under the Answer row.
            LinearLayout remark_linear = new LinearLayout(getApplicationContext());
            remark_linear.setOrientation(LinearLayout.VERTICAL);
            remark_linear.setGravity(Gravity.CENTER);
            remark_linear.setPadding(text_size_12, text_size_12, text_size_12, text_size_12);
            remark_linear.setBackgroundColor(Color.parseColor("#fef3f4"));
            remark_linear.setLayoutParams(lp_remark_for_not_ok);

            // The remark rows copy the main row pattern but use bold labels, notOK_And_TextSize
            // and the half-and-half weights.
            LinearLayout type_of_d = new LinearLayout(getApplicationContext());
            type_of_d.setOrientation(LinearLayout.HORIZONTAL);
            type_of_d.setGravity(Gravity.CENTER);
            type_of_d.setLayoutParams(lp_linear_wrap);
            TextView tv_p_type_of_d = new TextView(getApplicationContext());
            tv_p_type_of_d.setText("Type of Deviation");
            tv_p_type_of_d.setTypeface(Typeface.DEFAULT_BOLD);
            tv_p_type_of_d.setTextColor(getResources().getColor(R.color.black));
            tv_p_type_of_d.setTextSize(notOK_And_TextSize);
            tv_p_type_of_d.setLayoutParams(lp_main_heading_half);

            TextView mColon_4 = new TextView(getApplicationContext());
            mColon_4.setText(":");
            mColon_4.setTextColor(getResources().getColor(R.color.black));
            mColon_4.setLayoutParams(tvColon);

            TextView tv_p_type_of_d_ = new TextView(getApplicationContext());
            tv_p_type_of_d_.setTextSize(notOK_And_TextSize);
            tv_p_type_of_d_.setTextColor(getResources().getColor(R.color.text_light_grey));
            // Because the array is padded to seven, indexes 0 to 6 always exist. A remark "A$$B"
            // gives [A, B] plus five nulls, so rows three to seven show empty text, and any fields
            // past the seventh are dropped.
            tv_p_type_of_d_.setText(value_Of_Remark[0]);
            tv_p_type_of_d_.setSingleLine(true);
            tv_p_type_of_d_.setEllipsize(TextUtils.TruncateAt.END);
            tv_p_type_of_d_.setPadding(0, 0, text_size_12, 0);
            tv_p_type_of_d_.setLayoutParams(lp_main_content_half);

            type_of_d.addView(tv_p_type_of_d);
            type_of_d.addView(mColon_4);
            type_of_d.addView(tv_p_type_of_d_);


            LinearLayout type_of_i_c_1 = new LinearLayout(getApplicationContext());
            type_of_i_c_1.setOrientation(LinearLayout.HORIZONTAL);
            type_of_i_c_1.setGravity(Gravity.CENTER);
            // The top padding separates this row from the Type of Deviation row above it; the
            // following remark rows use the same spacing.
            type_of_i_c_1.setPadding(0,text_size_18,0,0);
            type_of_i_c_1.setLayoutParams(lp_linear_wrap);
            TextView tv_p_type_of_d_1_ = new TextView(getApplicationContext());
            tv_p_type_of_d_1_.setText("Immediate Cause - 1");
            tv_p_type_of_d_1_.setTypeface(Typeface.DEFAULT_BOLD);
            tv_p_type_of_d_1_.setTextColor(getResources().getColor(R.color.black));
            tv_p_type_of_d_1_.setTextSize(notOK_And_TextSize);
            tv_p_type_of_d_1_.setLayoutParams(lp_main_heading_half);

            TextView mColon_5 = new TextView(getApplicationContext());
            mColon_5.setText(":");
            mColon_5.setTextColor(getResources().getColor(R.color.black));
            mColon_5.setLayoutParams(tvColon);

            TextView tv_p_type_of_d_1_1 = new TextView(getApplicationContext());
            tv_p_type_of_d_1_1.setTextSize(notOK_And_TextSize);
            tv_p_type_of_d_1_1.setTextColor(getResources().getColor(R.color.text_light_grey));
            // Index 1 holds the first immediate cause.
            tv_p_type_of_d_1_1.setText(value_Of_Remark[1]);
            tv_p_type_of_d_1_1.setSingleLine(true);
            tv_p_type_of_d_1_1.setEllipsize(TextUtils.TruncateAt.END);
            tv_p_type_of_d_1_1.setPadding(0, 0, text_size_12, 0);
            tv_p_type_of_d_1_1.setLayoutParams(lp_main_content_half);

            type_of_i_c_1.addView(tv_p_type_of_d_1_);
            type_of_i_c_1.addView(mColon_5);
            type_of_i_c_1.addView(tv_p_type_of_d_1_1);

            LinearLayout type_of_i_c_2 = new LinearLayout(getApplicationContext());
            type_of_i_c_2.setOrientation(LinearLayout.HORIZONTAL);
            type_of_i_c_2.setGravity(Gravity.CENTER);
            type_of_i_c_2.setPadding(0,text_size_18,0,0);
            type_of_i_c_2.setLayoutParams(lp_linear_wrap);
            TextView tv_p_type_of_d_2_ = new TextView(getApplicationContext());
            tv_p_type_of_d_2_.setText("Immediate Cause - 2");
            tv_p_type_of_d_2_.setTypeface(Typeface.DEFAULT_BOLD);
            tv_p_type_of_d_2_.setTextColor(getResources().getColor(R.color.black));
            tv_p_type_of_d_2_.setTextSize(notOK_And_TextSize);
            tv_p_type_of_d_2_.setLayoutParams(lp_main_heading_half);

            TextView mColon_11 = new TextView(getApplicationContext());
            mColon_11.setText(":");
            mColon_11.setTextColor(getResources().getColor(R.color.black));
            mColon_11.setLayoutParams(tvColon);

            TextView tv_p_type_of_d_2_1 = new TextView(getApplicationContext());
            tv_p_type_of_d_2_1.setTextSize(notOK_And_TextSize);
            tv_p_type_of_d_2_1.setTextColor(getResources().getColor(R.color.text_light_grey));
            // Index 2 holds the second immediate cause.
            tv_p_type_of_d_2_1.setText(value_Of_Remark[2]);
            tv_p_type_of_d_2_1.setSingleLine(true);
            tv_p_type_of_d_2_1.setEllipsize(TextUtils.TruncateAt.END);
            tv_p_type_of_d_2_1.setPadding(0, 0, text_size_12, 0);
            tv_p_type_of_d_2_1.setLayoutParams(lp_main_content_half);

            type_of_i_c_2.addView(tv_p_type_of_d_2_);
            type_of_i_c_2.addView(mColon_11);
            type_of_i_c_2.addView(tv_p_type_of_d_2_1);

            LinearLayout root_cause = new LinearLayout(getApplicationContext());
            root_cause.setOrientation(LinearLayout.HORIZONTAL);
            root_cause.setGravity(Gravity.CENTER);
            root_cause.setPadding(0,text_size_18,0,0);
            root_cause.setLayoutParams(lp_linear_wrap);
            TextView tv_p_type_of_root_ = new TextView(getApplicationContext());
            tv_p_type_of_root_.setText("Direct/Root Cause");
            tv_p_type_of_root_.setTypeface(Typeface.DEFAULT_BOLD);
            tv_p_type_of_root_.setTextColor(getResources().getColor(R.color.black));
            tv_p_type_of_root_.setTextSize(notOK_And_TextSize);
            tv_p_type_of_root_.setLayoutParams(lp_main_heading_half);
            TextView mColon_6 = new TextView(getApplicationContext());
            mColon_6.setText(":");
            mColon_6.setTextColor(getResources().getColor(R.color.black));
            mColon_6.setLayoutParams(tvColon);
            TextView tv_p_type_of_root_1 = new TextView(getApplicationContext());
            tv_p_type_of_root_1.setTextSize(notOK_And_TextSize);
            tv_p_type_of_root_1.setTextColor(getResources().getColor(R.color.text_light_grey));
            // Index 3 holds the direct or root cause.
            tv_p_type_of_root_1.setText(value_Of_Remark[3]);
            tv_p_type_of_root_1.setSingleLine(true);
            tv_p_type_of_root_1.setEllipsize(TextUtils.TruncateAt.END);
            tv_p_type_of_root_1.setPadding(0, 0, text_size_12, 0);
            tv_p_type_of_root_1.setLayoutParams(lp_main_content_half);

            root_cause.addView(tv_p_type_of_root_);
            root_cause.addView(mColon_6);
            root_cause.addView(tv_p_type_of_root_1);

            LinearLayout action_require = new LinearLayout(getApplicationContext());
            action_require.setOrientation(LinearLayout.HORIZONTAL);
            action_require.setGravity(Gravity.CENTER);
            action_require.setPadding(0,text_size_18,0,0);
            action_require.setLayoutParams(lp_linear_wrap);
            TextView tv_p_type_of_action_require = new TextView(getApplicationContext());
            tv_p_type_of_action_require.setText("Action Require");
            tv_p_type_of_action_require.setTypeface(Typeface.DEFAULT_BOLD);
            tv_p_type_of_action_require.setTextColor(getResources().getColor(R.color.black));
            tv_p_type_of_action_require.setTextSize(notOK_And_TextSize);
            tv_p_type_of_action_require.setLayoutParams(lp_main_heading_half);
            TextView mColon_7 = new TextView(getApplicationContext());
            mColon_7.setText(":");
            mColon_7.setTextColor(getResources().getColor(R.color.black));
            mColon_7.setLayoutParams(tvColon);
            TextView tv_p_type_of_action_require_ = new TextView(getApplicationContext());
            tv_p_type_of_action_require_.setTextSize(notOK_And_TextSize);
            tv_p_type_of_action_require_.setTextColor(getResources().getColor(R.color.text_light_grey));
            // Index 4 holds the action required.
            tv_p_type_of_action_require_.setText(value_Of_Remark[4]);
            tv_p_type_of_action_require_.setSingleLine(true);
            tv_p_type_of_action_require_.setEllipsize(TextUtils.TruncateAt.END);
            tv_p_type_of_action_require_.setPadding(0, 0, text_size_12, 0);
            tv_p_type_of_action_require_.setLayoutParams(lp_main_content_half);

            action_require.addView(tv_p_type_of_action_require);
            action_require.addView(mColon_7);
            action_require.addView(tv_p_type_of_action_require_);

            LinearLayout reponsibility = new LinearLayout(getApplicationContext());
            reponsibility.setOrientation(LinearLayout.HORIZONTAL);
            reponsibility.setGravity(Gravity.CENTER);
            reponsibility.setPadding(0,text_size_18,0,0);
            reponsibility.setLayoutParams(lp_linear_wrap);
            TextView tv_p_type_of_reponsibility = new TextView(getApplicationContext());
            tv_p_type_of_reponsibility.setText("Responsibility");
            tv_p_type_of_reponsibility.setTypeface(Typeface.DEFAULT_BOLD);
            tv_p_type_of_reponsibility.setTextColor(getResources().getColor(R.color.black));
            tv_p_type_of_reponsibility.setTextSize(notOK_And_TextSize);
            tv_p_type_of_reponsibility.setLayoutParams(lp_main_heading_half);
            TextView mColon_8 = new TextView(getApplicationContext());
            mColon_8.setText(":");
            mColon_8.setTextColor(getResources().getColor(R.color.black));
            mColon_8.setLayoutParams(tvColon);
            TextView tv_p_type_of_reponsibility_ = new TextView(getApplicationContext());
            tv_p_type_of_reponsibility_.setTextSize(notOK_And_TextSize);
            tv_p_type_of_reponsibility_.setTextColor(getResources().getColor(R.color.text_light_grey));
            // Index 5 holds the responsibility.
            tv_p_type_of_reponsibility_.setText(value_Of_Remark[5]);
            tv_p_type_of_reponsibility_.setSingleLine(true);
            tv_p_type_of_reponsibility_.setEllipsize(TextUtils.TruncateAt.END);
            tv_p_type_of_reponsibility_.setPadding(0, 0, text_size_12, 0);
            tv_p_type_of_reponsibility_.setLayoutParams(lp_main_content_half);

            reponsibility.addView(tv_p_type_of_reponsibility);
            reponsibility.addView(mColon_8);
            reponsibility.addView(tv_p_type_of_reponsibility_);

            LinearLayout targert_date = new LinearLayout(getApplicationContext());
            targert_date.setOrientation(LinearLayout.HORIZONTAL);
            targert_date.setGravity(Gravity.CENTER);
            targert_date.setPadding(0,text_size_18,0,0);
            targert_date.setLayoutParams(lp_linear_wrap);
            TextView tv_p_type_of_Target = new TextView(getApplicationContext());
            tv_p_type_of_Target.setText("Target Date");
            tv_p_type_of_Target.setTypeface(Typeface.DEFAULT_BOLD);
            tv_p_type_of_Target.setTextColor(getResources().getColor(R.color.black));
            tv_p_type_of_Target.setTextSize(notOK_And_TextSize);
            tv_p_type_of_Target.setLayoutParams(lp_main_heading_half);
            TextView mColon_9 = new TextView(getApplicationContext());
            mColon_9.setText(":");
            mColon_9.setTextColor(getResources().getColor(R.color.black));
            mColon_9.setLayoutParams(tvColon);
            TextView tv_p_type_of_Target_ = new TextView(getApplicationContext());
            tv_p_type_of_Target_.setTextSize(notOK_And_TextSize);
            tv_p_type_of_Target_.setTextColor(getResources().getColor(R.color.text_light_grey));
            // Index 6 holds the target date; it is the last slot of the padded array.
            tv_p_type_of_Target_.setText(value_Of_Remark[6]);
            tv_p_type_of_Target_.setSingleLine(true);
            tv_p_type_of_Target_.setEllipsize(TextUtils.TruncateAt.END);
            tv_p_type_of_Target_.setPadding(0, 0, text_size_12, 0);
            tv_p_type_of_Target_.setLayoutParams(lp_main_content_half);
            targert_date.addView(tv_p_type_of_Target);
            targert_date.addView(mColon_9);
            targert_date.addView(tv_p_type_of_Target_);


            // The rows are added in the same order as remark indexes 0 to 6, so the labels and the
            // split fields stay aligned.
            remark_linear.addView(type_of_d);
            remark_linear.addView(type_of_i_c_1);
            remark_linear.addView(type_of_i_c_2);
            remark_linear.addView(root_cause);
            remark_linear.addView(action_require);
            remark_linear.addView(reponsibility);
            remark_linear.addView(targert_date);

            // The answer stays on one line but, unlike the other values, gets no ellipsis.
            tv_p_ques_ans_.setSingleLine(true);
            tv_p_ques_ans_.setPadding(0, 0, text_size_12, 0);
            tv_p_ques_ans_.setLayoutParams(lp_main_content);

            ques_answer_.addView(tv_p_ques_ans);
            ques_answer_.addView(mColon_3);
            ques_answer_.addView(tv_p_ques_ans_);

            View divider = new View(getApplicationContext());
            // The divider is 1 pixel tall, with raw margins of 10 px above and 20 px below, not
            // density-scaled values.
            LinearLayout.LayoutParams lp_divider_line = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            lp_divider_line.setMargins(0, 10, 0, 20);
            divider.setLayoutParams(lp_divider_line);
            divider.setBackgroundColor(getResources().getColor(R.color.text_light_grey));

            // This sets the top-to-bottom order inside a card: question, divider, action id, area,
            // operator, answer, remark block.
            linearQuestion.addView(tv_question);
            linearQuestion.addView(divider);
            linearQuestion.addView(a_id_);
            linearQuestion.addView(p_area_);
            linearQuestion.addView(p_oprator_);
            linearQuestion.addView(ques_answer_);
            linearQuestion.addView(remark_linear);

            cardView.addView(linearQuestion);
            // The card becomes visible only once it is added to mLinearDetails, after any cards
            // already there.
            mLinearDetails.addView(cardView);

        }
    }

}
