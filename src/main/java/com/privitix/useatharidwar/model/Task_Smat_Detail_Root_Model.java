/*
 * Carries one detail record decoded by Gson, mapping each JSON key named in @SerializedName onto a
 * private String field reached through a getter and setter. Many of its keys also appear in
 * TaskListModel: audit, question, user, module, priority, approver and the action_*, task_remark
 * and approve_* fields. It adds operator_name, question_remark, task_complete_date, line_id,
 * question_name, smat_area, question_image and smat_id, and has no updated_at. Every value is
 * stored as text, unparsed and unchecked, and a missing key leaves its field null.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, so Gson creates an empty instance and then
 * sets each matched field by reflection.
 */
public class Task_Smat_Detail_Root_Model {
    /**
     * operator_name, task_complete_date and audit_id keep the underscore form in their field
     * names, and their accessors follow it, for example getTask_complete_date.
     */
    @SerializedName("operator_name")
    @Expose
    private String operator_name;
    @SerializedName("question_remark")
    @Expose
    private String questionRemark;
    /**
     * The completion date is kept as the received text. Nothing here parses it or checks it
     * against created_at.
     */
    @SerializedName("task_complete_date")
    @Expose
    private String task_complete_date;
    @SerializedName("audit_id")
    @Expose
    private String audit_id;
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * line_id, smat_id and smat_area have no counterpart in TaskListModel. Copying values between
     * the two models leaves these unset in one direction.
     */
    @SerializedName("line_id")
    @Expose
    private String lineId;
    @SerializedName("module_id")
    @Expose
    private String moduleId;
    @SerializedName("question_name")
    @Expose
    private String questionName;
    @SerializedName("smat_area")
    @Expose
    private String smatArea;
    @SerializedName("question_image")
    @Expose
    private String questionImage;
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("module_name")
    @Expose
    private String moduleName;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Capitalised key matched case-sensitively by Gson, as in TaskListModel; a lowercase key from
     * the server would leave it null.
     */
    @SerializedName("Approver1")
    @Expose
    private String approver1;
    @SerializedName("Approver2")
    @Expose
    private String approver2;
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
     * The key must stay spelled action_benifit to match the incoming JSON.
     */
    @SerializedName("action_benifit")
    @Expose
    private String actionBenifit;
    @SerializedName("action_status")
    @Expose
    private String actionStatus;
    @SerializedName("task_remark")
    @Expose
    private String taskRemark;
    /**
     * approve_status and action_status are free text. Code that branches on them must compare
     * against the server's exact strings.
     */
    @SerializedName("approve_status")
    @Expose
    private String approveStatus;
    @SerializedName("approver_review")
    @Expose
    private String approverReview;

    /**
     * Getters hand back the stored String, which is immutable, so a caller cannot alter the record
     * through a returned value. Only the setters change it.
     */
    public String getAudit_id() {
        return audit_id;
    }

    public void setAudit_id(String audit_id) {
        this.audit_id = audit_id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getTask_complete_date() {
        return task_complete_date;
    }

    public void setTask_complete_date(String task_complete_date) {
        this.task_complete_date = task_complete_date;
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

    public String getQuestionImage() {
        return questionImage;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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

    public String getTaskRemark() {
        return taskRemark;
    }

    public void setTaskRemark(String taskRemark) {
        this.taskRemark = taskRemark;
    }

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

    /**
     * question_remark is declared second but accessed last. Gson maps by key, so field position
     * has no effect.
     */
    public String getQuestionRemark() {
        return questionRemark;
    }

    public void setQuestionRemark(String questionRemark) {
        this.questionRemark = questionRemark;
    }
}
