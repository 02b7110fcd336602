/*
 * Holds one Dca listing record from a JSON response. Each String field is bound by @SerializedName
 * to its key and marked @Expose, so a Gson limited to exposed fields still reads it. The record
 * carries the dca_ keys (image, question, plant, location, sub-location, type, description, id)
 * together with action, task, audit and approval keys from the same payload. Accessors only read
 * and write their field, and nothing is parsed, validated or defaulted, so keys missing from the
 * payload leave nulls that callers must handle.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dca_Listing_Root_Model {

    /**
     * Priority is held as text; compared as strings, "10" sorts before "9", so parse it first if
     * numeric order matters.
     */
    @SerializedName("priority")
    @Expose
    private String priority;

    @SerializedName("dca_image")
    @Expose
    private String dcaImage;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("module_name")
    @Expose
    private String moduleName;

    @SerializedName("name")
    @Expose
    private String name;


    @SerializedName("module_id")
    @Expose
    private String moduleId;

    @SerializedName("section_id")
    @Expose
    private String sectionId;
    /**
     * Approver1 and Approver2 are capitalised keys, and Gson matches them case-sensitively against
     * the payload.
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

    public String getActionBenifit() {
        return actionBenifit;
    }

    public void setActionBenifit(String actionBenifit) {
        this.actionBenifit = actionBenifit;
    }

    /**
     * The annotation text action_benifit must match the server's key exactly, while the field and
     * accessor names can change without affecting parsing.
     */
    @SerializedName("action_benifit")
    @Expose
    private String actionBenifit;



    public String getQuestionIdNotok() {
        return questionIdNotok;
    }

    public void setQuestionIdNotok(String questionIdNotok) {
        this.questionIdNotok = questionIdNotok;
    }

    /**
     * question_id_notok is a separate key from question_id below, so the two fields can carry
     * different values and neither is derived from the other.
     */
    @SerializedName("question_id_notok")
    @Expose
    private String questionIdNotok;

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

    /**
     * action_target_date and task_complete_date are stored unparsed, and any date conversion
     * happens outside this class.
     */
    @SerializedName("action_target_date")
    @Expose
    private String actionTargetDate;

    @SerializedName("action_responsibility_id")
    @Expose
    private String actionResponsibilityId;

    /**
     * This class names the field taskRemark, while AuditActionDetailsResp keeps the name
     * task_remark; both read the same JSON key.
     */
    @SerializedName("task_remark")
    @Expose
    private String taskRemark;

    @SerializedName("task_complete_date")
    @Expose
    private String taskCompleteDate;

    @SerializedName("action_status")
    @Expose
    private String actionStatus;

    @SerializedName("action_remark")
    @Expose
    private String actionRemark;

    /**
     * dca_answer_ok is a String, not a boolean: a JSON true is read as the text "true", and 1 as
     * "1".
     */
    @SerializedName("dca_answer_ok")
    @Expose
    private String dcaAnswerOk;

    @SerializedName("dca_que")
    @Expose
    private String dcaQue;

    @SerializedName("dca_location")
    @Expose
    private String dcaLocation;

    @SerializedName("dca_sub_location")
    @Expose
    private String dcaSubLocation;

    @SerializedName("dca_plant")
    @Expose
    private String dcaPlant;

    @SerializedName("dca_type")
    @Expose
    private String dcaType;

    public String getSectionId() {
        return sectionId;
    }
    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * The field is declared between accessors; member order has no effect on which key fills it.
     */
    @SerializedName("question_id")
    @Expose
    private String questionId;

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
    public String getDcaType() {
        return dcaType;
    }

    public void setDcaType(String dcaType) {
        this.dcaType = dcaType;
    }

    public String getDcaPlant() {
        return dcaPlant;
    }

    public void setDcaPlant(String dcaPlant) {
        this.dcaPlant = dcaPlant;
    }


    public String getDcaSubLocation() {
        return dcaSubLocation;
    }

    public void setDcaSubLocation(String dcaSubLocation) {
        this.dcaSubLocation = dcaSubLocation;
    }

    public String getDcaLocation() {
        return dcaLocation;
    }

    public void setDcaLocation(String dcaLocation) {
        this.dcaLocation = dcaLocation;
    }

    public String getDcaQue() {
        return dcaQue;
    }

    public void setDcaQue(String dcaQue) {
        this.dcaQue = dcaQue;
    }

    public String getDcaAnswerOk() {
        return dcaAnswerOk;
    }

    public void setDcaAnswerOk(String dcaAnswerOk) {
        this.dcaAnswerOk = dcaAnswerOk;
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

    public String getTaskCompleteDate() {
        return taskCompleteDate;
    }

    public void setTaskCompleteDate(String taskCompleteDate) {
        this.taskCompleteDate = taskCompleteDate;
    }

    public String getTaskRemark() {
        return taskRemark;
    }

    public void setTaskRemark(String taskRemark) {
        this.taskRemark = taskRemark;
    }

    public String getDcaDescription() {
        return dcaDescription;
    }

    public void setDcaDescription(String dcaDescription) {
        this.dcaDescription = dcaDescription;
    }

    @SerializedName("dca_description")
    @Expose
    private String dcaDescription;

    public String getDcaId() {
        return dcaId;
    }

    public void setDcaId(String dcaId) {
        this.dcaId = dcaId;
    }

    /**
     * No other field may reuse the dca_id key, since Gson rejects a class that declares two fields
     * with one serialized name.
     */
    @SerializedName("dca_id")
    @Expose
    private String dcaId;

    public String getDcaImage() {
        return dcaImage;
    }

    public void setDcaImage(String dcaImage) {
        this.dcaImage = dcaImage;
    }

    /**
     * The compact one-line accessors work the same as the expanded ones, with no copying or null
     * checks.
     */
    public String getPriority() {return priority;}
    public void setPriority(String priority) {this.priority = priority;}
    public String getUpdatedAt() {return updatedAt;}
    public void setUpdatedAt(String updatedAt) {this.updatedAt = updatedAt;}
    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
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
    public String getCreatedAt() {
        return createdAt;
    }
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    /**
     * updated_at and created_at are declared after their accessors and, like the other dates, are
     * kept as raw text.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getAuditId() {
        return auditId;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    /**
     * Unlike Action_Smat_Detail_Root_Model, this class reads the audit_id key into a camelCase
     * field and exposes it through getAuditId.
     */
    @SerializedName("audit_id")
    @Expose
    private String auditId;
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
    @SerializedName("app_id")
    @Expose
    private String appId;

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
}
