/*
 * Gson-mapped record of one action detail, covering plant, location, question, responsibility,
 * target date, remarks, priority, two approvers and their review. Each JSON key is bound to a
 * private String through @SerializedName. The getters and setters only read and write those fields
 * without conversion, so dates, ids and statuses stay as the text received.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActionDetailList {

    @Expose
    @SerializedName("dca_plant")
    private String DcaPlant;

    /**
     * The field name Location differs from its key; getLocation and setLocation are the accessors
     * for dca_location.
     */
    @Expose
    @SerializedName("dca_location")
    private String Location;

    @Expose
    @SerializedName("dca_sub_location")
    private String SubLocation;

    /**
     * Field and key share the snake_case name, so the accessors are getAudit_id and setAudit_id.
     */
    @Expose
    @SerializedName("audit_id")
    private String audit_id;

    @Expose
    @SerializedName("question_id")
    private String questionId;

    @Expose
    @SerializedName("module_id")
    private String moduleId;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("app_id")
    private String appId;

    @Expose
    @SerializedName("question_name")
    private String questionName;

    /**
     * Kept as raw text; no date parsing happens here, so ordering or comparing needs the caller to
     * parse it.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("dca_id")
    private String dcaId;

    @Expose
    @SerializedName("action_responsibility_id")
    private String actionResponsibilityId;

    /**
     * Target date is plain text too, with no format check on either read or write.
     */
    @Expose
    @SerializedName("action_target_date")
    private String actionTargetDate;

    @Expose
    @SerializedName("action_remark")
    private String actionRemark;

    @Expose
    @SerializedName("action_benifit")
    private String actionBenifit;

    /**
     * A plain String rather than an enum, so any value the server sends is accepted as is.
     */
    @Expose
    @SerializedName("action_status")
    private String actionStatus;

    @Expose
    @SerializedName("priority")
    private String priority;

    @Expose
    @SerializedName("module_name")
    private String moduleName;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Key matching is case-sensitive: only "Approver1" with a capital A fills this field, and a
     * lowercase key would leave it null.
     */
    @Expose
    @SerializedName("Approver1")
    private String approver1;

    @Expose
    @SerializedName("Approver2")
    private String approver2;

    /**
     * A key missing from the JSON leaves this field, like every other field here, null rather than
     * empty.
     */
    @Expose
    @SerializedName("approve_status")
    private String approveStatus;

    /**
     * Question remark and task remark come from separate keys and are never merged.
     */
    @Expose
    @SerializedName("question_remark")
    private String questionRemark;

    @Expose
    @SerializedName("task_remark")
    private String taskRemark;

    /**
     * Completion date is stored separately from action_target_date and is not checked against it.
     */
    @Expose
    @SerializedName("task_complete_date")
    private String taskCompleteDate;

    /**
     * Approver review text is kept apart from approve_status.
     */
    @Expose
    @SerializedName("approver_review")
    private String approverReview;

    public String getDcaPlant() {
        return DcaPlant;
    }

    /**
     * The parameter dcaPlant differs in case from the field DcaPlant, so the assignment needs no
     * this qualifier.
     */
    public void setDcaPlant(String dcaPlant) {
        DcaPlant = dcaPlant;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getSubLocation() {
        return SubLocation;
    }

    public void setSubLocation(String subLocation) {
        SubLocation = subLocation;
    }

    /**
     * Accessor names follow the field's underscore spelling rather than camel case.
     */
    public String getAudit_id() {
        return audit_id;
    }

    public void setAudit_id(String audit_id) {
        this.audit_id = audit_id;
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

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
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

    /**
     * Declaration order of accessors has no effect on Gson, which binds by field and key name.
     */
    public String getApproverReview() {
        return approverReview;
    }

    public void setApproverReview(String approverReview) {
        this.approverReview = approverReview;
    }

    public String getQuestionRemark() {
        return questionRemark;
    }

    public void setQuestionRemark(String questionRemark) {
        this.questionRemark = questionRemark;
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
}
