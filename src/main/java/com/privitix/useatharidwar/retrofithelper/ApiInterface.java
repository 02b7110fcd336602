/*
 * Declares the Retrofit service for the app's backend. Each method maps one HTTP endpoint to a
 * Call. The endpoint path is resolved against the base URL of whichever Retrofit instance builds
 * the proxy. The response body is converted into a model type, or returned raw as ResponseBody.
 * Reads use GET with query strings, simple writes use form-encoded POST, and writes that carry
 * photos or bundled payloads use multipart POST. Almost every call sends a caller-supplied
 * Authorization header plus a user_id; only doLogin, LoginAzure and Logout send no header. Nothing
 * goes over the network until the caller executes or enqueues the returned Call, and each Call
 * instance can run only once.
 */
package com.privitix.useatharidwar.retrofithelper;

import com.privitix.useatharidwar.model.ActionRootModel;
import com.privitix.useatharidwar.model.Action_Emat_Detail_Main_Model;
import com.privitix.useatharidwar.model.Action_Smat_Detail_Main_Model;
import com.privitix.useatharidwar.model.AuditActionDetailsResp;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.CommonResponse;
import com.privitix.useatharidwar.model.ContractorModel;
import com.privitix.useatharidwar.model.Dca_Listing_Main_Model;
import com.privitix.useatharidwar.model.Dca_Main_Category_List;
import com.privitix.useatharidwar.model.Dca_Question_List_Root_Model;
import com.privitix.useatharidwar.model.EmatQuestionRootModel;
import com.privitix.useatharidwar.model.Emat_Listing_Main_Model;
import com.privitix.useatharidwar.model.FiveSAuditTaskListResp;
import com.privitix.useatharidwar.model.GeneralResponse;
import com.privitix.useatharidwar.model.LocationPojo;
import com.privitix.useatharidwar.model.LoginModel;
import com.privitix.useatharidwar.model.ModuleAccess.Module_Access;
import com.privitix.useatharidwar.model.MySamDetailsModel;
import com.privitix.useatharidwar.model.PlantModel;
import com.privitix.useatharidwar.model.QrResponse.Qr_Response;
import com.privitix.useatharidwar.model.QuestionResp;
import com.privitix.useatharidwar.model.SamActionToYouModel;
import com.privitix.useatharidwar.model.SamApproverModel;
import com.privitix.useatharidwar.model.ScheduleModel;
import com.privitix.useatharidwar.model.ScheduleStatusList;
import com.privitix.useatharidwar.model.Smat_Listing_Main_Model;
import com.privitix.useatharidwar.model.Smat_Question_Main_Model;
import com.privitix.useatharidwar.model.SubLocationPojo;
import com.privitix.useatharidwar.model.TaskDetailList;
import com.privitix.useatharidwar.model.TaskDetailRoot;
import com.privitix.useatharidwar.model.TaskRootModel;
import com.privitix.useatharidwar.model.Task_Emat_Detail_Main_Model;
import com.privitix.useatharidwar.model.Task_Smat_Detail_Main_Model;
import com.privitix.useatharidwar.model.UC_UA_Module.Approval_List;
import com.privitix.useatharidwar.model.UC_UA_Module.List_Model;
import com.privitix.useatharidwar.model.UC_UA_Module.TaskList;
import com.privitix.useatharidwar.model.UC_UA_Module.Uc_Ua_Details;
import com.privitix.useatharidwar.model.UserApproverReviewerListModel;
import com.privitix.useatharidwar.model.UserRoot;
import com.privitix.useatharidwar.model.more.AppTabAuditListResp;
import com.privitix.useatharidwar.model.more.AppTabList;
import com.privitix.useatharidwar.model.more.ApptabAuditInsertModel;
import com.privitix.useatharidwar.model.more.BaseEmployeeModel;
import com.privitix.useatharidwar.model.more.CheckSheetRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Every map entry becomes a form field, so the caller chooses the login field names. Each
     * value is turned into text through Retrofit's string conversion. A null value in the map
     * makes Retrofit throw while it builds the request. No Authorization header is sent, since
     * this call comes before any token exists.
     */
    @FormUrlEncoded
    @POST("login")
    Call<BaseResponse<ArrayList<LoginModel>>> doLogin(@FieldMap HashMap<String, Object> fields);

    /**
     * Posts only an email field to the v1 path, again without an Authorization header. It returns
     * the same wrapper type as doLogin, so callers can handle both login responses the same way.
     */
    @FormUrlEncoded
    @POST("v1/login/azure")
    Call<BaseResponse<ArrayList<LoginModel>>> LoginAzure(@Field("email") String email);

    /**
     * Sends an arbitrary field map alongside the token, so the field names for a DCA action-to-you
     * submission are assembled by the caller. A null map value throws before anything is sent.
     */
    @FormUrlEncoded
    @POST("v2/dca/tasktome/insert")
    Call<GeneralResponse> doPostDCAActionToYouDetails(@Header("Authorization") String authorization, @FieldMap HashMap<String, Object> fields);

    /**
     * Sends three form fields identifying the approving user, the SAM record and the chosen status
     * string. The result is parsed into GeneralResponse rather than the BaseResponse wrapper used
     * by the 5S calls.
     */
    @FormUrlEncoded
    @POST("v2/sam/audit/approve/insert")
    Call<GeneralResponse> doPostSamTaskStatus(@Header("Authorization") String authorization,
                                              @Field("user_id") String user_id,
                                              @Field("sam_id") String sam_id,
                                              @Field("approve_status") String approve_status);

    /**
     * This call and the two GETs that follow take the same audit_unique_id and user_id query pair
     * and parse into the same list type; only the path differs. Retrofit leaves out a query
     * parameter whose argument is null, so a missing id silently drops that parameter rather than
     * failing locally.
     */
    @GET("audit5S/audit/taskTo_me/view")
    Call<BaseResponse<ArrayList<AuditActionDetailsResp>>> getActionToYouDetail(
            @Header("Authorization") String authorization,
            @Query("audit_unique_id") String audit_unique_id, @Query("user_id") String user_id);


    /**
     * Same shape as getActionToYouDetail, aimed at the taskBy_me view of the audit.
     */
    @GET("audit5S/audit/taskBy_me/view")
    Call<BaseResponse<ArrayList<AuditActionDetailsResp>>> getActionByYouDetail(
            @Header("Authorization") String authorization,
            @Query("audit_unique_id") String audit_unique_id, @Query("user_id") String user_id);


    /**
     * Same shape as the two task views, for the plain audit view.
     */
    @GET("audit5S/audit/view")
    Call<BaseResponse<ArrayList<AuditActionDetailsResp>>> getAuditDetail(
            @Header("Authorization") String authorization,
            @Query("audit_unique_id") String audit_unique_id, @Query("user_id") String user_id);


    /**
     * Lists 5S audit tasks for one user. The FiveSAuditTaskListResp type is shared with
     * getTaskByMe and getMyAudits, so one list adapter can show all three.
     */
    @GET("audit5S/audit/taskTo_me/list")
    Call<BaseResponse<ArrayList<FiveSAuditTaskListResp>>> getTaskToMe(
            @Header("Authorization") String authorization, @Query("user_id") String user_id);


    /**
     * Requests the same dca/task_detail path as Get_Task_Detail but maps the JSON into
     * BaseResponse of TaskDetailList instead of TaskDetailRoot. Which method the caller picks
     * decides the model shape the converter expects.
     */
    @GET("dca/task_detail")
    Call<BaseResponse<ArrayList<TaskDetailList>>> getDCAActionToYouDetails(
            @Header("Authorization") String authorization,
            @Query("user_id") String user_id, @Query("dca_id") String dca_id);


    /**
     * Each map key becomes a part name and each RequestBody keeps its own content type. The caller
     * therefore builds every text and file part of the submission. A null key or value in the map
     * makes Retrofit throw.
     */
    @Multipart
    @POST("audit5S/audit/taskTo_me/insert")
    Call<BaseResponse<ArrayList<String>>> doActionToYouInsertAudit
    (
            @Header("Authorization") String authorization,
            @PartMap Map<String, RequestBody> partMap
    );


    /**
     * Lists the 5S audits the user has assigned to others; it has the same response type as
     * getTaskToMe.
     */
    @GET("audit5S/audit/taskBy_me/list")
    Call<BaseResponse<ArrayList<FiveSAuditTaskListResp>>> getTaskByMe(
            @Header("Authorization") String authorization,
            @Query("user_id") String user_id);


    /**
     * Returns the DCA approver queue in the same Dca_Listing_Main_Model used by Get_Reviewer_List
     * and Get_Dca_List_Main_Model, so the listing screens can share parsing.
     */
    @GET("dca/approver/audit_list")
    Call<Dca_Listing_Main_Model> Get_Approver_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * Reviewer counterpart of Get_Approver_List, with identical parameters and model.
     */
    @GET("dca/reviewer/audit_list")
    Call<Dca_Listing_Main_Model> Get_Reviewer_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * Lists the user's own 5S audits. The checksheet and location ids that doInsertAudit needs
     * come from GetChecksheet and the plant/location calls.
     */
    @GET("audit5S/audit/list")
    Call<BaseResponse<ArrayList<FiveSAuditTaskListResp>>> getMyAudits(
            @Header("Authorization") String authorization, @Query("user_id") String user_id);


    /**
     * Each RequestBody goes out as a named form-data part. audit_json_array carries the whole
     * answer set as one part, so its content type and serialisation are set where the RequestBody
     * is built. Retrofit omits a part whose argument is null instead of sending it empty.
     */
    @Multipart
    @POST("audit5S/audit/insert")
    Call<BaseResponse<ArrayList<String>>> doInsertAudit
            (
                    @Header("Authorization") String Authorization,
                    @Part("user_id") RequestBody user_id,
                    @Part("checksheet_id") RequestBody checksheet_id,
                    @Part("task_responsibility_id") RequestBody task_responsibility_id,
                    @Part("audit_json_array") RequestBody audit_json_array,
                    @Part("plant_id") RequestBody plant_id,
                    @Part("plant_name") RequestBody plant_name,
                    @Part("location_id") RequestBody location_id,
                    @Part("location_name") RequestBody location_name);


    /**
     * This overload takes 25 parameters and is told apart from the 8-parameter action overload
     * further down by its argument list. The unnamed MultipartBody.Part must already carry its own
     * form-data name and filename, for example one made with MultipartBody.Part.createFormData;
     * the plain RequestBody parts get their names from the annotations. A null file argument just
     * leaves the attachment out.
     */
    @Multipart
    @POST("apptab/audit/insert")
    Call<BaseResponse<ApptabAuditInsertModel>> AuditAppTabInsert
            (
                    @Header("Authorization") String Authorization,
                    @Part("user_id") RequestBody user_id,
                    @Part("plant_id") RequestBody plant_id,
                    @Part("app_tab_id") RequestBody app_tab_id,
                    @Part("audit_location") RequestBody audit_location,
                    @Part("audit_sub_location") RequestBody audit_sub_location,
                    @Part("audit_option") RequestBody audit_option,
                    @Part("audit_responsibility_id") RequestBody audit_responsibility_id,
                    @Part("audit_linemanager_id") RequestBody audit_linemanager_id,
                    @Part("audit_safety_partner_id") RequestBody audit_safety_partner_id,
                    @Part("audit_remark") RequestBody audit_remark,
                    @Part("emp_constra_name") RequestBody emp_constra_name,
                    @Part("audit_suggested_action") RequestBody audit_suggested_action,
                    @Part MultipartBody.Part file,
                    @Part("audit_ua_option") RequestBody audit_ua_option,
                    @Part("audit_ua_employee_category") RequestBody audit_ua_employee_category,
                    @Part("audit_ua_constractor_option") RequestBody audit_ua_constractor_option,
                    @Part("audit_ua_constractor_category") RequestBody audit_ua_constractor_category,
                    @Part("audit_ua_constractor_indentification") RequestBody audit_ua_constractor_indentification,
                    @Part("audit_uc_category") RequestBody audit_uc_category,
                    @Part("observed_by") RequestBody observed_by,
                    @Part("no_of_persons") RequestBody no_of_persons,
                    @Part("activity") RequestBody activity,
                    @Part("findings") RequestBody findings,
                    @Part("corrective_action") RequestBody corrective_action
            );

    /**
     * Fetches DCA actions for the user, parsed into ActionRootModel rather than the BaseResponse
     * wrapper.
     */
    @GET("dca/action_list")
    Call<ActionRootModel> Get_DCA_Action_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * Fetches DCA tasks for the user, parsed into TaskRootModel.
     */
    @GET("dca/task_list")
    Call<TaskRootModel> Get_DCA_Task_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * First step of a location chain: plant ids from this list feed Get_Location, whose location
     * ids in turn feed Get_Sub_Location.
     */
    @GET("plant/list")
    Call<PlantModel> Get_Plant_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * Needs a plant_id. If it is null, Retrofit drops the parameter and the request goes out with
     * user_id only.
     */
    @GET("plant/location/list")
    Call<LocationPojo> Get_Location(@Header("Authorization") String Authorization, @Query("user_id") String user_id, @Query("plant_id") String plant_id);


    /**
     * Needs a location_id from Get_Location. Its results supply the sub-location values that the
     * audit inserts send.
     */
    @GET("plant/sublocation/list")
    Call<SubLocationPojo> Get_Sub_Location(@Header("Authorization") String Authorization, @Query("user_id") String user_id, @Query("location_id") String location_id);


    /**
     * The four app-tab audit lists share the user_id plus app_tab_id query pair and the
     * AppTabAuditListResp model. The app_tab_id values come from GetAppTabList.
     */
    @GET("apptab/audit/approver/list")
    Call<BaseResponse<ArrayList<AppTabAuditListResp>>> GetAppTabAuditArroverList(@Header("Authorization") String Authorization, @Query("user_id") String user_id, @Query("app_tab_id") String app_tab_id);


    /**
     * Reviewer view of the app-tab audits, shaped like the approver list.
     */
    @GET("apptab/audit/reviewer/list")
    Call<BaseResponse<ArrayList<AppTabAuditListResp>>> GetAppTabAuditReviewerList(@Header("Authorization") String Authorization, @Query("user_id") String user_id, @Query("app_tab_id") String app_tab_id);


    /**
     * The user's own app-tab audits for one tab.
     */
    @GET("apptab/audit/list")
    Call<BaseResponse<ArrayList<AppTabAuditListResp>>> GetAppTabAuditList(@Header("Authorization") String Authorization, @Query("user_id") String user_id, @Query("app_tab_id") String app_tab_id);


    /**
     * Supplies the tab ids that the other apptab calls take as app_tab_id.
     */
    @GET("apptab/list")
    Call<BaseResponse<ArrayList<AppTabList>>> GetAppTabList(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * Action-owner view of app-tab audits; rows from here are what the action overload of
     * AuditAppTabInsert submits against.
     */
    @GET("apptab/audit/action/list")
    Call<BaseResponse<ArrayList<AppTabAuditListResp>>> getAppTabAuditActionList(@Header("Authorization") String Authorization, @Query("user_id") String user_id, @Query("app_tab_id") String app_tab_id);


    /**
     * Despite its Get prefix, this is a form POST that records an approval decision for one
     * app-tab audit.
     */
    @FormUrlEncoded
    @POST("apptab/audit/approver/insert")
    Call<BaseResponse<ArrayList<String>>> GetAppTabAuditApproverInsert
            (
                    @Header("Authorization") String Authorization,
                    @Field("user_id") String user_id,
                    @Field("app_tab_audit_id") String app_tab_audit_id,
                    @Field("approve_status") String approve_status
            );


    /**
     * This 8-parameter overload posts to the action endpoint, not the audit insert. It shares only
     * the name with the 25-parameter version, and Java chooses between them by arity.
     * audit_responsibility_re_assigned lets the action carry a new owner, and the file part again
     * needs its own name and filename.
     */
    @Multipart
    @POST("apptab/audit/action/insert")
    Call<BaseResponse<ArrayList<String>>> AuditAppTabInsert
            (
                    @Header("Authorization") String Authorization,
                    @Part("user_id") RequestBody user_id,
                    @Part("action_remark") RequestBody action_remark,
                    @Part("app_tab_audit_id") RequestBody app_tab_audit_id,
                    @Part("action_target_date") RequestBody action_target_date,
                    @Part("audit_action_status") RequestBody audit_action_status,
                    @Part("audit_responsibility_re_assigned") RequestBody audit_responsibility_re_assigned,
                    @Part MultipartBody.Part file
            );


    /**
     * Form POST carrying the reviewer's text for one app-tab audit; its shape mirrors the approver
     * insert but with a reviewer_review field.
     */
    @FormUrlEncoded
    @POST("apptab/audit/reviewer/insert")
    Call<BaseResponse<ArrayList<String>>> GetAppTabAuditReviewerInsert
            (
                    @Header("Authorization") String Authorization,
                    @Field("user_id") String user_id,
                    @Field("app_tab_audit_id") String app_tab_audit_id,
                    @Field("reviewer_review") String reviewer_review
            );

    /**
     * Lists contractors scoped to one app tab. Its results can supply the contractor values sent
     * by the app-tab audit insert.
     */
    @GET("apptab/contractor/list")
    Call<ContractorModel> Get_Contractor_List(@Header("Authorization") String Authorization,
                                              @Query("user_id") String user_id,
                                              @Query("app_tab_id") String app_tab_id);


    /**
     * Lists 5S checksheets; a chosen id is passed to GetQuestion and later sent as checksheet_id
     * in doInsertAudit.
     */
    @GET("audit5S/checksheet/list")
    Call<BaseResponse<ArrayList<CheckSheetRes>>> GetChecksheet(@Header("Authorization") String Authorization, @Query("user_id") String user_id);

    /**
     * Loads the questions of one checksheet; the answers gathered for them end up in the
     * audit_json_array part of doInsertAudit.
     */
    @GET("audit5S/checksheet/question/list")
    Call<BaseResponse<ArrayList<QuestionResp>>> GetQuestion
            (
                    @Header("Authorization") String Authorization,
                    @Query("user_id") String user_id,
                    @Query("checksheet_id") String checksheet_id
            );

    /**
     * Schedule entries for a single date. The date string is sent exactly as the caller formats
     * it, so the format must match what the server parses.
     */
    @GET("v2/schedule/list")
    Call<BaseResponse<ArrayList<ScheduleModel>>> GetScheduleData
            (
                    @Header("Authorization") String Authorization,
                    @Query("user_id") String user_id,
                    @Query("date") String date
            );

    /**
     * Audit status rows for the same date parameter as GetScheduleData, parsed into a separate
     * model.
     */
    @GET("v2/schedule/audit_status/list")
    Call<BaseResponse<ArrayList<ScheduleStatusList>>> GetScheduleStatusData
            (
                    @Header("Authorization") String Authorization,
                    @Query("user_id") String user_id,
                    @Query("date") String date
            );


    /**
     * Fetches DCA categories for an app_id; their ids are passed as module_id to
     * Get_DCA_Question_List.
     */
    @GET("module/list")
    Call<Dca_Main_Category_List> getDCAlistMainCategory(@Header("Authorization") String Authorization,
                                                        @Query("user_id") String user_id,
                                                        @Query("app_id") String app_id);

    /**
     * Loads the sections and questions of one module for the DCA form.
     */
    @GET("section/list")
    Call<Dca_Question_List_Root_Model> Get_DCA_Question_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id,
                                                             @Query("module_id") String module_id);


    /**
     * The Authorization header sits among the parts, but only its annotation matters to Retrofit.
     * The response comes back as a raw ResponseBody: the caller must read and parse it itself, and
     * close it, so that OkHttp can release the connection.
     */
    @Multipart
    @POST("dca/insert")
    Call<ResponseBody> Dca_Insert
            (
                    @Part("user_id") RequestBody user_id,
                    @Part("app_id") RequestBody app_id,
                    @Part("dca_que") RequestBody dca_que,
                    @Part("dca_plant") RequestBody dca_plant,
                    @Part("dca_location") RequestBody dca_location,
                    @Part("dca_sub_location") RequestBody dca_sub_location,
                    @Part("dca_description") RequestBody dca_description,
                    @Part("section_id") RequestBody section_id,
                    @Part("question_id") RequestBody question_id,
                    @Part("module_id") RequestBody module_id,
                    @Part("dca_answer_ok") RequestBody dca_answer_ok,
                    @Part("schedule_id") RequestBody schedule_id,
                    @Header("Authorization") String Authorization,
                    @Part MultipartBody.Part file
            );

    /**
     * Resolves a scanned location id into QR data wrapped in CommonResponse, so the result's type
     * is fixed at compile time.
     */
    @GET("v2/location/qrcodedata")
    Call<CommonResponse<Qr_Response>> getQrResponse(@Header("Authorization") String authHeader, @Query("user_id") String userId, @Query("location_id") String locationId);

    /**
     * Main DCA listing, parsed into the same model as the approver and reviewer queues.
     */
    @GET("dca/list")
    Call<Dca_Listing_Main_Model> Get_Dca_List_Main_Model(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * Raw-response form POST; the approve_status string is passed through untouched. Field names
     * such as approve_status must match the server exactly, because form keys are case-sensitive.
     */
    @FormUrlEncoded
    @POST("dca/approver/action")
    Call<ResponseBody> Approver_Action(@Field("user_id") String user_id, @Field("dca_id") String dca_id, @Field("approve_status") String approve_status, @Header("Authorization") String Authorization);


    /**
     * Reviewer counterpart of Approver_Action, sending approver_review text instead of a status;
     * the response is also raw.
     */
    @FormUrlEncoded
    @POST("dca/reviewer/action")
    Call<ResponseBody> Reviewer_Action(@Field("user_id") String user_id, @Field("dca_id") String dca_id, @Field("approver_review") String approver_review, @Header("Authorization") String Authorization);


    /**
     * Submits the action plan for a DCA record in one form POST of eight fields plus the header. A
     * null argument makes Retrofit omit that field rather than send it empty. The response is a
     * raw ResponseBody.
     */
    @FormUrlEncoded
    @POST("dca/action_submit")
    Call<ResponseBody> Dca_Action_Submit(@Field("user_id") String user_id, @Field("dca_id") String dca_id, @Field("action_remark") String action_remark, @Field("action_target_date") String action_target_date, @Field("action_responsibility_id") String action_responsibility_id, @Field("question_id_notok") String question_id_notok, @Field("action_benifit") String action_benifit, @Field("action_status") String action_status, @Field("priority") String priority, @Header("Authorization") String Authorization);


    /**
     * Closes a DCA task with remark, status and completion date; the date is sent as whatever
     * string the caller builds.
     */
    @FormUrlEncoded
    @POST("dca/task_submit")
    Call<ResponseBody> Dca_Task_Submit(@Field("user_id") String user_id, @Field("dca_id") String dca_id, @Field("task_remark") String task_remark, @Field("question_id") String question_id, @Field("action_status") String action_status, @Field("task_complete_date") String task_complete_date, @Header("Authorization") String Authorization);


    /**
     * Assigns two approvers to a DCA record. The capitalised Approver1 and Approver2 keys are sent
     * exactly as written.
     */
    @FormUrlEncoded
    @POST("dca/approver/insert")
    Call<ResponseBody> Approver_Insert(@Field("user_id") String user_id, @Field("dca_id") String dca_id, @Field("Approver1") String Approver1, @Field("Approver2") String Approver2, @Header("Authorization") String Authorization);


    /**
     * Shares the TaskDetailRoot model with Get_Task_Detail, so approver/reviewer detail and task
     * detail parse the same way.
     */
    @GET("dca/approver/approver_reviewer_detail")
    Call<TaskDetailRoot> Get_Approver_Reviewer_Detail(@Header("Authorization") String Authorization, @Query("user_id") String user_id, @Query("dca_id") String dca_id);


    /**
     * Action detail comes back raw, unlike the typed task detail, so the caller parses the JSON
     * and closes the body.
     */
    @GET("dca/action_detail")
    Call<ResponseBody> Get_Action_Detail(@Header("Authorization") String Authorization, @Query("user_id") String user_id,
                                         @Query("dca_id") String dca_id);


    /**
     * Same path as getDCAActionToYouDetails, parsed into TaskDetailRoot.
     */
    @GET("dca/task_detail")
    Call<TaskDetailRoot> Get_Task_Detail(@Header("Authorization") String Authorization, @Query("user_id") String user_id,
                                         @Query("dca_id") String dca_id);


    /**
     * SAM list returned as a raw ResponseBody for the caller to parse and close.
     */
    @GET("sam/list")
    Call<ResponseBody> Get_Sam_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * The array parameter adds one part per element, each carrying its own name and filename. An
     * empty array adds no file parts, and a null array is skipped. The other eleven values go out
     * as named text parts.
     */
    @Multipart
    @POST("sam/insert")
    Call<ResponseBody> Sam_Insert
            (
                    @Header("Authorization") String Authorization,
                    @Part("user_id") RequestBody user_id,
                    @Part("app_id") RequestBody app_id,
                    @Part("safety_theme") RequestBody safety_theme,
                    @Part("date") RequestBody date,
                    @Part("location") RequestBody location,
                    @Part("sam_leader") RequestBody sam_leader,
                    @Part("group_members") RequestBody group_members,
                    @Part("sam_topic") RequestBody sam_topic,
                    @Part("problem_fact") RequestBody problem_fact,
                    @Part("action_plan") RequestBody action_plan,
                    @Part("approver_id") RequestBody approver_id,
                    @Part MultipartBody.Part[] file
            );


    /**
     * EMAT listing; the EMAT and SMAT calls below come in pairs that differ only in path prefix
     * and model type.
     */
    @GET("emat/list")
    Call<Emat_Listing_Main_Model> Get_Emat_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * SMAT listing.
     */
    @GET("smat/list")
    Call<Smat_Listing_Main_Model> Get_Smat_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * Requests the same smat/list path and model as Get_Smat_List, so the two return identical
     * data for the same user.
     */
    @GET("smat/list")
    Call<Smat_Listing_Main_Model> Get_Smat_List_Main_Model(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * EMAT approver queue.
     */
    @GET("emat/approver/audit_list")
    Call<Emat_Listing_Main_Model> Get_Emat_Approver_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * SMAT approver queue.
     */
    @GET("smat/approver/audit_list")
    Call<Smat_Listing_Main_Model> Get_Smat_Approver_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * EMAT reviewer queue.
     */
    @GET("emat/reviewer/audit_list")
    Call<Emat_Listing_Main_Model> Get_Emat_Reviewer_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * SMAT reviewer queue.
     */
    @GET("smat/reviewer/audit_list")
    Call<Smat_Listing_Main_Model> Get_Smat_Reviewer_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * One form POST creates the EMAT record, its action plan and its two approvers together. It
     * sends 21 fields, one more than Smat_Insert because of tab_id. Retrofit leaves out any field
     * whose argument is null.
     */
    @FormUrlEncoded
    @POST("emat/insert")
    Call<ResponseBody> Emat_Insert
            (
                    @Field("user_id") String user_id,
                    @Field("app_id") String app_id,
                    @Field("emat_type") String emat_type,
                    @Field("emat_description") String emat_description,
                    @Field("emat_area") String emat_area,
                    @Field("operator_name") String operator_name,
                    @Field("emat_answer") String emat_answer,
                    @Field("question_id") String question_id,
                    @Field("module_id") String module_id,
                    @Field("line_id") String line_id,
                    @Field("action_remark") String action_remark,
                    @Field("action_target_date") String action_target_date,
                    @Field("action_responsibility_id") String action_responsibility_id,
                    @Field("question_id_notok") String question_id_notok,
                    @Field("tab_id") String tab_id,
                    @Field("action_status") String action_status,
                    @Field("action_benifit") String action_benifit,
                    @Field("priority") String priority,
                    @Field("Approver1") String Approver1,
                    @Field("Approver2") String Approver2,
                    @Field("schedule_id") String schedule_id,
                    @Header("Authorization") String Authorization
            );


    /**
     * SMAT counterpart of Emat_Insert. It has the same fields with an smat prefix but no tab_id,
     * 20 in total; the response is raw.
     */
    @FormUrlEncoded
    @POST("smat/insert")
    Call<ResponseBody> Smat_Insert
            (
                    @Field("user_id") String user_id,
                    @Field("app_id") String app_id,
                    @Field("smat_type") String smat_type,
                    @Field("smat_description") String smat_description,
                    @Field("smat_area") String smat_area,
                    @Field("operator_name") String operator_name,
                    @Field("smat_answer") String smat_answer,
                    @Field("question_id") String question_id,
                    @Field("module_id") String module_id,
                    @Field("line_id") String line_id,
                    @Field("action_remark") String action_remark,
                    @Field("action_target_date") String action_target_date,
                    @Field("action_responsibility_id") String action_responsibility_id,
                    @Field("question_id_notok") String question_id_notok,
                    @Field("action_status") String action_status,
                    @Field("action_benifit") String action_benifit,
                    @Field("priority") String priority,
                    @Field("Approver1") String Approver1,
                    @Field("Approver2") String Approver2,
                    @Field("schedule_id") String schedule_id,
                    @Header("Authorization") String Authorization
            );


    /**
     * EMAT task list.
     */
    @GET("emat/task_list")
    Call<Emat_Listing_Main_Model> Get_Emat_Task_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * SMAT task list.
     */
    @GET("smat/task_list")
    Call<Smat_Listing_Main_Model> Get_Smat_Task_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * EMAT action list.
     */
    @GET("emat/action_list")
    Call<Emat_Listing_Main_Model> Get_Emat_Action_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * SMAT action list.
     */
    @GET("smat/action_list")
    Call<Smat_Listing_Main_Model> Get_Smat_Action_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * Same pattern as Approver_Action but keyed by emat_id.
     */
    @FormUrlEncoded
    @POST("emat/approver/action")
    Call<ResponseBody> Approver_Emat_Action(@Field("user_id") String user_id, @Field("emat_id") String emat_id, @Field("approve_status") String approve_status, @Header("Authorization") String Authorization);


    /**
     * Same pattern keyed by smat_id.
     */
    @FormUrlEncoded
    @POST("smat/approver/action")
    Call<ResponseBody> Approver_Smat_Action(@Field("user_id") String user_id, @Field("smat_id") String smat_id, @Field("approve_status") String approve_status, @Header("Authorization") String Authorization);


    /**
     * EMAT reviewer text submission, keyed by emat_id.
     */
    @FormUrlEncoded
    @POST("emat/reviewer/action")
    Call<ResponseBody> Reviewer_Emat_Action(@Field("user_id") String user_id, @Field("emat_id") String emat_id, @Field("approver_review") String approver_review, @Header("Authorization") String Authorization);


    /**
     * SMAT reviewer text submission, keyed by smat_id.
     */
    @FormUrlEncoded
    @POST("smat/reviewer/action")
    Call<ResponseBody> Reviewer_Smat_Action(@Field("user_id") String user_id, @Field("smat_id") String smat_id, @Field("approver_review") String approver_review, @Header("Authorization") String Authorization);


    /**
     * Closes an EMAT task; its fields match Dca_Task_Submit, with emat_id as the key.
     */
    @FormUrlEncoded
    @POST("emat/task_submit")
    Call<ResponseBody> Emat_Task_Submit(@Field("user_id") String user_id, @Field("emat_id") String emat_id, @Field("task_remark") String task_remark, @Field("question_id") String question_id, @Field("action_status") String action_status, @Field("task_complete_date") String task_complete_date, @Header("Authorization") String Authorization);


    /**
     * Closes an SMAT task, keyed by smat_id.
     */
    @FormUrlEncoded
    @POST("smat/task_submit")
    Call<ResponseBody> Smat_Task_Submit(@Field("user_id") String user_id, @Field("smat_id") String smat_id, @Field("task_remark") String task_remark, @Field("question_id") String question_id, @Field("action_status") String action_status, @Field("task_complete_date") String task_complete_date, @Header("Authorization") String Authorization);


    /**
     * Typed EMAT action detail; EMAT and SMAT each have their own detail models, split into action
     * and task variants.
     */
    @GET("emat/action_detail")
    Call<Action_Emat_Detail_Main_Model> Get_Emat_Action_Detail(@Header("Authorization") String Authorization, @Query("user_id") String user_id, @Query("emat_id") String emat_id);


    /**
     * Typed SMAT action detail.
     */
    @GET("smat/action_detail")
    Call<Action_Smat_Detail_Main_Model> Get_Smat_Action_Detail(@Header("Authorization") String Authorization, @Query("user_id") String user_id, @Query("smat_id") String smat_id);


    /**
     * Typed EMAT task detail.
     */
    @GET("emat/task_detail")
    Call<Task_Emat_Detail_Main_Model> Get_Emat_Task_Detail(@Header("Authorization") String Authorization, @Query("user_id") String user_id, @Query("emat_id") String emat_id);


    /**
     * Typed SMAT task detail.
     */
    @GET("smat/task_detail")
    Call<Task_Smat_Detail_Main_Model> Get_Smat_Task_Detail(@Header("Authorization") String Authorization, @Query("user_id") String user_id, @Query("smat_id") String smat_id);


    /**
     * EMAT modules returned raw for the caller to parse and close. A chosen line id feeds
     * Get_Emat_Question_List.
     */
    @GET("emat/module")
    Call<ResponseBody> Get_Emat_Module_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * Loads the EMAT questions for one line_id.
     */
    @GET("emat/question")
    Call<EmatQuestionRootModel> Get_Emat_Question_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id,
                                                       @Query("line_id") String line_id);

    /**
     * SMAT modules, also returned raw.
     */
    @GET("smat/module")
    Call<ResponseBody> Get_Smat_Module_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);


    /**
     * Loads the SMAT questions for one line_id.
     */
    @GET("smat/question")
    Call<Smat_Question_Main_Model> Get_Smat_Question_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id, @Query("line_id") String line_id);


    /**
     * Returns, for a location, the users who can act as approvers and reviewers, wrapped as a
     * single model rather than a list.
     */
    @GET("v2/user/userApproverReviewerList")
    Call<BaseResponse<UserApproverReviewerListModel>> getUserApproverReviewerList
    (
            @Header("Authorization") String authorization,
            @Query("user_id") String user_id,
            @Query("location_id") String location_id
    );


    /**
     * Sends the device token and type with the user id and no Authorization header, so it can go
     * out whatever the stored token's state.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<ResponseBody> Logout(@Field("user_id") String user_id, @Field("device_token") String device_token, @Field("device_type") String device_type);


    /**
     * Approver users, parsed into UserRoot.
     */
    @GET("approver_list")
    Call<UserRoot> Get_User_Approver_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);

    /**
     * Safety-partner users, parsed into the same UserRoot model as the approver list.
     */
    @GET("safety_list")
    Call<UserRoot> Get_User_Safty_List(@Header("Authorization") String Authorization, @Query("user_id") String user_id);

    /**
     * Records an approval decision and remark on one unsafe audit. It is declared with the raw
     * CommonResponse type, so no payload type is given.
     */
    @FormUrlEncoded
    @POST("v2/unsafe/approval/store")
    Call<CommonResponse> setApproval(

            @Header("Authorization") String Authorization,
            @Field("user_id") String user_id,
            @Field("unsafe_audit_id") String unsafe_audit_id,
            @Field("audit_approval_remark") String audit_approval_remark,
            @Field("approve_action") String approve_action

    );

    /**
     * Submits a SAM task's completion date and remark, parsed into GeneralResponse.
     */
    @FormUrlEncoded
    @POST("v2/sam/task/submit")
    Call<GeneralResponse> postSamTaskRemark
    (
            @Header("Authorization") String Authorization,
            @Field("user_id") String user_id,
            @Field("sam_task_id") String sam_task_id,
            @Field("task_completion_date") String task_completion_date,
            @Field("task_remark") String task_remark
    );

    /**
     * Detail of one SAM record, returned as a list inside BaseResponse.
     */
    @GET("sam/detail")
    Call<BaseResponse<ArrayList<MySamDetailsModel>>> getSamTaskDetails(
            @Header("Authorization") String Authorization,
            @Query("user_id") String user_id,
            @Query("sam_id") String sam_id
    );

    /**
     * SAM tasks assigned to the user.
     */
    @GET("v2/sam/task/list")
    Call<BaseResponse<ArrayList<SamActionToYouModel>>> getSamTaskList(@Header("Authorization") String Authorization,
            @Query("user_id") String userId
    );

    /**
     * SAM records waiting for this user's approval; decisions go back through doPostSamTaskStatus.
     */
    @GET("v2/sam/audit/approve/list")
    Call<BaseResponse<ArrayList<SamApproverModel>>> getSamApproverList(@Header("Authorization") String Authorization,
                                                                       @Query("user_id") String userId
    );


    /**
     * This call and the two lists after it filter by unsafe_module_id, whose values come from
     * getUaUcApproverList. They use CommonResponse rather than BaseResponse.
     */
    @GET("v2/unsafe/task/list")
    Call<CommonResponse<ArrayList<TaskList>>> getModelTaskList(
            @Header("Authorization") String Authorization,
            @Query("user_id") String user_id,
            @Query("unsafe_module_id") String unsafe_module_id

    );

    /**
     * Unsafe-condition or unsafe-act records awaiting approval in one module; decisions go back
     * through setApproval.
     */
    @GET("v2/unsafe/approval/list")
    Call<CommonResponse<ArrayList<Approval_List>>> getModelApprovalist(
            @Header("Authorization") String Authorization,
            @Query("user_id") String user_id,
            @Query("unsafe_module_id") String unsafe_module_id

    );

    /**
     * The user's own unsafe audits in one module.
     */
    @GET("v2/unsafe/audit/list")
    Call<CommonResponse<ArrayList<List_Model>>> getModelAuditList(
            @Header("Authorization") String Authorization,
            @Query("user_id") String user_id,
            @Query("unsafe_module_id") String unsafe_module_id

    );

    /**
     * Shares its path with addNewUa. The unsafe_module_id part is what tells the two submissions
     * apart in the request, and the file part must carry its own name and filename.
     */
    @Multipart
    @POST("v2/unsafe/audit/store")
    Call<CommonResponse> addNewUc(
            @Header("Authorization") String Authorization,
            @Part("user_id") RequestBody user_id,
            @Part("area_id") RequestBody area_id,
            @Part("area_owner_id") RequestBody area_owner_id,
            @Part("audit_remark") RequestBody audit_remark,
            @Part("unsafe_module_id") RequestBody unsafe_module_id,
            @Part MultipartBody.Part file
    );

    /**
     * Adds a task remark and optional photo to an existing unsafe audit; a null file part is left
     * out of the request.
     */
    @Multipart
    @POST("v2/unsafe/task/store")
    Call<CommonResponse> addUcTask(
            @Header("Authorization") String Authorization,
            @Part("user_id") RequestBody user_id,
            @Part("task_remark") RequestBody task_remark,
            @Part("unsafe_audit_id") RequestBody unsafe_audit_id,
            @Part MultipartBody.Part file
    );

    /**
     * Same endpoint as addNewUc plus three person-related parts: employee name, contractor name
     * and contractor id.
     */
    @Multipart
    @POST("v2/unsafe/audit/store")
    Call<CommonResponse> addNewUa(
            @Header("Authorization") String Authorization,
            @Part("user_id") RequestBody user_id,
            @Part("area_id") RequestBody area_id,
            @Part("area_owner_id") RequestBody area_owner_id,
            @Part("audit_remark") RequestBody audit_remark,
            @Part("audit_employee_name") RequestBody audit_employee_name,
            @Part("audit_contractor_name") RequestBody audit_contractor_name,
            @Part("audit_contractor_id") RequestBody audit_contractor_id,
            @Part("unsafe_module_id") RequestBody unsafe_module_id,
            @Part MultipartBody.Part file
    );

    /**
     * Detail of one unsafe audit, typed through CommonResponse.
     */
    @GET("v2/unsafe/audit/detail")
    Call<CommonResponse<Uc_Ua_Details>> getUcUaDetail(
            @Header("Authorization") String Authorization,
            @Query("user_id") String user_id,
            @Query("unsafe_audit_id") String unsafe_audit_id
    );

    /**
     * Despite the name, this fetches the unsafe modules the user can access from
     * v2/unsafe/modules. Their ids are what the unsafe list and store calls take as
     * unsafe_module_id.
     */
    @GET("v2/unsafe/modules")
    Call<BaseResponse<ArrayList<Module_Access>>> getUaUcApproverList(
            @Header("Authorization") String Authorization,
            @Query("user_id") String user_id
    );

    /**
     * Fetches the employee and contractor list for app-tab forms into BaseEmployeeModel.
     */
    @GET("v2/apptab/empcontractor/list")
    Call<BaseEmployeeModel> getEmployeeList(
            @Header("Authorization") String Authorization,
            @Query("user_id") String user_id
    );


}
