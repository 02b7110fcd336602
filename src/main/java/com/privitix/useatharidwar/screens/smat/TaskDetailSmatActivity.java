/*
 * Shows the questions of one SMAT record as cards and collects a remark and a completion date for
 * each question. onCreate wires the static views, then Smat_Task_Detail_Api fetches the records
 * for StaticData.smat_id; a successful, non-empty reply fills TaskDetail_Array, and Dynamic_Layout
 * builds one card per record inside mLinearDetails. While it builds, each card's remark field and
 * date field are appended to taskRemarkArrayList and completeDateArrayList, so index i in those
 * lists matches record i in TaskDetail_Array. The submit button runs Task_Submit_API, which joins
 * those values with "####", passes them to StaticData.Smat_Task_Submit_Api and learns the outcome
 * from a local "Task_Submit" broadcast handled by mMessageReceiver. StaticData.action_status
 * decides whether the fields can be edited and whether the submit button is shown.
 */
package com.privitix.useatharidwar.screens.smat;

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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.Task_Smat_Detail_Main_Model;
import com.privitix.useatharidwar.model.Task_Smat_Detail_Root_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskDetailSmatActivity extends AppCompatActivity
{

    /**
     * Receives one CardView per record from Dynamic_Layout. Nothing in this class clears it, so
     * every call to Dynamic_Layout adds its cards after any that are already there.
     */
    LinearLayout mLinearDetails;
    ImageView ivHome;
    /**
     * Built fresh from ApiClient on each call to Smat_Task_Detail_Api and used only for the detail
     * request.
     */
    ApiInterface apiInterface;
    /**
     * Holds the records from the last successful detail response; the list is replaced as a whole,
     * not merged. Task_Submit_API reads question ids from it by index, so its order must keep
     * matching the two EditText lists below.
     */
    public List<Task_Smat_Detail_Root_Model> TaskDetail_Array = new ArrayList<>();
    /**
     * Remark inputs in card order, one per record, added in Dynamic_Layout; Task_Submit_API reads
     * their text to validate and build the remark string.
     */
    public List<EditText> taskRemarkArrayList=new ArrayList<>();
    Button btn_submit;
    /**
     * Completion date inputs in card order, parallel to taskRemarkArrayList and filled in the same
     * loop, so both lists share the same index for the same record.
     */
    public List<EditText> completeDateArrayList=new ArrayList<>();
    /**
     * Today's date, captured each time a date field is tapped and used as the date the picker
     * opens on; every card's listener overwrites these shared fields.
     */
    private int mYear, mMonth, mDay;

    private Calendar calendar;

    /**
     * Text size in sp for the seven rows of the deviation block, smaller than the 16 sp used by
     * the other rows.
     */
    int notOK_And_TextSize =13;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The content view must be set before initialization, because findViewById there only
        // finds views that belong to this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail_smat);

        // Runs before the request so that btn_submit and mLinearDetails exist when the response
        // callback calls Dynamic_Layout.
        initialization();
        // The request runs asynchronously, so onCreate returns before any card is built.
        Smat_Task_Detail_Api();
    }

    private void initialization()
    {
        mLinearDetails=(LinearLayout)findViewById(R.id.mLinearDetails);
        btn_submit=(Button)findViewById(R.id.btn_submit);
        ivHome=(ImageView)findViewById(R.id.ivHome);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Validation happens inside Task_Submit_API: if any remark is empty, only a toast
                // is shown and nothing is sent.
                Task_Submit_API();

            }
        });
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The home icon acts the same as the system back button and leaves this screen.
                onBackPressed();
            }
        });
    }

    /**
     * Starts the detail request for the current user and StaticData.smat_id while a progress
     * indicator is shown. The callback builds the cards only when the server reports success with
     * at least one record. On any other result the screen stays empty.
     */
    public void Smat_Task_Detail_Api()
    {
        apiInterface= ApiClient.getApiClient().create(ApiInterface.class);
        // The indicator stays up until one of the two callbacks below dismisses it.
        StaticData.isProgressShow(this,getResources().getString(R.string.please_wait));

        Log.v("user id",ApplicationClass.preference.get_user_id());
        Log.v("SMAT id",StaticData.smat_id);

        // Sends the stored authorization value, the user id and the SMAT id. Retrofit on Android
        // delivers enqueue callbacks on the main thread, which lets onResponse build views
        // directly.
        apiInterface.Get_Smat_Task_Detail(ApplicationClass.preference.get_Authorization(),ApplicationClass.preference.get_user_id(), StaticData.smat_id).enqueue(new Callback<Task_Smat_Detail_Main_Model>()
        {
            @Override
            public void onResponse(Call<Task_Smat_Detail_Main_Model> call, Response<Task_Smat_Detail_Main_Model> response)
            {
                // Dismissed before the body is checked, so the indicator goes away for error
                // replies as well as successful ones.
                StaticData.isProgressCancle();
                // Both checks must pass: a non-null body and a status of exactly "success".
                // Otherwise no card is built and the user gets no message.
                if(response.body() != null && response.body().getStatus().equals("success"))
                {
                    // Replaces any earlier records; the cards built next are numbered and indexed
                    // from this new list.
                    TaskDetail_Array = response.body().getRoot();
                    // An empty root list counts as success but builds nothing, so the screen shows
                    // no cards and no submit button change.
                    if(TaskDetail_Array.size() != 0)
                    {
                        Dynamic_Layout();
                    }
                }

            }
            @Override
            public void onFailure(Call<Task_Smat_Detail_Main_Model> call, Throwable t)
            {
                // On a network or parsing failure only the progress indicator is dismissed; no
                // message is shown and no retry is attempted.
                StaticData.isProgressCancle();
            }
        });
    }

    /**
     * Builds one card for each entry of TaskDetail_Array and adds it to mLinearDetails. Each card
     * holds a numbered question title, a divider, four label/colon/value rows (action id, area,
     * operator, answer), a tinted deviation block of seven rows and the remark and completion date
     * inputs. Every remark and date field is also appended to its list, which gives the index
     * pairing Task_Submit_API relies on.
     */
    public void Dynamic_Layout()
    {
        // Dimension resources are converted to whole pixels here, so all later margins and
        // paddings, apart from the divider, are in device pixels.
        int mPadding_Margin = getResources().getDimensionPixelSize(R.dimen._5sdp);
        int mTop_layout = getResources().getDimensionPixelSize(R.dimen._135sdp);
        int mIcon_Width_Height = getResources().getDimensionPixelSize(R.dimen._7sdp);
        int mMarginInnerText = getResources().getDimensionPixelSize(R.dimen._3sdp);
        int mMarginOuterText = getResources().getDimensionPixelSize(R.dimen._10sdp);
        int mbtn_width = getResources().getDimensionPixelSize(R.dimen._40sdp);
        int mbtn_height = getResources().getDimensionPixelSize(R.dimen._12sdp);


        // These LayoutParams objects are shared by many views across all cards. Changing one after
        // assignment would change the layout of every view that uses it.
        LinearLayout.LayoutParams layparam_LinearOuter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layparam_LinearInner = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Adds a top gap of one padding unit above each card's deviation block, which is the only
        // view using these params.
        layparam_LinearInner.setMargins(0, mPadding_Margin, 0, 0);

        // Each card is inset by the same padding unit on all four sides inside mLinearDetails.
        LinearLayout.LayoutParams Layparam_Card = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        Layparam_Card.setMargins(mPadding_Margin, mPadding_Margin, mPadding_Margin, mPadding_Margin);

        LinearLayout.LayoutParams layparam_innerparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layparam_LinearOuter_Inner = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layparam_LinearOuter_Inner.setMargins(mMarginInnerText, mMarginInnerText, mMarginInnerText, mMarginInnerText);

        // Width 0 with a weight lets a horizontal row share out its space. The colon, which wraps
        // its content, takes its own width first, and the rest is split 0.4 to the label and 0.6
        // to the value.
        LinearLayout.LayoutParams layparam_inner_innertext = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layparam_inner_innertext.weight = 0.4f;
        LinearLayout.LayoutParams layparam_inner_outertext = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layparam_inner_outertext.weight = 0.6f;
        layparam_inner_outertext.setMargins(mPadding_Margin,0,0,0);

        // Deviation rows split the space left after the colon evenly, 0.5 to the label and 0.5 to
        // the value.
        LinearLayout.LayoutParams layparam_inner_SMat_text = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layparam_inner_SMat_text.weight = 0.5f;
        LinearLayout.LayoutParams layparam_inner_SMat_outertext = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layparam_inner_SMat_outertext.weight = 0.5f;
        layparam_inner_SMat_outertext.setMargins(mPadding_Margin,0,0,0);

        LinearLayout.LayoutParams layparam_cloan = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The question number shown on each card is i + 1, so it always matches the position in
        // TaskDetail_Array.
        for(int i=0;i<TaskDetail_Array.size();i++)
        {

            CardView cardView = new CardView(getApplicationContext());
            // The corner radius is given in pixels, so the rounding looks smaller on denser
            // screens.
            cardView.setRadius(25);
            cardView.setLayoutParams(Layparam_Card);
            cardView.setBackgroundColor(Color.WHITE);

            LinearLayout Item_Linear = new LinearLayout(getApplicationContext());
            Item_Linear.setOrientation(LinearLayout.VERTICAL);
            Item_Linear.setPadding(mPadding_Margin,mPadding_Margin,mPadding_Margin,mPadding_Margin);
            Item_Linear.setLayoutParams(layparam_LinearOuter);

            TextView mTxt_questionName = new TextView(getApplicationContext());
            mTxt_questionName.setTextColor(getResources().getColor(R.color.black));
            mTxt_questionName.setTextSize(16);
            // For example, i = 0 with a question name of "Helmet" gives the title "Que:1) Helmet".
            mTxt_questionName.setText("Que:"+(i+1)+") "+TaskDetail_Array.get(i).getQuestionName());
            mTxt_questionName.setLayoutParams(layparam_innerparam);

            LinearLayout Item_Linear_Action_Id = new LinearLayout(getApplicationContext());
            Item_Linear_Action_Id.setOrientation(LinearLayout.HORIZONTAL);
            Item_Linear_Action_Id.setGravity(Gravity.CENTER);
            Item_Linear_Action_Id.setPadding(0,mMarginInnerText,0,0);
            Item_Linear_Action_Id.setLayoutParams(layparam_LinearOuter);



            //////////////////////////
            TextView mTxt_actionStatus = new TextView(getApplicationContext());
            // Each info row has the same layout: a black label, a colon, and a grey value kept to
            // one line and cut with an ellipsis at the end when it is too long.
            mTxt_actionStatus.setText("Action id");
            mTxt_actionStatus.setTextColor(getResources().getColor(R.color.black));
            mTxt_actionStatus.setTextSize(16);
            mTxt_actionStatus.setLayoutParams(layparam_inner_innertext);

            TextView mTxtcolan2 = new TextView(getApplicationContext());
            mTxtcolan2.setText(":");
            mTxtcolan2.setTextColor(getResources().getColor(R.color.black));
            mTxtcolan2.setLayoutParams(layparam_cloan);

            TextView mTxtitemActionData = new TextView(getApplicationContext());
            mTxtitemActionData.setTextSize(16);
            mTxtitemActionData.setTextColor(getResources().getColor(R.color.text_light_grey));
            // The row labelled "Action id" shows the record's audit id.
            mTxtitemActionData.setText(TaskDetail_Array.get(i).getAudit_id());
            mTxtitemActionData.setSingleLine(true);
            mTxtitemActionData.setEllipsize(TextUtils.TruncateAt.END);
            mTxtitemActionData.setPadding(0,0,mPadding_Margin,0);
            mTxtitemActionData.setLayoutParams(layparam_inner_outertext);

            Item_Linear_Action_Id.addView(mTxt_actionStatus);
            Item_Linear_Action_Id.addView(mTxtcolan2);
            Item_Linear_Action_Id.addView(mTxtitemActionData);

            ///////////////////
            LinearLayout Item_Linear_Area_Name = new LinearLayout(getApplicationContext());
            // The area row has no top padding, unlike the rows around it.
            Item_Linear_Area_Name.setOrientation(LinearLayout.HORIZONTAL);
            Item_Linear_Area_Name.setGravity(Gravity.CENTER);
            Item_Linear_Area_Name.setLayoutParams(layparam_LinearOuter);



            //////////////////////////
            TextView mTxt_areaStatus = new TextView(getApplicationContext());
            mTxt_areaStatus.setText("Area Name");
            mTxt_areaStatus.setTextColor(getResources().getColor(R.color.black));
            mTxt_areaStatus.setTextSize(16);
            mTxt_areaStatus.setLayoutParams(layparam_inner_innertext);

            TextView mTxtcolan3 = new TextView(getApplicationContext());
            mTxtcolan3.setText(":");
            mTxtcolan3.setTextColor(getResources().getColor(R.color.black));
            mTxtcolan3.setLayoutParams(layparam_cloan);

            TextView mTxtitemAreaData = new TextView(getApplicationContext());
            mTxtitemAreaData.setTextSize(16);
            mTxtitemAreaData.setTextColor(getResources().getColor(R.color.text_light_grey));
            // Shows the record's area value under the "Area Name" label.
            mTxtitemAreaData.setText(TaskDetail_Array.get(i).getSmatArea());
            mTxtitemAreaData.setSingleLine(true);
            mTxtitemAreaData.setEllipsize(TextUtils.TruncateAt.END);
            mTxtitemAreaData.setPadding(0,0,mPadding_Margin,0);
            mTxtitemAreaData.setLayoutParams(layparam_inner_outertext);

            Item_Linear_Area_Name.addView(mTxt_areaStatus);
            Item_Linear_Area_Name.addView(mTxtcolan3);
            Item_Linear_Area_Name.addView(mTxtitemAreaData);


            //////////////////////////////////
            LinearLayout Item_Linear_Operator_Name = new LinearLayout(getApplicationContext());
            // Operator row; its value comes from getOperator_name of the same record.
            Item_Linear_Operator_Name.setOrientation(LinearLayout.HORIZONTAL);
            Item_Linear_Operator_Name.setGravity(Gravity.CENTER);
            Item_Linear_Operator_Name.setPadding(0,mMarginInnerText,0,0);
            Item_Linear_Operator_Name.setLayoutParams(layparam_LinearOuter);



            //////////////////////////
            TextView mTxt_operationName = new TextView(getApplicationContext());
            mTxt_operationName.setText("Operator Name");
            mTxt_operationName.setTextColor(getResources().getColor(R.color.black));
            mTxt_operationName.setTextSize(16);
            mTxt_operationName.setLayoutParams(layparam_inner_innertext);

            TextView mTxtcolan4 = new TextView(getApplicationContext());
            mTxtcolan4.setText(":");
            mTxtcolan4.setTextColor(getResources().getColor(R.color.black));
            mTxtcolan4.setLayoutParams(layparam_cloan);

            TextView mTxtitemOperatorData = new TextView(getApplicationContext());
            mTxtitemOperatorData.setTextSize(16);
            mTxtitemOperatorData.setTextColor(getResources().getColor(R.color.text_light_grey));
            mTxtitemOperatorData.setText(TaskDetail_Array.get(i).getOperator_name());
            mTxtitemOperatorData.setSingleLine(true);
            mTxtitemOperatorData.setEllipsize(TextUtils.TruncateAt.END);
            mTxtitemOperatorData.setPadding(0,0,mPadding_Margin,0);
            mTxtitemOperatorData.setLayoutParams(layparam_inner_outertext);

            Item_Linear_Operator_Name.addView(mTxt_operationName);
            Item_Linear_Operator_Name.addView(mTxtcolan4);
            Item_Linear_Operator_Name.addView(mTxtitemOperatorData);





            //////////////////////////////////
            LinearLayout Item_Linear_Answer = new LinearLayout(getApplicationContext());
            // Answer row; its value text is set further down, after the deviation block is built.
            Item_Linear_Answer.setOrientation(LinearLayout.HORIZONTAL);
            Item_Linear_Answer.setGravity(Gravity.CENTER);
            Item_Linear_Answer.setPadding(0,mMarginInnerText,0,0);
            Item_Linear_Answer.setLayoutParams(layparam_LinearOuter);


            //////////////////////////
            TextView mTxt_answer = new TextView(getApplicationContext());
            mTxt_answer.setText("Answer");
            mTxt_answer.setTextColor(getResources().getColor(R.color.black));
            mTxt_answer.setTextSize(16);
            mTxt_answer.setLayoutParams(layparam_inner_innertext);

            TextView mTxtcolan5 = new TextView(getApplicationContext());
            mTxtcolan5.setText(":");
            mTxtcolan5.setTextColor(getResources().getColor(R.color.black));
            mTxtcolan5.setLayoutParams(layparam_cloan);

            TextView mTxtitemStatusdata = new TextView(getApplicationContext());
            mTxtitemStatusdata.setTextSize(16);
            // The answer value is bold, which sets it apart from the other value texts.
            mTxtitemStatusdata.setTypeface(Typeface.DEFAULT_BOLD);
            // The remark must not be null, because split is called on it. The limit of -1 keeps
            // empty trailing pieces, and copyOf forces exactly seven slots, padding with null or
            // dropping extras. For example, "Slip$$Wet floor$$$$Drain" becomes ["Slip","Wet
            // floor","","Drain",null,null,null], and a null slot shows as empty text. Slots 0 to 6
            // feed the seven deviation rows in order.
            String QuestionRemark = TaskDetail_Array.get(i).getQuestionRemark();
            // Deviation details are packed into one string, separated by "$$"
            String[] strArray = Arrays.copyOf(QuestionRemark.split("\\$\\$", -1), 7);

            // Every card shows StaticData.Not_OK in red as its answer, whatever the record
            // contains.
            mTxtitemStatusdata.setText(StaticData.Not_OK);
            mTxtitemStatusdata.setTextColor(getResources().getColor(R.color.red));



            // Declared null here but always assigned before use, a few lines below. It is the
            // tinted vertical container that holds the seven deviation rows.
            LinearLayout Item_Linear_Deviation = null;
            LinearLayout Item_Linear_Type_Of_Deviation = new LinearLayout(getApplicationContext());
            LinearLayout Item_Linear_Type_Of_Cause1 = new LinearLayout(getApplicationContext());
            LinearLayout Item_Linear_Type_Of_Cause2 = new LinearLayout(getApplicationContext());
            LinearLayout Item_Linear_Type_Of_RootCause = new LinearLayout(getApplicationContext());
            LinearLayout Item_Linear_Type_Of_ActionRequire = new LinearLayout(getApplicationContext());
            LinearLayout Item_Linear_Type_Of_Responsibilty = new LinearLayout(getApplicationContext());
            LinearLayout Item_Linear_Type_Of_targetDate = new LinearLayout(getApplicationContext());


            ///////////Type of Deviation///////////
                Item_Linear_Deviation = new LinearLayout(getApplicationContext());
                // The block's fixed light background sets it apart from the white card.
                Item_Linear_Deviation.setOrientation(LinearLayout.VERTICAL);
                Item_Linear_Deviation.setGravity(Gravity.CENTER);
                Item_Linear_Deviation.setPadding(mPadding_Margin, mPadding_Margin, mPadding_Margin, mPadding_Margin);
                Item_Linear_Deviation.setBackgroundColor(Color.parseColor("#fef3f4"));
                Item_Linear_Deviation.setLayoutParams(layparam_LinearInner);

                //////////////////////////
                Item_Linear_Type_Of_Deviation.setOrientation(LinearLayout.HORIZONTAL);
                Item_Linear_Type_Of_Deviation.setGravity(Gravity.CENTER);
                Item_Linear_Type_Of_Deviation.setLayoutParams(layparam_LinearOuter);

                TextView mTxt_TypeOfdeviation = new TextView(getApplicationContext());
                mTxt_TypeOfdeviation.setText("Type of Deviation");
                mTxt_TypeOfdeviation.setTypeface(Typeface.DEFAULT_BOLD);
                mTxt_TypeOfdeviation.setTextColor(getResources().getColor(R.color.black));
                // Deviation labels are bold and use the smaller shared text size.
                mTxt_TypeOfdeviation.setTextSize(notOK_And_TextSize);
                mTxt_TypeOfdeviation.setLayoutParams(layparam_inner_SMat_text);

                TextView mTxtcolan10 = new TextView(getApplicationContext());
                mTxtcolan10.setText(":");
                mTxtcolan10.setTextColor(getResources().getColor(R.color.black));
                mTxtcolan10.setLayoutParams(layparam_cloan);

                TextView mTxtitemdeviation = new TextView(getApplicationContext());
                mTxtitemdeviation.setTextSize(notOK_And_TextSize);
                mTxtitemdeviation.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Slot 0 of the split remark fills the "Type of Deviation" value.
                mTxtitemdeviation.setText(strArray[0]);
                mTxtitemdeviation.setSingleLine(true);
                mTxtitemdeviation.setEllipsize(TextUtils.TruncateAt.END);
                mTxtitemdeviation.setPadding(0,0,mPadding_Margin,0);
                mTxtitemdeviation.setLayoutParams(layparam_inner_SMat_outertext);

                Item_Linear_Type_Of_Deviation.addView(mTxt_TypeOfdeviation);
                Item_Linear_Type_Of_Deviation.addView(mTxtcolan10);
                Item_Linear_Type_Of_Deviation.addView(mTxtitemdeviation);

                //////////////////////////
                Item_Linear_Type_Of_Cause1.setOrientation(LinearLayout.HORIZONTAL);
                Item_Linear_Type_Of_Cause1.setGravity(Gravity.CENTER);
                Item_Linear_Type_Of_Cause1.setPadding(0,mMarginInnerText,0,0);
                Item_Linear_Type_Of_Cause1.setLayoutParams(layparam_LinearOuter);

                TextView mTxt_TypeOfCause1 = new TextView(getApplicationContext());
                mTxt_TypeOfCause1.setText("Immediate Cause - 1");
                mTxt_TypeOfCause1.setTypeface(Typeface.DEFAULT_BOLD);
                mTxt_TypeOfCause1.setTextColor(getResources().getColor(R.color.black));
                mTxt_TypeOfCause1.setTextSize(notOK_And_TextSize);
                mTxt_TypeOfCause1.setLayoutParams(layparam_inner_SMat_text);

                TextView mTxtcolan11 = new TextView(getApplicationContext());
                mTxtcolan11.setText(":");
                mTxtcolan11.setTextColor(getResources().getColor(R.color.black));
                mTxtcolan11.setLayoutParams(layparam_cloan);

                TextView mTxtitemCause1 = new TextView(getApplicationContext());
                mTxtitemCause1.setTextSize(notOK_And_TextSize);
                mTxtitemCause1.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Slot 1 fills "Immediate Cause - 1".
                mTxtitemCause1.setText(strArray[1]);
                mTxtitemCause1.setSingleLine(true);
                mTxtitemCause1.setEllipsize(TextUtils.TruncateAt.END);
                mTxtitemCause1.setPadding(0,0,mPadding_Margin,0);
                mTxtitemCause1.setLayoutParams(layparam_inner_SMat_outertext);

                Item_Linear_Type_Of_Cause1.addView(mTxt_TypeOfCause1);
                Item_Linear_Type_Of_Cause1.addView(mTxtcolan11);
                Item_Linear_Type_Of_Cause1.addView(mTxtitemCause1);

                //////////////////////////
                Item_Linear_Type_Of_Cause2.setOrientation(LinearLayout.HORIZONTAL);
                Item_Linear_Type_Of_Cause2.setGravity(Gravity.CENTER);
                Item_Linear_Type_Of_Cause2.setPadding(0,mMarginInnerText,0,0);
                Item_Linear_Type_Of_Cause2.setLayoutParams(layparam_LinearOuter);

                TextView mTxt_TypeOfCause2 = new TextView(getApplicationContext());
                mTxt_TypeOfCause2.setText("Immediate Cause - 2");
                mTxt_TypeOfCause2.setTypeface(Typeface.DEFAULT_BOLD);
                mTxt_TypeOfCause2.setTextColor(getResources().getColor(R.color.black));
                mTxt_TypeOfCause2.setTextSize(notOK_And_TextSize);
                mTxt_TypeOfCause2.setLayoutParams(layparam_inner_SMat_text);

                TextView mTxtcolan12 = new TextView(getApplicationContext());
                mTxtcolan12.setText(":");
                mTxtcolan12.setTextColor(getResources().getColor(R.color.black));
                mTxtcolan12.setLayoutParams(layparam_cloan);

                TextView mTxtitemCause2 = new TextView(getApplicationContext());
                mTxtitemCause2.setTextSize(notOK_And_TextSize);
                mTxtitemCause2.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Slot 2 fills "Immediate Cause - 2".
                mTxtitemCause2.setText(strArray[2]);
                mTxtitemCause2.setSingleLine(true);
                mTxtitemCause2.setEllipsize(TextUtils.TruncateAt.END);
                mTxtitemCause2.setPadding(0,0,mPadding_Margin,0);
                mTxtitemCause2.setLayoutParams(layparam_inner_SMat_outertext);

                Item_Linear_Type_Of_Cause2.addView(mTxt_TypeOfCause2);
                Item_Linear_Type_Of_Cause2.addView(mTxtcolan12);
                Item_Linear_Type_Of_Cause2.addView(mTxtitemCause2);

                //////////////////////////
                Item_Linear_Type_Of_RootCause.setOrientation(LinearLayout.HORIZONTAL);
                Item_Linear_Type_Of_RootCause.setGravity(Gravity.CENTER);
                Item_Linear_Type_Of_RootCause.setPadding(0,mMarginInnerText,0,0);
                Item_Linear_Type_Of_RootCause.setLayoutParams(layparam_LinearOuter);

                TextView mTxt_TypeOfRootCause = new TextView(getApplicationContext());
                mTxt_TypeOfRootCause.setText("Direct/Root Cause");
                mTxt_TypeOfRootCause.setTypeface(Typeface.DEFAULT_BOLD);
                mTxt_TypeOfRootCause.setTextColor(getResources().getColor(R.color.black));
                mTxt_TypeOfRootCause.setTextSize(notOK_And_TextSize);
                mTxt_TypeOfRootCause.setLayoutParams(layparam_inner_SMat_text);

                TextView mTxtcolan13 = new TextView(getApplicationContext());
                mTxtcolan13.setText(":");
                mTxtcolan13.setTextColor(getResources().getColor(R.color.black));
                mTxtcolan13.setLayoutParams(layparam_cloan);

                TextView mTxtitemRootCause = new TextView(getApplicationContext());
                mTxtitemRootCause.setTextSize(notOK_And_TextSize);
                mTxtitemRootCause.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Slot 3 fills "Direct/Root Cause".
                mTxtitemRootCause.setText(strArray[3]);
                mTxtitemRootCause.setSingleLine(true);
                mTxtitemRootCause.setEllipsize(TextUtils.TruncateAt.END);
                mTxtitemRootCause.setPadding(0,0,mPadding_Margin,0);
                mTxtitemRootCause.setLayoutParams(layparam_inner_SMat_outertext);

                Item_Linear_Type_Of_RootCause.addView(mTxt_TypeOfRootCause);
                Item_Linear_Type_Of_RootCause.addView(mTxtcolan13);
                Item_Linear_Type_Of_RootCause.addView(mTxtitemRootCause);

                //////////////////////////
                Item_Linear_Type_Of_ActionRequire.setOrientation(LinearLayout.HORIZONTAL);
                Item_Linear_Type_Of_ActionRequire.setGravity(Gravity.CENTER);
                Item_Linear_Type_Of_ActionRequire.setPadding(0,mMarginInnerText,0,0);
                Item_Linear_Type_Of_ActionRequire.setLayoutParams(layparam_LinearOuter);

                TextView mTxt_TypeOfActionRequire = new TextView(getApplicationContext());
                mTxt_TypeOfActionRequire.setText("Action Require");
                mTxt_TypeOfActionRequire.setTypeface(Typeface.DEFAULT_BOLD);
                mTxt_TypeOfActionRequire.setTextColor(getResources().getColor(R.color.black));
                mTxt_TypeOfActionRequire.setTextSize(notOK_And_TextSize);
                mTxt_TypeOfActionRequire.setLayoutParams(layparam_inner_SMat_text);

                TextView mTxtcolan14 = new TextView(getApplicationContext());
                mTxtcolan14.setText(":");
                mTxtcolan14.setTextColor(getResources().getColor(R.color.black));
                mTxtcolan14.setLayoutParams(layparam_cloan);

                TextView mTxtitemActionRequire = new TextView(getApplicationContext());
                mTxtitemActionRequire.setTextSize(notOK_And_TextSize);
                mTxtitemActionRequire.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Slot 4 fills "Action Require".
                mTxtitemActionRequire.setText(strArray[4]);
                mTxtitemActionRequire.setSingleLine(true);
                mTxtitemActionRequire.setEllipsize(TextUtils.TruncateAt.END);
                mTxtitemActionRequire.setPadding(0,0,mPadding_Margin,0);
                mTxtitemActionRequire.setLayoutParams(layparam_inner_SMat_outertext);

                Item_Linear_Type_Of_ActionRequire.addView(mTxt_TypeOfActionRequire);
                Item_Linear_Type_Of_ActionRequire.addView(mTxtcolan14);
                Item_Linear_Type_Of_ActionRequire.addView(mTxtitemActionRequire);

                //////////////////////////
                Item_Linear_Type_Of_Responsibilty.setOrientation(LinearLayout.HORIZONTAL);
                Item_Linear_Type_Of_Responsibilty.setGravity(Gravity.CENTER);
                Item_Linear_Type_Of_Responsibilty.setPadding(0,mMarginInnerText,0,0);
                Item_Linear_Type_Of_Responsibilty.setLayoutParams(layparam_LinearOuter);

                TextView mTxt_Responsibility = new TextView(getApplicationContext());
                mTxt_Responsibility.setText("Responsibility");
                mTxt_Responsibility.setTypeface(Typeface.DEFAULT_BOLD);
                mTxt_Responsibility.setTextColor(getResources().getColor(R.color.black));
                mTxt_Responsibility.setTextSize(notOK_And_TextSize);
                mTxt_Responsibility.setLayoutParams(layparam_inner_SMat_text);

                TextView mTxtcolan15 = new TextView(getApplicationContext());
                mTxtcolan15.setText(":");
                mTxtcolan15.setTextColor(getResources().getColor(R.color.black));
                mTxtcolan15.setLayoutParams(layparam_cloan);

                TextView mTxtitemResponsibility = new TextView(getApplicationContext());
                mTxtitemResponsibility.setTextSize(notOK_And_TextSize);
                mTxtitemResponsibility.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Slot 5 fills "Responsibility".
                mTxtitemResponsibility.setText(strArray[5]);
                mTxtitemResponsibility.setSingleLine(true);
                mTxtitemResponsibility.setEllipsize(TextUtils.TruncateAt.END);
                mTxtitemResponsibility.setPadding(0,0,mPadding_Margin,0);
                mTxtitemResponsibility.setLayoutParams(layparam_inner_SMat_outertext);

                Item_Linear_Type_Of_Responsibilty.addView(mTxt_Responsibility);
                Item_Linear_Type_Of_Responsibilty.addView(mTxtcolan15);
                Item_Linear_Type_Of_Responsibilty.addView(mTxtitemResponsibility);

                //////////////////////////
                Item_Linear_Type_Of_targetDate.setOrientation(LinearLayout.HORIZONTAL);
                Item_Linear_Type_Of_targetDate.setGravity(Gravity.CENTER);
                Item_Linear_Type_Of_targetDate.setPadding(0,mMarginInnerText,0,0);
                Item_Linear_Type_Of_targetDate.setLayoutParams(layparam_LinearOuter);

                TextView mTxt_TargetDate = new TextView(getApplicationContext());
                mTxt_TargetDate.setText("Target Date");
                mTxt_TargetDate.setTypeface(Typeface.DEFAULT_BOLD);
                mTxt_TargetDate.setTextColor(getResources().getColor(R.color.black));
                mTxt_TargetDate.setTextSize(notOK_And_TextSize);
                mTxt_TargetDate.setLayoutParams(layparam_inner_SMat_text);

                TextView mTxtcolan16 = new TextView(getApplicationContext());
                mTxtcolan16.setText(":");
                mTxtcolan16.setTextColor(getResources().getColor(R.color.black));
                mTxtcolan16.setLayoutParams(layparam_cloan);

                TextView mTxtitemTargetdate = new TextView(getApplicationContext());
                mTxtitemTargetdate.setTextSize(notOK_And_TextSize);
                mTxtitemTargetdate.setTextColor(getResources().getColor(R.color.text_light_grey));
                // Slot 6 fills "Target Date", the last slot kept by the seven-slot copy.
                mTxtitemTargetdate.setText(strArray[6]);
                mTxtitemTargetdate.setSingleLine(true);
                mTxtitemTargetdate.setEllipsize(TextUtils.TruncateAt.END);
                mTxtitemTargetdate.setPadding(0,0,mPadding_Margin,0);
                mTxtitemTargetdate.setLayoutParams(layparam_inner_SMat_outertext);

                Item_Linear_Type_Of_targetDate.addView(mTxt_TargetDate);
                Item_Linear_Type_Of_targetDate.addView(mTxtcolan16);
                Item_Linear_Type_Of_targetDate.addView(mTxtitemTargetdate);



            ///////////Task Remark///////////

            LinearLayout Item_Lincar_Task_Remark = new LinearLayout(getApplicationContext());
            // Vertical section that stacks the remark title and box, then the completion date
            // title and box.
            Item_Lincar_Task_Remark.setOrientation(LinearLayout.VERTICAL);
            Item_Lincar_Task_Remark.setPadding(0, mMarginInnerText, 0, 0);
            Item_Lincar_Task_Remark.setLayoutParams(layparam_LinearOuter);

            TextView mTxt_taskRemark = new TextView(getApplicationContext());
            mTxt_taskRemark.setText("Task Remark");
            mTxt_taskRemark.setTypeface(Typeface.DEFAULT_BOLD);
            mTxt_taskRemark.setTextColor(getResources().getColor(R.color.black));
            mTxt_taskRemark.setTextSize(16);
            mTxt_taskRemark.setLayoutParams(layparam_innerparam);

            LinearLayout Lnr_view_TaskRemark = new LinearLayout(getApplicationContext());
            Lnr_view_TaskRemark.setOrientation(LinearLayout.VERTICAL);
            Lnr_view_TaskRemark.setPadding(0, mMarginInnerText, 0, mMarginInnerText);
            // The rounded border drawable is on the wrapping layout; the EditText's own background
            // is removed, so only the wrapper's border shows.
            Lnr_view_TaskRemark.setBackground(getResources().getDrawable(R.drawable.search_round_bg_border));
            Lnr_view_TaskRemark.setLayoutParams(layparam_LinearOuter);

            EditText edit_inner_view_TaskRemark = new EditText(getApplicationContext());
            edit_inner_view_TaskRemark.setTextSize(16);
            edit_inner_view_TaskRemark.setTextColor(getResources().getColor(R.color.black));
            edit_inner_view_TaskRemark.setBackground(null);
            // StaticData.action_status is the same for every card, so all cards take the same
            // branch. When it is "Pending", the remark starts empty with a hint; otherwise the
            // stored task remark is shown read-only.
            if (StaticData.action_status.equals("Pending"))
            {
                edit_inner_view_TaskRemark.setHint("Enter Remark");
                // The button is set visible again for each card. The final visibility depends only
                // on action_status, because every iteration runs the same branch.
                btn_submit.setVisibility(View.VISIBLE);
            }
            else
            {
                edit_inner_view_TaskRemark.setText(TaskDetail_Array.get(i).getTaskRemark());
                edit_inner_view_TaskRemark.setEnabled(false);
                edit_inner_view_TaskRemark.setClickable(false);
            }
            edit_inner_view_TaskRemark.setSingleLine(true);
            edit_inner_view_TaskRemark.setPadding(mPadding_Margin, mPadding_Margin, mPadding_Margin, mPadding_Margin);
            edit_inner_view_TaskRemark.setLayoutParams(layparam_innerparam);

            Lnr_view_TaskRemark.addView(edit_inner_view_TaskRemark);

            // Appended in card order, so position i holds the remark for TaskDetail_Array record
            // i.
            taskRemarkArrayList.add(edit_inner_view_TaskRemark);

            Item_Lincar_Task_Remark.addView(mTxt_taskRemark);
            Item_Lincar_Task_Remark.addView(Lnr_view_TaskRemark);

            ///////////Completion Date///////////
            TextView mTxt_CompleteDate_Title = new TextView(getApplicationContext());
            mTxt_CompleteDate_Title.setText(R.string.completion_date);
            mTxt_CompleteDate_Title.setTypeface(Typeface.DEFAULT_BOLD);
            mTxt_CompleteDate_Title.setTextColor(getResources().getColor(R.color.black));
            mTxt_CompleteDate_Title.setTextSize(16);
            mTxt_CompleteDate_Title.setLayoutParams(layparam_innerparam);

            LinearLayout Lnr_CompletionDate = new LinearLayout(getApplicationContext());
            Lnr_CompletionDate.setOrientation(LinearLayout.VERTICAL);
            Lnr_CompletionDate.setPadding(0, mMarginInnerText, 0, mMarginInnerText);
            Lnr_CompletionDate.setBackground(getResources().getDrawable(R.drawable.search_round_bg_border));
            Lnr_CompletionDate.setLayoutParams(layparam_LinearOuter);

            // Declared final so the click listener and the date callback below can write into this
            // card's own field.
            final EditText edit_date_inner_value = new EditText(getApplicationContext());
            edit_date_inner_value.setTextSize(16);
            edit_date_inner_value.setTextColor(getResources().getColor(R.color.black));
            // Not focusable, so a tap does not open the keyboard and goes to the click listener
            // instead. As a result the text can only be set through the picker.
            edit_date_inner_value.setFocusable(false);
            edit_date_inner_value.setClickable(true);
            edit_date_inner_value.setBackground(null);
            edit_date_inner_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    // The picker opens on today's date on every tap, even if the field already
                    // holds a chosen date.
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(
                            TaskDetailSmatActivity.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth)
                                {
                                    // DatePicker months count from 0, so one is added. Day 5 with
                                    // monthOfYear 2 gives text starting "5-3-". Day and month are
                                    // not zero-padded.
                                    edit_date_inner_value.setText( dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);

                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
            });
            // Pending records start with an empty date field and a hint, and the user picks the
            // date.
            if (StaticData.action_status.equals("Pending")) {
                edit_date_inner_value.setHint("Completion Date");
                btn_submit.setVisibility(View.VISIBLE);
            }
            else {

               // A stored completion date equal to "Pending", in any letter case, is not shown, so
               // the read-only field stays blank with no hint.
               if(!TaskDetail_Array.get(i).getTask_complete_date().equalsIgnoreCase("Pending")){
                edit_date_inner_value.setText(TaskDetail_Array.get(i).getTask_complete_date());}

                // Disabling the field stops the picker listener from running, so completed records
                // cannot be changed.
                edit_date_inner_value.setEnabled(false);
                edit_date_inner_value.setClickable(false);
                // For records that are not pending, the submit button is hidden. Because
                // action_status is shared, this happens on every iteration or on none.
                btn_submit.setVisibility(View.GONE);
            }

            edit_date_inner_value.setSingleLine(true);
            edit_date_inner_value.setPadding(mPadding_Margin, mPadding_Margin, mPadding_Margin, mPadding_Margin);
            // Unlike the remark field, which wraps its content, the date field fills the width of
            // its bordered box.
            edit_date_inner_value.setLayoutParams(layparam_LinearOuter);


            Lnr_CompletionDate.addView(edit_date_inner_value);
            // Added in the same iteration as the remark, keeping the two lists aligned with
            // TaskDetail_Array by index.
            completeDateArrayList.add(edit_date_inner_value);

            Item_Lincar_Task_Remark.addView(mTxt_CompleteDate_Title);
            Item_Lincar_Task_Remark.addView(Lnr_CompletionDate);


            // Rows are added in slot order 0 to 6, so the on-screen order matches the split
            // remark.
            Item_Linear_Deviation.addView(Item_Linear_Type_Of_Deviation);
            Item_Linear_Deviation.addView(Item_Linear_Type_Of_Cause1);
            Item_Linear_Deviation.addView(Item_Linear_Type_Of_Cause2);
            Item_Linear_Deviation.addView(Item_Linear_Type_Of_RootCause);
            Item_Linear_Deviation.addView(Item_Linear_Type_Of_ActionRequire);
            Item_Linear_Deviation.addView(Item_Linear_Type_Of_Responsibilty);
            Item_Linear_Deviation.addView(Item_Linear_Type_Of_targetDate);

            ////////////////////

            mTxtitemStatusdata.setSingleLine(true);
            // The answer value stays on one line but has no ellipsis set, unlike the other value
            // texts.
            mTxtitemStatusdata.setPadding(0,0,mPadding_Margin,0);
            mTxtitemStatusdata.setLayoutParams(layparam_inner_outertext);

            Item_Linear_Answer.addView(mTxt_answer);
            Item_Linear_Answer.addView(mTxtcolan5);
            Item_Linear_Answer.addView(mTxtitemStatusdata);

            // A 1-pixel grey divider under the question title. Its margins of 10 and 20 are raw
            // pixels, not dimension resources.
            View view_ = new View(getApplicationContext());
            LinearLayout.LayoutParams layoutparam_line = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            layoutparam_line.setMargins(0, 10, 0, 20);
            view_.setLayoutParams(layoutparam_line);
            view_.setBackgroundColor(getResources().getColor(R.color.text_light_grey));

            // Card content order: title, divider, the action id, area, operator and answer rows,
            // the deviation block, then the remark and date section.
            Item_Linear.addView(mTxt_questionName);
            Item_Linear.addView(view_);

            Item_Linear.addView(Item_Linear_Action_Id);
            Item_Linear.addView(Item_Linear_Area_Name);
            Item_Linear.addView(Item_Linear_Operator_Name);
            Item_Linear.addView(Item_Linear_Answer);
            Item_Linear.addView(Item_Linear_Deviation);
            Item_Linear.addView(Item_Lincar_Task_Remark);
            cardView.addView(Item_Linear);
            // Cards are appended to the container in record order.
            mLinearDetails.addView(cardView);

        }
    }

    /**
     * Sends every card's remark and date only when each remark has text. It builds four
     * "####"-separated strings in card order: remarks, question ids, a fixed status per question,
     * and dates. It then removes one trailing separator from each, passes them to
     * StaticData.Smat_Task_Submit_Api and registers mMessageReceiver for the reply.
     */
    public void Task_Submit_API()
    {
        String taskRemarkArray="",questionIdArray="",taskStatusArray="",completeDateArray="";
        int taskRemarkNullCount=0;
        // Counts remarks with at least one character and joins all of them with a trailing "####".
        // A remark of only spaces counts as filled.
        for(int i=0;i < taskRemarkArrayList.size();i++)
        {
            if(taskRemarkArrayList.get(i).getText().toString().length()>0)
            {
                taskRemarkNullCount =taskRemarkNullCount+1;
            }
            taskRemarkArray = taskRemarkArray + taskRemarkArrayList.get(i).getText().toString()+"####";
        }

        // Continues only when every remark is filled. With no cards, both counts are 0, so the
        // submit still proceeds, with empty strings.
        if (taskRemarkNullCount==taskRemarkArrayList.size())
        {
            for(int i=0;i < TaskDetail_Array.size();i++)
            {
                // Question ids are taken in TaskDetail_Array order, which matches the remark and
                // date order because all three come from the same build loop.
                questionIdArray = questionIdArray + TaskDetail_Array.get(i).getQuestionId()+"####";
                // Every question is sent with the status "Approved"; the user does not choose it.
                taskStatusArray = taskStatusArray +"Approved"+"####";
            }

            for(int i=0;i < completeDateArrayList.size();i++)
            {
                // Dates are sent as displayed. An unpicked date adds an empty piece, which keeps
                // positions aligned, so two cards with dates "" and "5-3-Y" give "####5-3-Y####".
                completeDateArray = completeDateArray + completeDateArrayList.get(i).getText().toString() + "####";
            }


            // Removes the one trailing separator. "a####b####" becomes "a####b". The string must
            // be longer than 4 characters, so a string that is exactly "####", from a single empty
            // entry, is left as it is.
            if(taskRemarkArray.length()>4)
            {
                String removeLastStr = taskRemarkArray.substring(taskRemarkArray.length() - 4);
                if (removeLastStr.equalsIgnoreCase("####"))
                {
                    taskRemarkArray = taskRemarkArray.substring(0, taskRemarkArray.length() - 4);
                }
            }

            // The same trailing-separator rule as for remarks, applied to the question ids.
            if(questionIdArray.length()>4)
            {
                String removeLastStr1 = questionIdArray.substring(questionIdArray.length() - 4);
                if (removeLastStr1.equalsIgnoreCase("####"))
                {
                    questionIdArray = questionIdArray.substring(0, questionIdArray.length() - 4);
                }
            }

            // The same rule for statuses; "Approved####Approved####" becomes
            // "Approved####Approved".
            if(taskStatusArray.length()>4)
            {
                String removeLastStr2 = taskStatusArray.substring(taskStatusArray.length() - 4);
                if (removeLastStr2.equalsIgnoreCase("####"))
                {
                    taskStatusArray = taskStatusArray.substring(0, taskStatusArray.length() - 4);
                }
            }

            // The same rule for dates; a lone empty date stays as "####" because its length is not
            // over 4.
            if(completeDateArray.length()>4)
            {
                String removeLastStr2 = completeDateArray.substring(completeDateArray.length() - 4);
                if (removeLastStr2.equalsIgnoreCase("####"))
                {
                    completeDateArray = completeDateArray.substring(0, completeDateArray.length() - 4);
                }
            }


            // Logs the user id, StaticData.dca_id and the four joined strings for debugging; the
            // request itself uses smat_id.
            Log.v("DCA TASK SUBMIT : ","USER ID : "+ApplicationClass.preference.get_user_id());
            Log.v("DCA TASK SUBMIT : ","DCA ID : "+StaticData.dca_id);
            Log.v("DCA TASK SUBMIT : ","REMARK STR : "+taskRemarkArray);
            Log.v("DCA TASK SUBMIT : ","QUESTION ID STR : "+questionIdArray);
            Log.v("DCA TASK SUBMIT : ","STATUS STR : "+taskStatusArray);
            Log.v("DCA TASK SUBMIT : ","Date STR : "+completeDateArray);




            // This class does not get the outcome as a return value. It learns the result only
            // through mMessageReceiver, which listens for a local "Task_Submit" broadcast.
            StaticData.Smat_Task_Submit_Api(this,ApplicationClass.preference.get_user_id(),StaticData.smat_id,taskRemarkArray,questionIdArray,taskStatusArray,completeDateArray);

            // The receiver is registered on each submit that passes validation. Because it
            // unregisters itself on its first message, each registration handles one reply.
            LocalBroadcastManager.getInstance(TaskDetailSmatActivity.this).registerReceiver(mMessageReceiver,new IntentFilter("Task_Submit"));

        }
        else
            {
                // Shown when at least one remark is empty. Nothing is sent and no receiver is
                // registered.
                Toast.makeText(getApplicationContext(), "Please input all task remark values", Toast.LENGTH_LONG).show();
            }
    }
    /**
     * Handles the single "Task_Submit" local broadcast after a submit. It reads a JSON string from
     * the "result" extra and returns to the dashboard when the status is "success"; otherwise it
     * shows the server's "message" text.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The extra is expected to hold the raw JSON reply text, which is parsed below.
            String str_data = intent.getStringExtra("result");
            // Unregistered before the reply is parsed, so later broadcasts are ignored until the
            // next valid submit registers the receiver again.
            LocalBroadcastManager.getInstance(TaskDetailSmatActivity.this).unregisterReceiver(mMessageReceiver);
            // Dismisses the progress indicator through StaticData on every reply, whether it
            // reports success or failure.
            StaticData.isProgressCancle();
            try {
                JSONObject jsonRootObject = new JSONObject(str_data);

                // A status compared without regard to case decides the outcome. A missing "status"
                // or "message" key throws JSONException and ends in the catch below.
                String str_message = jsonRootObject.getString("status");
                if (str_message.equalsIgnoreCase("success"))
                {
                    // Opens the dashboard and finishes this screen, so pressing back does not
                    // return to the submitted form.
                    startActivity(new Intent(TaskDetailSmatActivity.this, DashboardActivity.class));
                    finish();
                }
                else
                {
                    // On a non-success status the user stays on this screen with the fields
                    // unchanged and can submit again.
                    ApplicationClass.toast.ShowMsg(jsonRootObject.getString("message"));
                }

            } catch (JSONException e) {
                // If the reply cannot be parsed, only a stack trace is logged. The user sees no
                // message and stays on the form.
                e.printStackTrace();
            }

        }
    };
}
