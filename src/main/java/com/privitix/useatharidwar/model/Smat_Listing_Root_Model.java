/*
 * Carries one listing row decoded by Gson: each field takes the JSON value whose key is named in
 * its @SerializedName. @Expose marks every field, so the object still maps fully when Gson is
 * built to skip unexposed fields. The values cover ids for user, app, module, audit, line and
 * question; the answer and its reason; the follow-up action with status, target date and
 * responsible id; two approvers with status and review; a priority; and timestamps. Nothing is
 * computed or checked, and callers read and write the raw strings through the accessors.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Smat_Listing_Root_Model {
    @SerializedName("smat_id")
    @Expose
    private String smatId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("module_id")
    @Expose
    private String moduleId;
    /**
     * Unlike its neighbours this field keeps a snake_case name, and its accessors follow it as
     * getAudit_id and setAudit_id, so callers must use those names.
     */
    @SerializedName("audit_id")
    @Expose
    private String audit_id;
    @SerializedName("line_id")
    @Expose
    private String lineId;
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("smat_area")
    @Expose
    private String smatArea;
    @SerializedName("operator_name")
    @Expose
    private String operatorName;
    @SerializedName("smat_type")
    @Expose
    private String smatType;
    @SerializedName("smat_subtype")
    @Expose
    private String smatSubtype;
    @SerializedName("smat_answer")
    @Expose
    private String smatAnswer;
    /**
     * Stored separately from smat_answer, and this class never relates the two, so any rule
     * linking them lies with the caller.
     */
    @SerializedName("smat_answer_ok")
    @Expose
    private String smatAnswerOk;
    @SerializedName("smat_answer_reason")
    @Expose
    private String smatAnswerReason;
    @SerializedName("smat_description")
    @Expose
    private String smatDescription;
    @SerializedName("action_remark")
    @Expose
    private String actionRemark;
    @SerializedName("action_status")
    @Expose
    private String actionStatus;
    @SerializedName("task_remark")
    @Expose
    private String taskRemark;
    @SerializedName("action_target_date")
    @Expose
    private String actionTargetDate;
    @SerializedName("action_responsibility_id")
    @Expose
    private String actionResponsibilityId;
    /**
     * A distinct key from question_id above; both values are kept exactly as given.
     */
    @SerializedName("question_id_notok")
    @Expose
    private String questionIdNotok;
    /**
     * The key is matched character for character, so it has to stay spelled as the payload sends
     * it.
     */
    @SerializedName("action_benifit")
    @Expose
    private String actionBenifit;
    /**
     * Key matching is case-sensitive, so the capital A in Approver1 and Approver2 must match the
     * JSON exactly; a differently cased key would leave these fields null.
     */
    @SerializedName("Approver1")
    @Expose
    private String approver1;
    @SerializedName("Approver2")
    @Expose
    private String approver2;
    @SerializedName("approve_status")
    @Expose
    private String approveStatus;
    @SerializedName("approver_review")
    @Expose
    private String approverReview;
    @SerializedName("priority")
    @Expose
    private String priority;
    /**
     * Timestamps stay as strings with no format or time zone handling here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * name and module_name are their own keys beside the ids; each is filled only if the payload
     * includes it and stays null otherwise.
     */
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("module_name")
    @Expose
    private String moduleName;

    /**
     * Accessors neither copy nor validate: a setter stores the reference it gets, null included,
     * and a getter returns it unchanged.
     */
    public String getAudit_id() {
        return audit_id;
    }

    public void setAudit_id(String audit_id) {
        this.audit_id = audit_id;
    }

    public String getSmatId() {
        return smatId;
    }

    public void setSmatId(String smatId) {
        this.smatId = smatId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getSmatArea() {
        return smatArea;
    }

    public void setSmatArea(String smatArea) {
        this.smatArea = smatArea;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getSmatType() {
        return smatType;
    }

    public void setSmatType(String smatType) {
        this.smatType = smatType;
    }

    public String getSmatSubtype() {
        return smatSubtype;
    }

    public void setSmatSubtype(String smatSubtype) {
        this.smatSubtype = smatSubtype;
    }

    public String getSmatAnswer() {
        return smatAnswer;
    }

    public void setSmatAnswer(String smatAnswer) {
        this.smatAnswer = smatAnswer;
    }

    public String getSmatAnswerOk() {
        return smatAnswerOk;
    }

    public void setSmatAnswerOk(String smatAnswerOk) {
        this.smatAnswerOk = smatAnswerOk;
    }

    public String getSmatAnswerReason() {
        return smatAnswerReason;
    }

    public void setSmatAnswerReason(String smatAnswerReason) {
        this.smatAnswerReason = smatAnswerReason;
    }

    public String getSmatDescription() {
        return smatDescription;
    }

    public void setSmatDescription(String smatDescription) {
        this.smatDescription = smatDescription;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public String getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(String actionStatus) {
        this.actionStatus = actionStatus;
    }

    public String getTaskRemark() {
        return taskRemark;
    }

    public void setTaskRemark(String taskRemark) {
        this.taskRemark = taskRemark;
    }

    public String getActionTargetDate() {
        return actionTargetDate;
    }

    public void setActionTargetDate(String actionTargetDate) {
        this.actionTargetDate = actionTargetDate;
    }

    public String getActionResponsibilityId() {
        return actionResponsibilityId;
    }

    public void setActionResponsibilityId(String actionResponsibilityId) {
        this.actionResponsibilityId = actionResponsibilityId;
    }

    public String getQuestionIdNotok() {
        return questionIdNotok;
    }

    public void setQuestionIdNotok(String questionIdNotok) {
        this.questionIdNotok = questionIdNotok;
    }

    public String getActionBenifit() {
        return actionBenifit;
    }

    public void setActionBenifit(String actionBenifit) {
        this.actionBenifit = actionBenifit;
    }

    public String getApprover1() {
        return approver1;
    }

    public void setApprover1(String approver1) {
        this.approver1 = approver1;
    }

    public String getApprover2() {
        return approver2;
    }

    public void setApprover2(String approver2) {
        this.approver2 = approver2;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getApproverReview() {
        return approverReview;
    }

    public void setApproverReview(String approverReview) {
        this.approverReview = approverReview;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Like every other getter here, this returns null when the key was missing from the JSON.
     */
    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
