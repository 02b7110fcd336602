/*
 * Holds one Smat action-detail record from a JSON response in plain String fields. Gson fills the
 * fields by reflection, binding each one to the key named in its @SerializedName. Nothing here
 * computes or checks a value: each getter returns its field and each setter overwrites it, so a
 * key missing from the response leaves its field null. Because every field is a String, numeric
 * ids and dates arrive as text, and any parsing or comparison is left to the caller.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Action_Smat_Detail_Root_Model {

    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("module_name")
    @Expose
    private String moduleName;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The keys Approver1 and Approver2 start with a capital letter, and Gson matches keys
     * case-sensitively, so a payload that sends approver1 would leave these fields null.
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


    /**
     * These accessors keep the snake_case of their field, so callers use getAudit_id rather than
     * getAuditId. Gson binds by field, not by these methods, so renaming them affects only Java
     * callers.
     */
    public String getAudit_id() {
        return audit_id;
    }

    public void setAudit_id(String audit_id) {
        this.audit_id = audit_id;
    }

    /**
     * The field is declared after its accessors, and member order does not matter to Java or Gson.
     * No other field may reuse the audit_id key, because Gson refuses a class that declares two
     * fields with the same serialized name.
     */
    @SerializedName("audit_id")
    @Expose
    private String  audit_id;


    @SerializedName("question_remark")
    @Expose
    private String questionRemark;

    public String getOperator_name() {
        return operator_name;
    }

    @SerializedName("operator_name")
    @Expose
    private String operator_name;

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * A numeric id in the JSON, such as 17, is read by Gson into this String as "17".
     */
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("module_id")
    @Expose
    private String moduleId;
    @SerializedName("line_id")
    @Expose
    private String lineId;
    @SerializedName("question_name")
    @Expose
    private String questionName;
    @SerializedName("smat_area")
    @Expose
    private String smatArea;
    @SerializedName("question_image")
    @Expose
    private String questionImage;
    /**
     * created_at and action_target_date are kept as raw text, and no date format is enforced here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("smat_id")
    @Expose
    private String smatId;
    @SerializedName("action_responsibility_id")
    @Expose
    private String actionResponsibilityId;
    @SerializedName("action_target_date")
    @Expose
    private String actionTargetDate;
    @SerializedName("action_remark")
    @Expose
    private String actionRemark;
    /**
     * The key action_benifit is spelled as the server sends it. The field can be renamed freely,
     * but the annotation text must match the JSON key exactly.
     */
    @SerializedName("action_benifit")
    @Expose
    private String actionBenifit;
    @SerializedName("action_status")
    @Expose
    private String actionStatus;

    /**
     * These one-line accessors behave like the multi-line ones below: plain reads and writes with
     * no trimming, defaulting or null checks.
     */
    public String getPriority() { return priority; }
    public void setPriority(String priority) { this.priority = priority; }
    public String getQuestionImage() { return questionImage; }
    public void setQuestionImage(String questionImage) { this.questionImage = questionImage; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }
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
    public String getSmatId() {
        return smatId;
    }
    public void setSmatId(String smatId) {
        this.smatId = smatId;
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

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getSmatArea() {
        return smatArea;
    }

    public void setSmatArea(String smatArea) {
        this.smatArea = smatArea;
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
    public String getQuestionRemark() {
        return questionRemark;
    }

    public void setQuestionRemark(String questionRemark) {
        this.questionRemark = questionRemark;
    }

}
