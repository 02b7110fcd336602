/*
 * Holds app-wide state as public static fields that screens read and write directly. That state
 * covers the current SMAT, EMAT and DCA ids and types, answer and checkbox constants, the
 * questionnaire answers, loaded user, location and listing lists, and fixed UA/UC cause lists. The
 * class also owns the single progress dialog and API wrappers that build a Retrofit call with the
 * stored authorization. Each wrapper delivers its reply as a local broadcast under a fixed action
 * string. Most go through sendForResult and leave closing the dialog to the receiver, while
 * Post_Sam_Data and Logout_Api close it themselves.
 */
package com.privitix.useatharidwar.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.ActionDetailList;
import com.privitix.useatharidwar.model.ActionListModel;
import com.privitix.useatharidwar.model.Dca_Category_List;
import com.privitix.useatharidwar.model.Dca_Listing_Root_Model;
import com.privitix.useatharidwar.model.Emat_Listing_Root_Model;
import com.privitix.useatharidwar.model.LocationPojo;
import com.privitix.useatharidwar.model.PlantModel;
import com.privitix.useatharidwar.model.Smat_Listing_Root_Model;
import com.privitix.useatharidwar.model.SubLocationPojo;
import com.privitix.useatharidwar.model.TaskDetailList;
import com.privitix.useatharidwar.model.UC_UA_Module.Approval_List;
import com.privitix.useatharidwar.model.UC_UA_Module.List_Model;
import com.privitix.useatharidwar.model.UC_UA_Module.TaskList;
import com.privitix.useatharidwar.model.UserListModel;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Values shared between screens (selected ids, loaded lists, answers in progress), the one
 * progress dialog, and the calls whose JSON reply is handed back as a local broadcast.
 */
public class StaticData {

    /**
     * Intent extra keys whose values are their own names, so sender and receiver must both use
     * these constants.
     */
    public static final String EXTRA_APP_TAB_ID = "EXTRA_APP_TAB_ID";
    public static final String EXTRA_APP_TAB_LIST_DATA = "EXTRA_APP_TAB_LIST_DATA";

    // Answer texts sent and shown for SMAT questions
    public static final String OK = "OK";
    public static final String Not_OK = "Not OK";
    public static final String N_A = "N/A";
    // Answer button ids; 0 means no button pressed yet
    public static final int OK_Value = 1;
    public static final int Not_OK_Value = 2;
    public static final int N_A_Value = 3;
    // Checkbox states and the EMAT "nothing found" answer
    public static final String True = "true";
    /**
     * Booleans kept as text, so they are compared as strings rather than as Boolean values.
     */
    public static final String False = "false";

    /**
     * Selection state starts empty and keeps the last value written, since nothing here resets it.
     */
    public static String smat_type = "";
    public static String emat_type = "";
    public static String smat_id = "";
    public static String dca_id = "";
    /**
     * Defaults to 0, the first row, until some screen sets it.
     */
    public static int dca_detail_position;
    public static String action_status = "";
    public static String action_approver1 = "";
    public static String action_approver2 = "";
    public static String status_approver = "";
    public static String status_approver_review = "";

    /**
     * A Bitmap held here stays in memory until the field is overwritten or set to null.
     */
    public static Bitmap Image_1;
    public static Bitmap Image_2;

    /**
     * Answers of the questionnaire in progress, keyed "Que:" plus the zero-based question index.
     */
    public static HashMap<String, HashMap<String, String>> resulthas = new HashMap<>();

    /**
     * The user lists start empty rather than null and are filled by the screens that load them.
     */
    public static List<UserListModel> UserList = new ArrayList<>();
    public static List<UserListModel> ApproverList = new ArrayList<>();
    public static List<UserListModel> LineManagerList = new ArrayList<>();
    public static List<UserListModel> SaftyList = new ArrayList<>();
    public static List<UserListModel> SmatSaftyList = new ArrayList<>();
    public static List<UserListModel> UaUcUserList = new ArrayList<>();
    public static List<UserListModel> reviewerList = new ArrayList<>();
    /**
     * approverList and ApproverList differ only in case and are separate lists.
     */
    public static List<UserListModel> approverList = new ArrayList<>();

    public static List<PlantModel.Root> PlantList = new ArrayList<>();
    public static List<LocationPojo.Root> LocationList = new ArrayList<>();
    public static List<SubLocationPojo.Root> SubLocationList = new ArrayList<>();

    /**
     * Listing caches that outlive screen changes but not the process.
     */
    public static List<Smat_Listing_Root_Model> Smat_List_Root_Array = new ArrayList<>();
    public static List<Emat_Listing_Root_Model> Emat_List_Root_Array = new ArrayList<>();
    public static List<Dca_Listing_Root_Model> Dca_List_Root_Array = new ArrayList<>();
    /**
     * These two hold the same model type as Dca_List_Root_Array.
     */
    public static List<Dca_Listing_Root_Model> ApproverList_Array = new ArrayList<>();
    public static List<Dca_Listing_Root_Model> ReviewerList_Array = new ArrayList<>();
    public static List<Dca_Category_List> Dca_Category_Array = new ArrayList<>();
    public static List<ActionListModel> ActionList_Array = new ArrayList<>();
    public static List<ActionDetailList> ActionDetail_Array = new ArrayList<>();
    public static List<TaskDetailList> TaskDetail_Array = new ArrayList<>();
    public static List<List_Model> Uc_Audit_List_Array = new ArrayList<>();
    public static List<Approval_List> Uc_Approval_List_Array = new ArrayList<>();
    public static List<TaskList> Uc_Task_List_Array = new ArrayList<>();

    // UA / UC classification lists; position 0 of UA_UC_ArrayList is UA
    public static ArrayList<String> UA_UC_ArrayList = new ArrayList<>(Arrays.asList(
            "Unsafe Act (UA)", "Unsafe Condition (UC)"));
    // UA types, in the order of the cause lists below
    public static ArrayList<String> UA_Type_ArrayList = new ArrayList<>(Arrays.asList(
            "Competence / Knowledge", "Attitude / Behaviour", "Management",
            "Precaution / Attention", "Personal Condition"));
    /**
     * Index 0 pairs with the Tools / Equipment cause arrays and index 1 with Procedures / Systems.
     */
    public static ArrayList<String> UC_Type_ArrayList = new ArrayList<>(Arrays.asList(
            "Tools / Equipment", "Procedures / Systems"));

    /**
     * Each UA and UC type has an Immediate and a Basic cause array named after it, and every array
     * here holds three entries.
     */
    public static String[] UA_Competence_Knowledge_Immediate_Array = {
            "Not trained for the job", "Did not know the hazard", "Did not know the procedure"};
    public static String[] UA_Competence_Knowledge_Basic_Array = {
            "No training given", "Training not effective", "No job instruction"};
    public static String[] UA_Attitude_Behaviour_Immediate_Array = {
            "Took a short cut", "Ignored the warning", "Horseplay"};
    public static String[] UA_Attitude_Behaviour_Basic_Array = {
            "Habit", "Hurry to finish the job", "Low risk perception"};
    public static String[] UA_Management_Immediate_Array = {
            "Work not supervised", "Unclear instruction", "Wrong person for the job"};
    public static String[] UA_Management_Basic_Array = {
            "Poor planning", "Not enough manpower", "Rules not enforced"};
    public static String[] UA_Precaution_Attention_Immediate_Array = {
            "PPE not used", "Line of fire", "Did not look at the path"};
    public static String[] UA_Precaution_Attention_Basic_Array = {
            "Distraction", "Routine work", "PPE not available"};
    public static String[] UA_Personal_Condition_Immediate_Array = {
            "Fatigue", "Unwell", "Stress"};
    public static String[] UA_Personal_Condition_Basic_Array = {
            "Long working hours", "No rest break", "Personal problem"};
    public static String[] UC_Tools_Equipment_Immediate_Array = {
            "Damaged tool", "Guard missing", "Wrong tool for the job"};
    public static String[] UC_Tools_Equipment_Basic_Array = {
            "No inspection", "No maintenance", "Wrong purchase"};
    public static String[] UC_Procedures_Systems_Immediate_Array = {
            "No procedure", "Procedure not followed", "No permit"};
    public static String[] UC_Procedures_Systems_Basic_Array = {
            "Procedure not updated", "Procedure not communicated", "No audit of the system"};

    /**
     * Null whenever no dialog has been shown since the last isProgressCancle.
     */
    private static ProgressDialog progressDialog;

    /**
     * Shows the one shared progress dialog; a dialog still showing is closed first, so one
     * isProgressCancle always clears the screen.
     */
    public static void isProgressShow(Context context, String message) {
        // Closing first drops a dialog tied to an older activity before a new one is built on this
        // context.
        isProgressCancle();
        // With a null context the old dialog is still closed, but no new one is shown.
        if (context == null)
            return;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // Not cancelable, so the back key cannot close it; only isProgressCancle removes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void isProgressCancle() {
        // A dialog that exists but is no longer showing is skipped here and still forgotten below.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its window is already gone with its activity
            }
        }
        // The field is cleared in every case, so a second call does nothing.
        progressDialog = null;
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    /**
     * Same check under a second name; both delegate to NetworkUtils.
     */
    public static boolean checkInternetConenction(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    /**
     * Server time "yyyy-MM-dd HH:mm:ss" shown as dd-MM-yyyy; text in another format comes back
     * unchanged.
     */
    public static String parseDateToddMMyyyy(String time) {
        return getFormattedDateTime(time, "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy");
    }

    /**
     * When parsing fails, the input string comes back unchanged.
     */
    public static String getFormattedDateTime(String strCurrentDate, String CurrentFormat, String desiredFormat) {
        // Both formats use the device locale, so the text form of the output follows it.
        SimpleDateFormat sdf = new SimpleDateFormat(CurrentFormat, Locale.getDefault());
        SimpleDateFormat sdf1 = new SimpleDateFormat(desiredFormat, Locale.getDefault());
        Date newDate = null;
        try {
            // parse accepts text that starts with a full match and ignores what follows, so
            // characters after the seconds still parse.
            newDate = sdf.parse(strCurrentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // newDate is only null here when parse threw.
        if (newDate == null)
            return strCurrentDate;
        return sdf1.format(newDate);
    }

    /**
     * File path behind a picked or captured image: a file:// Uri gives its own path, a content://
     * Uri the media store's DATA column.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // A file Uri already carries the path, so no query is made.
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        // The Uri's own path is the fallback, returned when the query gives no cursor, no DATA
        // column, no row or a null value.
        String path = uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (index >= 0 && cursor.moveToFirst() && cursor.getString(index) != null)
                path = cursor.getString(index);
            // The cursor is closed whichever of those cases applied.
            cursor.close();
        }
        return path;
    }

    public static RequestBody toRequestBody(String value) {
        // Each text field becomes a form part; with no charset in the media type OkHttp encodes
        // the string as UTF-8.
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    /**
     * A new service proxy is created on every call from ApiClient's Retrofit instance.
     */
    private static ApiInterface api() {
        return ApiClient.getApiClient().create(ApiInterface.class);
    }

    private static String authorization() {
        // The token is read at call time, so a token stored at login is used by the next request.
        return ApplicationClass.preference.get_Authorization();
    }

    /**
     * Runs the call behind the progress dialog and broadcasts its raw JSON reply as the "result"
     * extra of the given local action. The receiver closes the dialog. A failed call is reported
     * in the same shape, {"status":"error","message":...}.
     */
    private static void sendForResult(final Context context, Call<ResponseBody> call, final String action) {
        // The dialog stays up after the reply, because neither callback below closes it; the
        // broadcast receiver must call isProgressCancle.
        isProgressShow(context, context.getString(R.string.please_wait));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String result;
                try {
                    // For a non-2xx reply body() is null and errorBody carries the server's text,
                    // so error replies are broadcast raw as well; string() reads the body once and
                    // closes it.
                    ResponseBody body = response.body() != null ? response.body() : response.errorBody();
                    result = body != null ? body.string() : errorJson(context.getString(R.string.something_wrong));
                } catch (IOException e) {
                    result = errorJson(context.getString(R.string.something_wrong));
                }
                broadcast(context, action, result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Offline, or a failure without a message, gets the network text; otherwise the
                // exception's own message is sent.
                String message = !isNetworkConnected(context) || t.getMessage() == null
                        ? context.getString(R.string.network_not_available) : t.getMessage();
                broadcast(context, action, errorJson(message));
            }
        });
    }

    /**
     * put only throws for a null key or a non-finite number, neither of which can occur here, but
     * the checked exception must still be caught.
     */
    private static String errorJson(String message) {
        JSONObject object = new JSONObject();
        try {
            object.put("status", "error");
            object.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    private static void broadcast(Context context, String action, String result) {
        // Only receivers registered in this process for the same action string get the reply,
        // under the "result" extra.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action).putExtra("result", result));
    }

    /* SMAT insert, answered on "smat_insert" */
    public static void Smat_Submit_Api(Context context, String user_id, String app_id, String smat_type,
                                       String smat_description, String smat_area, String operator_name,
                                       String smat_answer, String question_id, String module_id, String line_id,
                                       String action_remark, String action_target_date, String action_responsibility_id,
                                       String question_id_notok, String action_status, String action_benifit,
                                       String priority, String Approver1, String Approver2, String schedule_id) {
        // Arguments are passed in ApiInterface.Smat_Insert's order, with authorization appended
        // last.
        sendForResult(context, api().Smat_Insert(user_id, app_id, smat_type, smat_description, smat_area, operator_name,
                smat_answer, question_id, module_id, line_id, action_remark, action_target_date, action_responsibility_id,
                question_id_notok, action_status, action_benifit, priority, Approver1, Approver2, schedule_id,
                authorization()), "smat_insert");
    }

    /* EMAT insert, answered on "smat_insert" like the SMAT one */
    public static void Emat_Submit_Api(Context context, String user_id, String app_id, String emat_type,
                                       String emat_description, String emat_area, String operator_name,
                                       String emat_answer, String question_id, String module_id, String line_id,
                                       String action_remark, String action_target_date, String action_responsibility_id,
                                       String question_id_notok, String tab_id, String action_status, String action_benifit,
                                       String priority, String Approver1, String Approver2, String schedule_id) {
        // Shares "smat_insert" with the SMAT insert, so a receiver cannot tell from the action
        // which insert replied.
        sendForResult(context, api().Emat_Insert(user_id, app_id, emat_type, emat_description, emat_area, operator_name,
                emat_answer, question_id, module_id, line_id, action_remark, action_target_date, action_responsibility_id,
                question_id_notok, tab_id, action_status, action_benifit, priority, Approver1, Approver2, schedule_id,
                authorization()), "smat_insert");
    }

    public static void Approver_Action_Api(Context context, String user_id, String dca_id, String approve_status) {
        // All three approver calls answer on "approver_action", whether for DCA, EMAT or SMAT.
        sendForResult(context, api().Approver_Action(user_id, dca_id, approve_status, authorization()), "approver_action");
    }

    public static void Reviewer_Action_Api(Context context, String user_id, String dca_id, String approver_review) {
        // The three reviewer calls likewise share "reviewer_action".
        sendForResult(context, api().Reviewer_Action(user_id, dca_id, approver_review, authorization()), "reviewer_action");
    }

    public static void Approver_Emat_Action_Api(Context context, String user_id, String emat_id, String approve_status) {
        sendForResult(context, api().Approver_Emat_Action(user_id, emat_id, approve_status, authorization()), "approver_action");
    }

    public static void Reviewer_Emat_Action_Api(Context context, String user_id, String emat_id, String approver_review) {
        sendForResult(context, api().Reviewer_Emat_Action(user_id, emat_id, approver_review, authorization()), "reviewer_action");
    }

    public static void Approver_Smat_Action_Api(Context context, String user_id, String smat_id, String approve_status) {
        sendForResult(context, api().Approver_Smat_Action(user_id, smat_id, approve_status, authorization()), "approver_action");
    }

    public static void Reviewer_Smat_Action_Api(Context context, String user_id, String smat_id, String approver_review) {
        sendForResult(context, api().Reviewer_Smat_Action(user_id, smat_id, approver_review, authorization()), "reviewer_action");
    }

    public static void Dca_Task_Submit_Api(Context context, String user_id, String dca_id, String task_remark,
                                           String question_id, String action_status, String task_complete_date) {
        // The DCA, EMAT and SMAT task submits all answer on "Task_Submit".
        sendForResult(context, api().Dca_Task_Submit(user_id, dca_id, task_remark, question_id, action_status,
                task_complete_date, authorization()), "Task_Submit");
    }

    public static void Emat_Task_Submit_Api(Context context, String user_id, String emat_id, String task_remark,
                                            String question_id, String action_status, String task_complete_date) {
        sendForResult(context, api().Emat_Task_Submit(user_id, emat_id, task_remark, question_id, action_status,
                task_complete_date, authorization()), "Task_Submit");
    }

    public static void Smat_Task_Submit_Api(Context context, String user_id, String smat_id, String task_remark,
                                            String question_id, String action_status, String task_complete_date) {
        sendForResult(context, api().Smat_Task_Submit(user_id, smat_id, task_remark, question_id, action_status,
                task_complete_date, authorization()), "Task_Submit");
    }

    public static void Dca_Action_Submit_Api(Context context, String user_id, String dca_id, String action_remark,
                                             String action_target_date, String action_responsibility_id,
                                             String question_id_notok, String action_benifit, String action_status,
                                             String priority) {
        // Answered on "Action_Submit"; the arguments keep Dca_Action_Submit's order, with
        // action_benifit before action_status.
        sendForResult(context, api().Dca_Action_Submit(user_id, dca_id, action_remark, action_target_date,
                action_responsibility_id, question_id_notok, action_benifit, action_status, priority,
                authorization()), "Action_Submit");
    }

    public static void Approver_Submit_Api(Context context, String user_id, String dca_id, String Approver1, String Approver2) {
        // Answered on "approver_insert".
        sendForResult(context, api().Approver_Insert(user_id, dca_id, Approver1, Approver2, authorization()), "approver_insert");
    }

    /**
     * Posts a SAM with its pictures and broadcasts "sam_data" with the reply's "status" extra
     * ("error" when the call failed). The dialog is closed here and a non-success message shown.
     */
    public static void Post_Sam_Data(List<Uri> uriList, final Context context, String user_id, String app_id,
                                     String safety_theme, String date, String location, String sam_leader,
                                     String group_members, String sam_topic, String problem_fact,
                                     String action_plan, String approver_id) {
        // One "file[]" part per Uri, so an empty list sends the text fields alone.
        MultipartBody.Part[] files = new MultipartBody.Part[uriList.size()];
        for (int i = 0; i < uriList.size(); i++) {
            // Each Uri is turned into a path first, and the part's file name is the last segment
            // of that path.
            File file = new File(getRealPathFromUri(context, uriList.get(i)));
            files[i] = MultipartBody.Part.createFormData("file[]", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
        }
        // The dialog appears only after every part is built, so a failure while building parts
        // leaves no dialog up.
        isProgressShow(context, context.getString(R.string.please_wait));
        api().Sam_Insert(authorization(), toRequestBody(user_id), toRequestBody(app_id), toRequestBody(safety_theme),
                toRequestBody(date), toRequestBody(location), toRequestBody(sam_leader), toRequestBody(group_members),
                toRequestBody(sam_topic), toRequestBody(problem_fact), toRequestBody(action_plan),
                toRequestBody(approver_id), files).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Unlike sendForResult, both callbacks close the dialog here, so receivers of
                // "sam_data" must not rely on doing it.
                isProgressCancle();
                // These defaults stand when the body is null, as on a non-2xx reply, or cannot be
                // read or parsed.
                String status = "error";
                String message = context.getString(R.string.something_wrong);
                try {
                    if (response.body() != null) {
                        JSONObject object = new JSONObject(response.body().string());
                        // optString keeps the default when the reply lacks the key.
                        status = object.optString("status", status);
                        message = object.optString("message", message);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // The match ignores case, so "Success" also counts and shows no toast.
                if (!status.equalsIgnoreCase("success"))
                    ApplicationClass.toast.ShowMsg(message);
                // This broadcast carries the message too; the failure broadcast below sends only
                // the status.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("sam_data")
                        .putExtra("status", status).putExtra("message", message));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                isProgressCancle();
                ApplicationClass.toast.ShowMsg(context.getString(R.string.network_not_available));
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("sam_data")
                        .putExtra("status", "error"));
            }
        });
    }

    /**
     * Tells the server to drop this device, then ends the session on the device and opens the
     * login screen with nothing behind it. When the server cannot be reached the user stays.
     */
    public static void Logout_Api(final Context context, String user_id, String device_token, String device_type) {
        isProgressShow(context, context.getString(R.string.please_wait));
        api().Logout(user_id, device_token, device_type).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // onResponse runs for any HTTP status, so the session fields are cleared whatever
                // the server answered.
                isProgressCancle();
                ApplicationClass.preference.store_user_id("");
                ApplicationClass.preference.store_Authorization("");
                ApplicationClass.preference.store_name("");
                ApplicationClass.preference.store_Emp_id("");
                ApplicationClass.preference.store_User_Role("");
                // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK with it
                // removes the activities already in the task.
                context.startActivity(new Intent(context, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                isProgressCancle();
                // The stored session is untouched here, so the user stays signed in.
                ApplicationClass.toast.ShowMsg(context.getString(R.string.network_not_available));
            }
        });
    }
}
