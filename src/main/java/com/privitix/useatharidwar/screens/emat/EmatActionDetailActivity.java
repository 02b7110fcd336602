/*
 * Builds a read-only screen for one audit, with one card per action item showing its question,
 * audit id, operator and, when the remark carries deviation data, a tinted panel of deviation
 * fields above a checklist of corrections. Loading runs as a fixed chain. onCreate requests the
 * question list for the "line_id" extra, that request's success triggers the action-detail request
 * for StaticData.smat_id, and that response builds the cards. Both responses are kept in fields,
 * and the card builder pairs the two lists by position, so detail row i is drawn with the
 * checklist of question entry i. One progress dialog is opened before the first request and closed
 * on whichever path ends the chain.
 */
package com.privitix.useatharidwar.screens.emat;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.Action_Emat_Detail_Main_Model;
import com.privitix.useatharidwar.model.Action_Emat_Detail_Root_Model;
import com.privitix.useatharidwar.model.EmatQuestionList;
import com.privitix.useatharidwar.model.EmatQuestionRootModel;
import com.privitix.useatharidwar.model.EmatQuestionSubRoot;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity holding the two response lists and the container that the generated cards are appended
 * to.
 */
public class EmatActionDetailActivity extends AppCompatActivity {
    /**
     * Action rows from the detail response. The response's own list replaces this one, and
     * Dynamic_Layout reads it for the card count and each card's text.
     */
    public List<Action_Emat_Detail_Root_Model> ActionDetail_Array = new ArrayList<>();
    /**
     * Retrofit service created in Smat_Action_Detail_Api; the question-list request builds its own
     * local instance.
     */
    ApiInterface apiInterface;
    ImageView iv_home_;
    TextView mTxtApprover1;
    TextView mTxtApprover2;
    /**
     * Receives one CardView per action row. It is never cleared here, so each Dynamic_Layout call
     * appends another full set of cards.
     */
    LinearLayout mLinearDetails;
    /**
     * Text size for every label and value in the deviation panel, in sp because it goes through
     * TextView.setTextSize(float).
     */
    int notOK_And_TextSize = 13;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emat_action_detail);
        // mLinearDetails must be bound before any response callback can reach Dynamic_Layout and
        // add cards to it.
        initialization();
        // Only starts the chain. The detail request and the card building happen later in the
        // callbacks, so the approver lines below are filled before any data arrives.
        doSmatQuestionListApiCall();
        // Approver names come from static state set elsewhere, not from either response.
        mTxtApprover1.setText(StaticData.action_approver1);
        mTxtApprover2.setText(StaticData.action_approver2);
    }

    /**
     * Binds the approver labels, the card container and the home icon from the inflated layout.
     */
    private void initialization() {
        mTxtApprover1 = findViewById(R.id.mTxtApprover1);
        mTxtApprover2 = findViewById(R.id.mTxtApprover2);
        mLinearDetails = findViewById(R.id.mLinearDetails);
        iv_home_ = findViewById(R.id.ivHome);
        // The home icon acts as back navigation and closes this screen.
        iv_home_.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Second request of the chain, called only from the question-list success path. It must run
     * after questionRootArray is filled, because Dynamic_Layout indexes that list for every card.
     */
    public void Smat_Action_Detail_Api() {
        // Empties the previous list; the success branch below then swaps in the response's list
        // rather than filling this one.
        ActionDetail_Array.clear();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Log.v("user id", ApplicationClass.preference.get_user_id());
        // Sends the stored authorization and user id together with the audit id held in
        // StaticData.smat_id.
        Call<Action_Emat_Detail_Main_Model> call = apiInterface.Get_Emat_Action_Detail(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), StaticData.smat_id);
        call.enqueue(new Callback<Action_Emat_Detail_Main_Model>() {
            @Override
            public void onResponse(Call<Action_Emat_Detail_Main_Model> call, Response<Action_Emat_Detail_Main_Model> response) {
                // Closes the dialog opened in doSmatQuestionListApiCall, whatever this response
                // contains.
                StaticData.isProgressCancle();
                // Only a body whose status equals "success" exactly, case included, is used.
                // Anything else leaves the screen with no cards and no message.
                if (response.body() != null && "success".equals(response.body().getStatus())) {

                    ActionDetail_Array = response.body().getRoot();
                    // With no rows, no cards are built, and only the approver lines show.
                    if (ActionDetail_Array.size() != 0) {

                        // Retrofit on Android delivers callbacks on the main thread, so views can
                        // be created and attached directly here.
                        Dynamic_Layout();


                    }
                }
            }

            @Override
            public void onFailure(Call<Action_Emat_Detail_Main_Model> call, Throwable t) {
                // A network failure only closes the dialog; the user sees no cards and no message.
                StaticData.isProgressCancle();

            }
        });
    }

    /**
     * Builds one card per action row entirely in code and appends it to mLinearDetails. Each card
     * stacks a numbered question title, a divider, the Action id and Operator Name rows, and a
     * checklist container. Rows whose remark splits into several parts also get a tinted deviation
     * panel. Preconditions: questionRootArray must hold at least as many entries as
     * ActionDetail_Array, since entry i supplies the checklist for card i, and a multi-part remark
     * must have at least eight parts.
     */
    public void Dynamic_Layout() {
        // Dimension resources are converted to pixels once, and the results are shared by all
        // cards.
        int margin5sdp =(int) getResources().getDimensionPixelSize(R.dimen._5sdp);
        int height35sdp = (int)getResources().getDimensionPixelSize(R.dimen._135sdp);
        int textSize = (int)getResources().getDimensionPixelSize(R.dimen._7sdp);
        int margin3sdp = (int)getResources().getDimensionPixelSize(R.dimen._3sdp);
        int margin10sdp = (int)getResources().getDimensionPixelSize(R.dimen._10sdp);
        int margin40sdp = (int)getResources().getDimensionPixelSize(R.dimen._40sdp);
        int textSize12sdp = (int)getResources().getDimensionPixelSize(R.dimen._12sdp);

        // These LayoutParams objects are shared by many views across all cards and are not
        // modified after this block. Editing one here restyles every view that uses it.
        LinearLayout.LayoutParams layoutParamsLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParamsLL6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsLL6.setMargins(0, margin5sdp, 0, 0);
        LinearLayout.LayoutParams layoutParamsLL7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParamsLL7.setMargins(margin5sdp, margin5sdp, margin5sdp, margin5sdp);
        LinearLayout.LayoutParams layoutParamsTV = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParamsLL8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsLL8.setMargins(margin3sdp, margin3sdp, margin3sdp, margin3sdp);
        // Zero width plus a weight makes LinearLayout split the row's leftover width by weight.
        // The colon first takes its own width, then the label gets 0.4 of the rest and the value
        // 0.6. For example, a 300px row with a 10px colon leaves 290px, giving 116px to the label
        // and 174px to the value.
        LinearLayout.LayoutParams layoutParamsLLLabel = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT); // 0-width, height WRAP_CONTENT
        layoutParamsLLLabel.weight = (float) 0.4;
        LinearLayout.LayoutParams layoutParamsLLValueContainer = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsLLValueContainer.weight = (float) 0.6;
        layoutParamsLLValueContainer.setMargins(margin5sdp, 0, 0, 0);

        // The deviation panel splits its leftover width evenly, so from the same 290px the label
        // and the value get 145px each.
        LinearLayout.LayoutParams layoutParamsLLDeviationLabel = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsLLDeviationLabel.weight = (float) 0.5;
        LinearLayout.LayoutParams layoutParamsLLDeviationValueContainer = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsLLDeviationValueContainer.weight = (float) 0.5;
        layoutParamsLLDeviationValueContainer.setMargins(margin5sdp, 0, 0, 0);
        LinearLayout.LayoutParams layoutParamsTV3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Card i is numbered i + 1 in its title and is paired with questionRootArray entry i for
        // its checklist.
        for (int i = 0; i < ActionDetail_Array.size(); i++) {
            // The corner radius of 25 is in pixels, since CardView.setRadius takes pixels rather
            // than dp.
            CardView cardView = new CardView(getApplicationContext());
            cardView.setRadius(25);
            cardView.setLayoutParams(layoutParamsLL7);
            cardView.setBackgroundColor(Color.WHITE);

            // Vertical column inside the card that receives all of the card's rows.
            LinearLayout linearLayout = new LinearLayout(getApplicationContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setPadding(margin5sdp, margin5sdp, margin5sdp, margin5sdp);
            linearLayout.setLayoutParams(layoutParamsLL8);
            TextView textView = new TextView(getApplicationContext());
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setTextSize(16);
            // For the first row (i = 0), the title reads "Que:1) " followed by the question name.
            textView.setText("Que:" + (i + 1) + ")" + " " + ActionDetail_Array.get(i).getQuestionName());
            textView.setLayoutParams(layoutParamsTV);
            // Each info row is a horizontal label, colon, value triple. The same pattern repeats
            // for every row below, including those in the deviation panel.
            LinearLayout linearLayout1 = new LinearLayout(getApplicationContext());
            linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout1.setGravity(Gravity.CENTER);
            linearLayout1.setLayoutParams(layoutParamsLL);

            TextView textView1 = new TextView(getApplicationContext());
            textView1.setText("Action id");
            textView1.setTextColor(getResources().getColor(R.color.black));
            textView1.setTextSize(16);
            textView1.setLayoutParams(layoutParamsLLLabel);

            TextView textView1colon = new TextView(getApplicationContext());
            textView1colon.setText(":");
            textView1colon.setTextColor(getResources().getColor(R.color.black));
            LinearLayout.LayoutParams colonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            textView1colon.setLayoutParams(colonParams);

            TextView textView2 = new TextView(getApplicationContext());
            textView2.setTextSize(16);
            textView2.setTextColor(getResources().getColor(R.color.text_light_grey));
            textView2.setText(ActionDetail_Array.get(i).getAuditId());
            // Values are kept to a single line and cut with an end ellipsis, so a long id or name
            // never makes its row taller.
            textView2.setSingleLine(true);
            textView2.setEllipsize(TextUtils.TruncateAt.END);
            textView2.setPadding(0, 0, margin5sdp, 0);
            textView2.setLayoutParams(layoutParamsLLValueContainer);
            linearLayout1.addView(textView1);
            linearLayout1.addView(textView1colon);
            linearLayout1.addView(textView2);

            LinearLayout linearLayout2 = new LinearLayout(getApplicationContext());
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout2.setGravity(Gravity.CENTER);
            linearLayout2.setPadding(0, margin3sdp, 0, 0);
            linearLayout2.setLayoutParams(layoutParamsLL);
            TextView textView3 = new TextView(getApplicationContext());
            textView3.setText("Operator Name");
            textView3.setTextColor((getResources().getColor(R.color.black)));
            textView3.setTextSize(16);
            textView3.setLayoutParams(layoutParamsLLLabel);


            TextView textView3colon = new TextView(getApplicationContext());
            textView3colon.setText(":");
            textView3colon.setTextColor(getResources().getColor(R.color.black));
            LinearLayout.LayoutParams colonParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            textView3colon.setLayoutParams(colonParams3);


            TextView textView4 = new TextView(getApplicationContext());
            textView4.setTextSize(16);
            textView4.setTextColor(getResources().getColor(R.color.text_light_grey));
            textView4.setText("");
            textView4.setSingleLine(true);
            textView4.setEllipsize(TextUtils.TruncateAt.END);
            textView4.setPadding(0, 0, margin5sdp, 0);
            textView4.setLayoutParams(layoutParamsLLValueContainer);
            textView4.setText(ActionDetail_Array.get(i).getOperatorName());
            linearLayout2.addView(textView3);
            linearLayout2.addView(textView3colon);
            linearLayout2.addView(textView4);

            // Remark holds the deviation fields separated by "$$"; a single part means no deviation
            String remark = ActionDetail_Array.get(i).getQuestionRemark();
            // The -1 limit keeps trailing empty fields, so blank last fields still count and the
            // positions read below stay fixed. For example, "a$$$$" yields ["a", "", ""], where
            // the default split would yield only ["a"].
            String[] parts = remark.split("\\$\\$", -1);

            // Set only in the deviation branch. It decides below whether linearLayout9, which
            // otherwise stays null, is attached to the card.
            boolean isDeviationDataAdd = false;

            // Checklist container. It is added to every card, so a card without checkboxes simply
            // has an empty container.
            LinearLayout linearLayout4 = new LinearLayout(getApplicationContext());
            linearLayout4.setOrientation(LinearLayout.VERTICAL);
            linearLayout4.setPadding(0, margin3sdp, 0, 0);
            linearLayout4.setLayoutParams(layoutParamsLL);

            LinearLayout linearLayout9 = null;
            // A single part is a plain value. Only when it equals StaticData.False, ignoring case,
            // is the full checklist shown, with every box unticked; any other single value gives
            // an empty checklist.
            if (parts.length == 1) {
                if (parts[0].equalsIgnoreCase(StaticData.False)) {
                    for (int k = 0; k < questionRootArray.get(i).getQuestionList().size(); k++) {
                        // Checkboxes use the activity context, so they take the activity's theme,
                        // while the other views here are built with the application context.
                        CheckBox checkBox = new CheckBox(EmatActionDetailActivity.this);

                        checkBox.setText(((EmatQuestionList) questionRootArray.get(i).getQuestionList().get(k)).getQuestionName());
                        // The question id is stored as the tag, and disabling the box makes the
                        // list display-only.
                        checkBox.setTag(((EmatQuestionList) questionRootArray.get(i).getQuestionList().get(k)).getQuestionId());
                        checkBox.setEnabled(false);

                        linearLayout4.addView(checkBox);


                    }
                }
            } else if (parts.length > 1) {
                // The remark's parts are read by position: 0 is the type of deviation, 1 and 2 are
                // the immediate causes, 3 is the direct or root cause, 4 is the action required, 5
                // is the responsibility, 6 is the target date and 7 holds the correction ids.
                isDeviationDataAdd = true;
                linearLayout9 = new LinearLayout(getApplicationContext());
                linearLayout9.setOrientation(LinearLayout.VERTICAL);
                linearLayout9.setGravity(Gravity.CENTER);
                linearLayout9.setPadding(margin5sdp, margin5sdp, margin5sdp, margin5sdp);
                // The tinted background sets the deviation panel apart from the rest of the card.
                linearLayout9.setBackgroundColor(Color.parseColor("#fef3f4"));
                linearLayout9.setLayoutParams(layoutParamsLL6);

                LinearLayout linearLayout10 = new LinearLayout(getApplicationContext());
                linearLayout10.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout10.setGravity(Gravity.CENTER);
                linearLayout10.setLayoutParams(layoutParamsLL);
                TextView textView17 = new TextView(getApplicationContext());
                textView17.setText("Type of Deviation");
                textView17.setTypeface(Typeface.DEFAULT_BOLD);
                textView17.setTextColor((getResources().getColor(R.color.black)));
                textView17.setTextSize(notOK_And_TextSize);
                textView17.setLayoutParams(layoutParamsLLDeviationLabel);

                TextView textView17colon = new TextView(getApplicationContext());
                textView17colon.setText(":");
                textView17colon.setTextColor(getResources().getColor(R.color.black));
                textView17colon.setLayoutParams(layoutParamsTV3);

                TextView textView18 = new TextView(getApplicationContext());
                textView18.setTextSize(notOK_And_TextSize);

                textView18.setTextColor(getResources().getColor(R.color.text_light_grey));
                textView18.setText(parts[0]);
                textView18.setSingleLine(true);
                textView18.setEllipsize(TextUtils.TruncateAt.END);
                textView18.setPadding(0, 0, margin5sdp, 0);
                textView18.setLayoutParams(layoutParamsLLDeviationValueContainer);
                linearLayout10.addView(textView17);
                linearLayout10.addView(textView17colon);
                linearLayout10.addView(textView18);

                LinearLayout linearLayout11 = new LinearLayout(getApplicationContext());
                linearLayout11.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout11.setGravity(Gravity.CENTER);
                linearLayout11.setPadding(0, margin3sdp, 0, 0);
                linearLayout11.setLayoutParams(layoutParamsLL);
                TextView textView19 = new TextView(getApplicationContext());
                textView19.setText("Immediate Cause - 1");
                textView19.setTypeface(Typeface.DEFAULT_BOLD);

                textView19.setTextColor((getResources().getColor(R.color.black)));
                textView19.setTextSize(notOK_And_TextSize);
                textView19.setLayoutParams(layoutParamsLLDeviationLabel);

                TextView textView19colon = new TextView(getApplicationContext());
                textView19colon.setText(":");
                textView19colon.setTextColor(getResources().getColor(R.color.black));

                textView19colon.setLayoutParams(layoutParamsTV3);

                TextView textView20 = new TextView(getApplicationContext());
                textView20.setTextSize(notOK_And_TextSize);
                textView20.setTextColor(getResources().getColor(R.color.text_light_grey));
                textView20.setText(parts[1]);
                textView20.setSingleLine(true);
                textView20.setEllipsize(TextUtils.TruncateAt.END);
                textView20.setPadding(0, 0, margin5sdp, 0);
                textView20.setLayoutParams(layoutParamsLLDeviationValueContainer);
                linearLayout11.addView(textView19);
                linearLayout11.addView(textView19colon);
                linearLayout11.addView(textView20);

                LinearLayout linearLayout12 = new LinearLayout(getApplicationContext());
                linearLayout12.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout12.setGravity(Gravity.CENTER);
                linearLayout12.setPadding(0, margin3sdp, 0, 0);
                linearLayout12.setLayoutParams(layoutParamsLL);
                TextView textView21 = new TextView(getApplicationContext());
                textView21.setText("Immediate Cause - 2");
                textView21.setTypeface(Typeface.DEFAULT_BOLD);

                textView21.setTextColor((getResources().getColor(R.color.black)));
                textView21.setTextSize(notOK_And_TextSize);
                textView21.setLayoutParams(layoutParamsLLDeviationLabel);

                TextView textView21colon = new TextView(getApplicationContext());
                textView21colon.setText(":");
                textView21colon.setTextColor(getResources().getColor(R.color.black));
                LinearLayout.LayoutParams colonParams21 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                textView21colon.setLayoutParams(colonParams21);
                TextView textView22 = new TextView(getApplicationContext());
                textView22.setTextSize(notOK_And_TextSize);

                textView22.setTextColor(getResources().getColor(R.color.text_light_grey));
                textView22.setText(parts[2]);
                textView22.setSingleLine(true);
                textView22.setEllipsize(TextUtils.TruncateAt.END);
                textView22.setPadding(0, 0, margin5sdp, 0);
                textView22.setLayoutParams(layoutParamsLLDeviationValueContainer);
                linearLayout12.addView(textView21);
                linearLayout12.addView(textView21colon);
                linearLayout12.addView(textView22);


                LinearLayout linearLayout13 = new LinearLayout(getApplicationContext());
                linearLayout13.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout13.setGravity(Gravity.CENTER);
                linearLayout13.setPadding(0, margin3sdp, 0, 0);
                linearLayout13.setLayoutParams(layoutParamsLL);
                TextView textView23 = new TextView(getApplicationContext());
                textView23.setText("Direct/Root Cause");
                textView23.setTypeface(Typeface.DEFAULT_BOLD);

                textView23.setTextColor((getResources().getColor(R.color.black)));
                textView23.setTextSize(notOK_And_TextSize);
                textView23.setLayoutParams(layoutParamsLLDeviationLabel);


                TextView textView23colon = new TextView(getApplicationContext());
                textView23colon.setText(":");
                textView23colon.setTextColor(getResources().getColor(R.color.black));
                LinearLayout.LayoutParams colonParams23 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                textView23colon.setLayoutParams(colonParams23);

                TextView textView24 = new TextView(getApplicationContext());
                textView24.setTextSize(notOK_And_TextSize);

                textView24.setTextColor((getResources().getColor(R.color.text_light_grey)));
                textView24.setText(parts[3]);
                textView24.setSingleLine(true);
                textView24.setEllipsize(TextUtils.TruncateAt.END);
                textView24.setPadding(0, 0, margin5sdp, 0);
                textView24.setLayoutParams(layoutParamsLLDeviationValueContainer);
                linearLayout13.addView(textView23);
                linearLayout13.addView(textView23colon);
                linearLayout13.addView(textView24);

                LinearLayout linearLayout14 = new LinearLayout(getApplicationContext());
                linearLayout14.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout14.setGravity(Gravity.CENTER);
                linearLayout14.setPadding(0, margin3sdp, 0, 0);
                linearLayout14.setLayoutParams(layoutParamsLL);
                TextView textView25 = new TextView(getApplicationContext());
                textView25.setText("Action Require");
                textView25.setTypeface(Typeface.DEFAULT_BOLD);

                textView25.setTextColor((getResources().getColor(R.color.black)));
                textView25.setTextSize(notOK_And_TextSize);
                textView25.setLayoutParams(layoutParamsLLDeviationLabel);

                TextView textView25colon = new TextView(getApplicationContext());
                textView25colon.setText(":");
                textView25colon.setTextColor(getResources().getColor(R.color.black));
                LinearLayout.LayoutParams colonParams25 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView25colon.setLayoutParams(colonParams25);
                TextView textView26 = new TextView(getApplicationContext());
                textView26.setTextSize(notOK_And_TextSize);

                textView26.setTextColor(getResources().getColor(R.color.text_light_grey));
                textView26.setText(parts[4]);
                textView26.setSingleLine(true);
                textView26.setEllipsize(TextUtils.TruncateAt.END);
                textView26.setPadding(0, 0, margin5sdp, 0);
                textView26.setLayoutParams(layoutParamsLLDeviationValueContainer);
                linearLayout14.addView(textView25);
                linearLayout14.addView(textView25colon);
                linearLayout14.addView(textView26);

                LinearLayout linearLayout15 = new LinearLayout(getApplicationContext());
                linearLayout15.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout15.setGravity(Gravity.CENTER);
                linearLayout15.setPadding(0, margin3sdp, 0, 0);
                linearLayout15.setLayoutParams(layoutParamsLL);
                TextView textView27 = new TextView(getApplicationContext());
                textView27.setText("Responsibility");
                textView27.setTypeface(Typeface.DEFAULT_BOLD);

                textView27.setTextColor((getResources().getColor(R.color.black)));
                textView27.setTextSize(notOK_And_TextSize);
                textView27.setLayoutParams(layoutParamsLLDeviationLabel);

                TextView textView27colon = new TextView(getApplicationContext());
                textView27colon.setText(":");
                textView27colon.setTextColor(getResources().getColor(R.color.black));
                LinearLayout.LayoutParams colonParams27 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                textView27colon.setLayoutParams(colonParams27);

                TextView textView28 = new TextView(getApplicationContext());
                textView28.setTextSize(notOK_And_TextSize);

                textView28.setTextColor(getResources().getColor(R.color.text_light_grey));
                textView28.setText(parts[5]);
                textView28.setSingleLine(true);
                textView28.setEllipsize(TextUtils.TruncateAt.END);
                textView28.setPadding(0, 0, margin5sdp, 0);
                textView28.setLayoutParams(layoutParamsLLDeviationValueContainer);
                linearLayout15.addView(textView27);
                linearLayout15.addView(textView27colon);
                linearLayout15.addView(textView28);

                LinearLayout linearLayout16 = new LinearLayout(getApplicationContext());
                linearLayout16.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout16.setGravity(Gravity.CENTER);
                linearLayout16.setPadding(0, margin3sdp, 0, 0);
                linearLayout16.setLayoutParams(layoutParamsLL);
                TextView textView29 = new TextView(getApplicationContext());
                textView29.setText("Target Date");
                textView29.setTypeface(Typeface.DEFAULT_BOLD);

                textView29.setTextColor((getResources().getColor(R.color.black)));
                textView29.setTextSize(notOK_And_TextSize);
                textView29.setLayoutParams(layoutParamsLLDeviationLabel);

                TextView textView29colon = new TextView(getApplicationContext());
                textView29colon.setText(":");
                textView29colon.setTextColor(getResources().getColor(R.color.black));
                LinearLayout.LayoutParams colonParams29 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                textView29colon.setLayoutParams(colonParams29);
                TextView textView30 = new TextView(getApplicationContext());
                textView30.setTextSize(notOK_And_TextSize);

                textView30.setTextColor(getResources().getColor(R.color.text_light_grey));
                textView30.setText(parts[6]);
                textView30.setSingleLine(true);
                textView30.setEllipsize(TextUtils.TruncateAt.END);
                textView30.setPadding(0, 0, margin5sdp, 0);
                textView30.setLayoutParams(layoutParamsLLDeviationValueContainer);
                linearLayout16.addView(textView29);
                linearLayout16.addView(textView29colon);
                linearLayout16.addView(textView30);

                // Ids of the checked corrections, separated by "@@"
                String CorrectionId = parts[7];
                // For example, "Q1@@Q3" splits into ["Q1", "Q3"], and a field without "@@" is
                // taken as a single id.
                String[] Array_Correction_Id = CorrectionId.split("@@");

                // Builds the same checklist as the plain case, but ticks a box when its question
                // id matches any split id, ignoring case. Each id is compared with each question,
                // so a duplicate id just ticks the same box again, and ids matching no question
                // have no effect.
                for (int k = 0; k < questionRootArray.get(i).getQuestionList().size(); k++) {
                    CheckBox checkBox = new CheckBox(EmatActionDetailActivity.this);
                    checkBox.setText(((EmatQuestionList) questionRootArray.get(i).getQuestionList().get(k)).getQuestionName());
                    checkBox.setTag(((EmatQuestionList) questionRootArray.get(i).getQuestionList().get(k)).getQuestionId());
                    checkBox.setEnabled(false);
                    linearLayout4.addView(checkBox);
                    for (int l = 0; l < Array_Correction_Id.length; l++) {
                        if (Array_Correction_Id[l].equalsIgnoreCase(((EmatQuestionList) questionRootArray.get(i).getQuestionList().get(k)).getQuestionId())) {
                            checkBox.setChecked(true);
                        }
                    }

                }
                // The seven field rows are added in field order. The panel itself is attached to
                // the card further down, after the checklist.
                linearLayout9.addView(linearLayout10);
                linearLayout9.addView(linearLayout11);
                linearLayout9.addView(linearLayout12);
                linearLayout9.addView(linearLayout13);
                linearLayout9.addView(linearLayout14);
                linearLayout9.addView(linearLayout15);
                linearLayout9.addView(linearLayout16);
            }

            // One-pixel divider under the title. Its 10 and 20 margins are raw pixels, not
            // dimension resources, so they do not scale with screen density.
            View view = new View(getApplicationContext());
            LinearLayout.LayoutParams layoutParamsLL1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            layoutParamsLL1.setMargins(0, 10, 0, 20);
            view.setLayoutParams(layoutParamsLL1);
            view.setBackgroundColor(getResources().getColor(R.color.text_light_grey));
            // The order of these calls fixes the card from top to bottom: title, divider, Action
            // id, Operator Name, checklist, then the deviation panel.
            linearLayout.addView(textView);
            linearLayout.addView(view);

            linearLayout.addView(linearLayout1);

            linearLayout.addView(linearLayout2);
            linearLayout.addView(linearLayout4);


            // This guard is needed because linearLayout9 stays null unless the deviation branch
            // ran.
            if (isDeviationDataAdd == true) {
                linearLayout.addView(linearLayout9);
            }
            cardView.addView(linearLayout);
            // Cards are appended to the container in list order.
            mLinearDetails.addView(cardView);

        }
    }

    /**
     * Question groups from the first response. Entry i supplies the checklist for card i, so this
     * list must be filled before Smat_Action_Detail_Api runs.
     */
    List<EmatQuestionSubRoot> questionRootArray = new ArrayList<>();

    /**
     * First request of the chain, loading the question groups for the "line_id" intent extra. Only
     * a "success" status with a non-empty list goes on to the detail request, which leaves the
     * progress dialog open until that request ends. Every other path closes the dialog here.
     */
    private void doSmatQuestionListApiCall() {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // This dialog stays up across both requests and is normally closed in
        // Smat_Action_Detail_Api's callbacks.
        StaticData.isProgressShow(EmatActionDetailActivity.this, getResources().getString(R.string.please_wait));
        Call<EmatQuestionRootModel> call = null;
        Log.v("user id", ApplicationClass.preference.get_user_id());
        call = apiInterface.Get_Emat_Question_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), getIntent().getStringExtra("line_id"));
        call.enqueue(new Callback<EmatQuestionRootModel>() {
            @Override
            public void onResponse(Call<EmatQuestionRootModel> call, Response<EmatQuestionRootModel> response) {
                if (response.body() != null && "success".equals(response.body().getStatus())) {
                    // Stored in the field so that Dynamic_Layout can read it when the second
                    // response arrives.
                    questionRootArray = response.body().getRoot();
                    // An empty list stops the chain, so no details are requested and no cards are
                    // drawn.
                    if (questionRootArray.size() > 0) {
                        Smat_Action_Detail_Api();
                    } else {
                        StaticData.isProgressCancle();
                    }
                } else {
                    StaticData.isProgressCancle();
                    // The server's message is shown only when a body exists. A response without a
                    // body just closes the dialog.
                    if (response.body() != null) {
                        ApplicationClass.toast.ShowMsg(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<EmatQuestionRootModel> call, Throwable t) {
                // A network failure closes the dialog silently, and the detail request is never
                // made.
                StaticData.isProgressCancle();
            }
        });
    }
}
