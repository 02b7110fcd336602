/*
 * Maps one JSON record of audit task action details onto String fields through Gson's
 * @SerializedName keys, with a plain getter and setter for each field. No field carries @Expose,
 * so a default Gson fills them all, while a Gson configured with
 * excludeFieldsWithoutExposeAnnotation would skip every one and leave the object empty. Each field
 * sits next to its own accessors. Values are stored exactly as received, so absent keys stay null.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.SerializedName;

public class AuditActionDetailsResp {

    /**
     * Field names are camelCase while the keys are snake_case; the annotation, not the field name,
     * decides which key fills each field.
     */
    @SerializedName("task_action_remark")
    private String taskActionRemark;
    @SerializedName("task_completion_date")
    private String taskCompletionDate;
    @SerializedName("plant_name")
    private String plantName;
    @SerializedName("location_name")
    private String locationName;
    /**
     * Only this field keeps a snake_case name, which gives the accessors getTask_remark and
     * setTask_remark. It reads a different key from task_action_remark above.
     */
    @SerializedName("task_remark")
    private String task_remark;

    public String getTaskActionRemark() {
        return taskActionRemark;
    }

    public void setTaskActionRemark(String taskActionRemark) {
        this.taskActionRemark = taskActionRemark;
    }

    public String getTaskCompletionDate() {
        return taskCompletionDate;
    }

    public void setTaskCompletionDate(String taskCompletionDate) {
        this.taskCompletionDate = taskCompletionDate;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }



    public String getTask_remark() {
        return task_remark;
    }

    public void setTask_remark(String task_remark) {
        this.task_remark = task_remark;
    }

    @SerializedName("task_status")
    private String taskStatus;


    public void setTaskStatus(String taskStatus){
        this.taskStatus = taskStatus;
    }

    public String getTaskStatus(){
        return taskStatus;
    }

    @SerializedName("checksheet_id")
    private String checksheetId;

    public void setChecksheetId(String checksheetId){
        this.checksheetId = checksheetId;
    }

    public String getChecksheetId(){
        return checksheetId;
    }

    /**
     * audit_avg_score and audit_range_score are held as text, so a JSON number such as 3.5 is
     * stored as the string "3.5" and must be parsed before any arithmetic.
     */
    @SerializedName("audit_avg_score")
    private String auditAvgScore;

    public void setAuditAvgScore(String auditAvgScore){
        this.auditAvgScore = auditAvgScore;
    }

    public String getAuditAvgScore(){
        return auditAvgScore;
    }

    /**
     * The field holds whatever text the server sends; no set of allowed values is checked here.
     */
    @SerializedName("audit_notok_status")
    private String auditNotokStatus;

    public void setAuditNotokStatus(String auditNotokStatus){
        this.auditNotokStatus = auditNotokStatus;
    }

    public String getAuditNotokStatus(){
        return auditNotokStatus;
    }

    /**
     * created_at and updated_at are plain-text timestamps, and nothing in this class sets them or
     * keeps them in order.
     */
    @SerializedName("created_at")
    private String createdAt;

    public void setCreatedAt(String createdAt){
        this.createdAt = createdAt;
    }

    public String getCreatedAt(){
        return createdAt;
    }

    @SerializedName("app_id")
    private String appId;

    public void setAppId(String appId){
        this.appId = appId;
    }

    public String getAppId(){
        return appId;
    }

    @SerializedName("question_id")
    private String questionId;

    public void setQuestionId(String questionId){
        this.questionId = questionId;
    }

    public String getQuestionId(){
        return questionId;
    }

    @SerializedName("audit_range_score")
    private String auditRangeScore;

    public void setAuditRangeScore(String auditRangeScore){
        this.auditRangeScore = auditRangeScore;
    }

    public String getAuditRangeScore(){
        return auditRangeScore;
    }

    /**
     * A JSON null and a missing deleted_at key both leave this field null, so callers cannot tell
     * the two apart from this object.
     */
    @SerializedName("deleted_at")
    private String deletedAt;

    public void setDeletedAt(String deletedAt){
        this.deletedAt = deletedAt;
    }

    public String getDeletedAt(){
        return deletedAt;
    }

    @SerializedName("task_responsibility_id")
    private String taskResponsibilityId;

    public void setTaskResponsibilityId(String taskResponsibilityId){
        this.taskResponsibilityId = taskResponsibilityId;
    }

    public String getTaskResponsibilityId(){
        return taskResponsibilityId;
    }

    @SerializedName("audit_unique_id")
    private String auditUniqueId;

    public void setAuditUniqueId(String auditUniqueId){
        this.auditUniqueId = auditUniqueId;
    }

    public String getAuditUniqueId(){
        return auditUniqueId;
    }

    @SerializedName("updated_at")
    private String updatedAt;

    public void setUpdatedAt(String updatedAt){
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt(){
        return updatedAt;
    }

    @SerializedName("user_id")
    private String userId;

    public void setUserId(String userId){
        this.userId = userId;
    }

    public String getUserId(){
        return userId;
    }

    @SerializedName("question_name")
    private String questionName;

    public void setQuestionName(String questionName){
        this.questionName = questionName;
    }

    public String getQuestionName(){
        return questionName;
    }

    /**
     * The id is a String like every other field here, so comparing the ids of two records needs
     * equals rather than ==.
     */
    @SerializedName("id")
    private String id;

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return id;
    }

}
