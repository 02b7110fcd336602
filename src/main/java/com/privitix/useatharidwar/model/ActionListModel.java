/*
 * Gson-mapped record of one entry in an action list, carrying audit, question, section, plant,
 * location, answer, remarks, responsibility, approvers, description, image and timestamps. Each
 * JSON key fills one private String through @SerializedName. The accessor pairs copy values in and
 * out without conversion or validation, so every id, flag and date stays as the text received.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActionListModel {

    @Expose
    @SerializedName("audit_id")
    private String audit_id;

    /**
     * Ids are Strings, so numeric ordering or comparison needs explicit parsing by the caller.
     */
    @Expose
    @SerializedName("dca_id")
    private String dcaId;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("app_id")
    private String appId;

    @Expose
    @SerializedName("module_id")
    private String moduleId;

    /**
     * section_id is a key that ActionDetailList does not map.
     */
    @Expose
    @SerializedName("section_id")
    private String sectionId;

    @Expose
    @SerializedName("question_id")
    private String questionId;

    @Expose
    @SerializedName("dca_type")
    private String dcaType;

    /**
     * Reads the same dca_plant key that ActionDetailList binds to its capitalized DcaPlant field.
     */
    @Expose
    @SerializedName("dca_plant")
    private String dcaPlant;

    /**
     * Uses the camel-case field dcaLocation, where ActionDetailList names the same key Location.
     */
    @Expose
    @SerializedName("dca_location")
    private String dcaLocation;

    @Expose
    @SerializedName("dca_que")
    private String dcaQue;

    /**
     * Held as a String, with no conversion to boolean taking place here.
     */
    @Expose
    @SerializedName("dca_answer_ok")
    private String dcaAnswerOk;

    @Expose
    @SerializedName("action_remark")
    private String actionRemark;

    @Expose
    @SerializedName("action_status")
    private String actionStatus;

    @Expose
    @SerializedName("task_remark")
    private String taskRemark;

    /**
     * Date stored as raw text, with no format check.
     */
    @Expose
    @SerializedName("action_target_date")
    private String actionTargetDate;

    /**
     * Responsibility is kept as an id string; nothing here resolves it to a name.
     */
    @Expose
    @SerializedName("action_responsibility_id")
    private String actionResponsibilityId;

    /**
     * A question id stored separately from question_id; the two are never compared here.
     */
    @Expose
    @SerializedName("question_id_notok")
    private String questionIdNotok;

    @Expose
    @SerializedName("action_benifit")
    private String actionBenifit;

    /**
     * Key matching is case-sensitive, so only the capitalized "Approver1" and "Approver2" fill
     * these fields.
     */
    @Expose
    @SerializedName("Approver1")
    private String approver1;

    @Expose
    @SerializedName("Approver2")
    private String approver2;

    /**
     * Status is free text, so any server value passes through unchanged.
     */
    @Expose
    @SerializedName("approve_status")
    private String approveStatus;

    @Expose
    @SerializedName("approver_review")
    private String approverReview;

    @Expose
    @SerializedName("dca_description")
    private String dcaDescription;

    /**
     * Only the string value is held; no image is loaded or decoded here.
     */
    @Expose
    @SerializedName("dca_image")
    private String dcaImage;

    /**
     * Both timestamps stay as text, so sorting by them needs parsing outside this class.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    /**
     * A missing key leaves the field null, as with every field in this class.
     */
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("module_name")
    private String moduleName;

    /**
     * name and module_name are separate keys, both copied verbatim.
     */
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Accessor names keep the underscore spelling of the audit_id field.
     */
    public String getAudit_id() {
        return audit_id;
    }

    public void setAudit_id(String audit_id) {
        this.audit_id = audit_id;
    }

    public String getDcaId() {
        return dcaId;
    }

    public void setDcaId(String dcaId) {
        this.dcaId = dcaId;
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

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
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

    public String getDcaDescription() {
        return dcaDescription;
    }

    public void setDcaDescription(String dcaDescription) {
        this.dcaDescription = dcaDescription;
    }

    public String getDcaImage() {
        return dcaImage;
    }

    public void setDcaImage(String dcaImage) {
        this.dcaImage = dcaImage;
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
}
