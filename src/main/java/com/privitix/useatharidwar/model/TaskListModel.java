/*
 * Holds one task record decoded by Gson from a JSON object. Each private String field is bound to
 * a JSON key through @SerializedName and has a plain getter and setter. Every value, including
 * ids, dates, statuses and priority, is kept as the text received; no field is parsed, checked or
 * derived from another. A key absent from the JSON leaves its field null, so any getter can return
 * null. @Expose keeps every field in play when the Gson instance is built to exclude fields
 * without that annotation.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson and callers get the implicit no-argument one. Gson then
 * fills fields one at a time by reflection, and any field it cannot match stays null.
 */
public class TaskListModel {
    @SerializedName("priority")
    @Expose
    private String priority;
    /**
     * This key starts with a capital letter, unlike the snake_case keys around it. Gson matches
     * keys case-sensitively, so a payload sending approver1 would leave this field null.
     */
    @SerializedName("Approver1")
    @Expose
    private String approver1;
    @SerializedName("Approver2")
    @Expose
    private String approver2;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("audit_id")
    @Expose
    private String audit_id;
    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("module_id")
    @Expose
    private String moduleId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("module_name")
    @Expose
    private String moduleName;

    /**
     * Gson maps by key, so these accessors sitting among the field declarations have no effect on
     * which keys fill which fields.
     */
    public String getAudit_id() {
        return audit_id;
    }

    public void setAudit_id(String audit_id) {
        this.audit_id = audit_id;
    }

    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("dca_id")
    @Expose
    private String dcaId;
    @SerializedName("dca_type")
    @Expose
    private String dcaType;
    @SerializedName("dca_plant")
    @Expose
    private String dcaPlant;
    @SerializedName("dca_location")
    @Expose
    private String dcaLocation;
    @SerializedName("dca_que")
    @Expose
    private String dcaQue;
    /**
     * Both timestamps stay as raw strings. Any comparison or formatting must parse them first, and
     * string order matches time order only when the server sends a fixed-width format.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("question_id_notok")
    @Expose
    private String questionIdNotok;
    @SerializedName("dca_answer_ok")
    @Expose
    private String dcaAnswerOk;
    @SerializedName("action_responsibility_id")
    @Expose
    private String actionResponsibilityId;
    @SerializedName("task_remark")
    @Expose
    private String taskRemark;
    @SerializedName("action_remark")
    @Expose
    private String actionRemark;
    /**
     * The key is spelled action_benifit, and the annotation value must match the incoming key
     * exactly for Gson to fill the field. The getter and setter follow the same spelling.
     */
    @SerializedName("action_benifit")
    @Expose
    private String actionBenifit;
    /**
     * Status values arrive as free text and no set of allowed values is enforced here, so code
     * comparing them must use the server's exact strings, case included.
     */
    @SerializedName("action_status")
    @Expose
    private String actionStatus;
    @SerializedName("action_target_date")
    @Expose
    private String actionTargetDate;
    @SerializedName("approve_status")
    @Expose
    private String approveStatus;
    @SerializedName("approver_review")
    @Expose
    private String approverReview;
    @SerializedName("dca_description")
    @Expose
    private String dcaDescription;
    /**
     * Holds the image value only as a string; nothing here loads, decodes or validates it.
     */
    @SerializedName("dca_image")
    @Expose
    private String dcaImage;

    /**
     * Setters store their argument without checks. Under default Gson settings, a null field is
     * left out of serialized JSON while an empty string is written as "".
     */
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
