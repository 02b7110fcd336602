/*
 * Holds one task row that Gson fills from JSON, plus two fields for values entered on the device.
 * Twenty-six annotated fields take the plant, location and sub-location, audit and question data,
 * action details, approvers and priority from their @SerializedName keys. The two user-input
 * fields carry neither annotation and are separate from the server's task_remark and
 * task_complete_date, so setting one never changes the other. Every field is a String reached
 * through plain accessors.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskDetailList {

    @SerializedName("dca_plant")
    @Expose
    private String DcaPlant;
    /**
     * The Java name drops the dca_ prefix, so getLocation returns the dca_location value.
     */
    @SerializedName("dca_location")
    @Expose
    private String location;
    @SerializedName("dca_sub_location")
    @Expose
    private String SubLocation;

    @SerializedName("audit_id")
    @Expose
    private String audit_id;
    @SerializedName("task_remark")
    @Expose
    private String task_remark;
    @SerializedName("task_complete_date")
    @Expose
    private String task_complete_date;

    @SerializedName("operator_name")
    @Expose
    private String operator_name;
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("module_id")
    @Expose
    private String moduleId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("question_name")
    @Expose
    private String questionName;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("dca_id")
    @Expose
    private String dcaId;
    @SerializedName("action_responsibility_id")
    @Expose
    private String actionResponsibilityId;
    @SerializedName("action_target_date")
    @Expose
    private String actionTargetDate;
    @SerializedName("action_remark")
    @Expose
    private String actionRemark;
    @SerializedName("action_benifit")
    @Expose
    private String actionBenifit;
    @SerializedName("action_status")
    @Expose
    private String actionStatus;
    @SerializedName("module_name")
    @Expose
    private String moduleName;
    @SerializedName("name")
    @Expose
    private String name;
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


    private String userInputTaskCompletionDate;
    private String userInputTaskRemark;

    /**
     * Starts null; the server's task_remark value goes to task_remark, never here, so this returns
     * what a setter stored.
     */
    public String getUserInputTaskRemark() {
        return userInputTaskRemark;
    }

    public String getUserInputTaskCompletionDate() {
        return userInputTaskCompletionDate;
    }

    public void setUserInputTaskCompletionDate(String userInputTaskCompletionDate) {
        this.userInputTaskCompletionDate = userInputTaskCompletionDate;
    }

    public void setUserInputTaskRemark(String userInputTaskRemark) {
        this.userInputTaskRemark = userInputTaskRemark;
    }

    public String getDcaPlant() {
        return DcaPlant;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment reaches the field without this.
     */
    public void setDcaPlant(String dcaPlant) {
        DcaPlant = dcaPlant;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
    public String getSubLocation() {
        return SubLocation;
    }

    public void setSubLocation(String subLocation) {
        SubLocation = subLocation;
    }
    /**
     * Keeps the snake_case accessor style of its field, like getTask_remark and getOperator_name
     * below.
     */
    public String getAudit_id() {
        return audit_id;
    }

    public void setAudit_id(String audit_id) {
        this.audit_id = audit_id;
    }

    public String getTask_remark() {
        return task_remark;
    }

    public void setTask_remark(String task_remark) {
        this.task_remark = task_remark;
    }

    /**
     * The completion date as sent by the server; a date the user types goes through
     * setUserInputTaskCompletionDate into a separate field instead.
     */
    public String getTask_complete_date() {
        return task_complete_date;
    }

    public void setTask_complete_date(String task_complete_date) {
        this.task_complete_date = task_complete_date;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }
    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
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

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDcaId() {
        return dcaId;
    }

    public void setDcaId(String dcaId) {
        this.dcaId = dcaId;
    }

    public String getActionResponsibilityId() {
        return actionResponsibilityId;
    }

    public void setActionResponsibilityId(String actionResponsibilityId) {
        this.actionResponsibilityId = actionResponsibilityId;
    }

    public String getActionTargetDate() {
        return actionTargetDate;
    }

    public void setActionTargetDate(String actionTargetDate) {
        this.actionTargetDate = actionTargetDate;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public String getActionBenifit() {
        return actionBenifit;
    }

    public void setActionBenifit(String actionBenifit) {
        this.actionBenifit = actionBenifit;
    }

    public String getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(String actionStatus) {
        this.actionStatus = actionStatus;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Priority is kept as the raw string, so any ordering by it needs parsing or a mapping
     * supplied by the caller.
     */
    public void setPriority(String priority) {
        this.priority = priority;
    }
}
