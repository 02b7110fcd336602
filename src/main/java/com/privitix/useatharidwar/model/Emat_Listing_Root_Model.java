/*
 * Holds one record of the listing response as plain strings that Gson fills from JSON; callers
 * read it back through the getters and setters. Each field pairs a @SerializedName key with
 * @Expose, so it is read and written both by a default Gson and by one built to skip fields
 * lacking @Expose. Nothing is parsed or checked here: ids, dates, statuses and the priority keep
 * the exact JSON text, and a key absent from the response leaves its field null. Each accessor
 * reads or assigns a single field, and they share no other state.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The annotation silences compiler and IDE warnings for the whole class; it has no effect on how
 * Gson maps the fields.
 */
@SuppressWarnings("ALL")
public class Emat_Listing_Root_Model {

    /**
     * Gson matches JSON keys to these annotation strings exactly, not to the Java field names, so
     * renaming a field is harmless while editing a key string breaks the mapping for that value.
     */
    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("module_id")
    @Expose
    private String moduleId;
    @SerializedName("approver_review")
    @Expose
    private String approverReview;

    /**
     * Ids such as line, tab and question are kept as String; Gson's string adapter also accepts a
     * JSON number here and stores its text, so 12 arrives as "12".
     */
    @SerializedName("line_id")
    @Expose
    private String lineId;
    @SerializedName("tab_id")
    @Expose
    private String tabId;
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("emat_area")
    @Expose
    private String ematArea;

    /**
     * No constructor is declared, so Gson builds instances with the implicit no-argument
     * constructor and then sets fields directly by reflection, bypassing the setters below.
     */
    @SerializedName("emat_id")
    @Expose
    private String ematId;

    @SerializedName("operator_name")
    @Expose
    private String operatorName;
    @SerializedName("emat_type")
    @Expose
    private String ematType;
    @SerializedName("emat_subtype")
    @Expose
    private String ematSubtype;
    @SerializedName("emat_answer")
    @Expose
    private String ematAnswer;
    @SerializedName("emat_description")
    @Expose
    private String ematDescription;

    /**
     * The action and task fields are stored as plain text; dates such as task_complete_date stay
     * unparsed, so comparing or sorting them needs a parse first.
     */
    @SerializedName("action_remark")
    @Expose
    private String actionRemark;
    @SerializedName("task_remark")
    @Expose
    private String taskRemark;
    @SerializedName("task_complete_date")
    @Expose
    private String taskCompleteDate;
    @SerializedName("action_target_date")
    @Expose
    private String actionTargetDate;
    @SerializedName("action_responsibility_id")
    @Expose
    private String actionResponsibilityId;
    /**
     * The key question_id_notok is distinct from question_id above; Gson fills each field only
     * from its own key, and the two values are never linked here.
     */
    @SerializedName("question_id_notok")
    @Expose
    private String questionIdNotok;
    @SerializedName("action_status")
    @Expose
    private String actionStatus;

    /**
     * Gson reads this field only from a key spelled exactly action_benifit, and the getter and
     * setter carry the same spelling.
     */
    @SerializedName("action_benifit")
    @Expose
    private String actionBenifit;

    /**
     * These two keys start with a capital A; Gson's key matching is case-sensitive, so a JSON key
     * approver1 would not fill this field.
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
    @SerializedName("priority")
    @Expose
    private String priority;

    /**
     * created_at and updated_at are stored as received; a JSON null and a missing key both leave
     * the field null.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("module_name")
    @Expose
    private String moduleName;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("audit_id")
    @Expose
    private String auditId;

    /**
     * Accessors return the stored reference and assign without checks, so a null set here is kept
     * and returned as is; none of them reads or changes any other field.
     */
    public String getEmatId() {
        return ematId;
    }

    public void setEmatId(String ematId) {
        this.ematId = ematId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAuditId() {
        return auditId;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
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

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getEmatArea() {
        return ematArea;
    }

    public void setEmatArea(String ematArea) {
        this.ematArea = ematArea;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getEmatType() {
        return ematType;
    }

    public void setEmatType(String ematType) {
        this.ematType = ematType;
    }

    public String getEmatSubtype() {
        return ematSubtype;
    }

    public void setEmatSubtype(String ematSubtype) {
        this.ematSubtype = ematSubtype;
    }

    public String getEmatAnswer() {
        return ematAnswer;
    }

    public void setEmatAnswer(String ematAnswer) {
        this.ematAnswer = ematAnswer;
    }

    public String getEmatDescription() {
        return ematDescription;
    }

    public void setEmatDescription(String ematDescription) {
        this.ematDescription = ematDescription;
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

    public String getTaskCompleteDate() {
        return taskCompleteDate;
    }

    public void setTaskCompleteDate(String taskCompleteDate) {
        this.taskCompleteDate = taskCompleteDate;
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

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
