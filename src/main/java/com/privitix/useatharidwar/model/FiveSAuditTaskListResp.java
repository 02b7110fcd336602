/*
 * Holds one task entry from an audit task list response: Gson maps each JSON key named in
 * @SerializedName onto a String field, and the accessors read or replace those fields one at a
 * time. Scores, ids, statuses and timestamps all keep the raw JSON text, and absent keys leave
 * fields null. toString renders the values as key = 'value' pairs for logging.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.SerializedName;

public class FiveSAuditTaskListResp {

    @SerializedName("task_status")
    private String taskStatus;

    @SerializedName("checksheet_id")
    private String checksheetId;

    @SerializedName("audit_notok_status")
    private String auditNotokStatus;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("question_id")
    private String questionId;

    /**
     * Both score fields are text, so a JSON value like 4.5 is held as "4.5" and any arithmetic
     * needs a parse that can fail on non-numeric input.
     */
    @SerializedName("audit_range_score")
    private String auditRangeScore;

    /**
     * deleted_at is stored, but nothing here inspects it; an entry with a non-null value is kept
     * like any other.
     */
    @SerializedName("deleted_at")
    private String deletedAt;

    @SerializedName("task_responsibility_id")
    private String taskResponsibilityId;

    @SerializedName("audit_unique_id")
    private String auditUniqueId;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("audit_avg_score")
    private String auditAvgScore;

    @SerializedName("checksheet_name")
    private String checksheetName;

    @SerializedName("question_name")
    private String questionName;

    /**
     * The JSON key id maps straight to this field; with no equals or hashCode defined, two entries
     * with the same id are still distinct objects in collections.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("app_id")
    private String appId;



    public String getAuditAvgScore() {
        return auditAvgScore;
    }

    public void setAuditAvgScore(String auditAvgScore) {
        this.auditAvgScore = auditAvgScore;
    }

    public void setTaskStatus(String taskStatus){
        this.taskStatus = taskStatus;
    }

    public String getTaskStatus(){
        return taskStatus;
    }

    public void setChecksheetId(String checksheetId){
        this.checksheetId = checksheetId;
    }

    public String getChecksheetId(){
        return checksheetId;
    }

    public void setAuditNotokStatus(String auditNotokStatus){
        this.auditNotokStatus = auditNotokStatus;
    }

    public String getAuditNotokStatus(){
        return auditNotokStatus;
    }

    public void setCreatedAt(String createdAt){
        this.createdAt = createdAt;
    }

    public String getCreatedAt(){
        return createdAt;
    }

    public void setQuestionId(String questionId){
        this.questionId = questionId;
    }

    public String getQuestionId(){
        return questionId;
    }

    public void setAuditRangeScore(String auditRangeScore){
        this.auditRangeScore = auditRangeScore;
    }

    public String getAuditRangeScore(){
        return auditRangeScore;
    }

    public void setDeletedAt(String deletedAt){
        this.deletedAt = deletedAt;
    }

    public String getDeletedAt(){
        return deletedAt;
    }

    public void setTaskResponsibilityId(String taskResponsibilityId){
        this.taskResponsibilityId = taskResponsibilityId;
    }

    public String getTaskResponsibilityId(){
        return taskResponsibilityId;
    }

    public void setAuditUniqueId(String auditUniqueId){
        this.auditUniqueId = auditUniqueId;
    }

    public String getAuditUniqueId(){
        return auditUniqueId;
    }

    public void setUpdatedAt(String updatedAt){
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt(){
        return updatedAt;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    public String getUserId(){
        return userId;
    }

    public void setChecksheetName(String checksheetName){
        this.checksheetName = checksheetName;
    }

    public String getChecksheetName(){
        return checksheetName;
    }

    public void setQuestionName(String questionName){
        this.questionName = questionName;
    }

    public String getQuestionName(){
        return questionName;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return id;
    }

    public void setAppId(String appId){
        this.appId = appId;
    }

    public String getAppId(){
        return appId;
    }

    /**
     * Builds the text by string concatenation, so a null field prints as the word null: a null
     * taskStatus gives task_status = 'null'. Quotes inside a value are not escaped.
     */
    @Override
    public String toString(){
        // Labels use the JSON key names rather than the Java field names, so log output can be
        // compared directly with the raw response.
        return
                "FiveSAuditTaskListResp{" +
                        "task_status = '" + taskStatus + '\'' + 
                        ",checksheet_id = '" + checksheetId + '\'' + 
                        ",audit_notok_status = '" + auditNotokStatus + '\'' + 
                        ",created_at = '" + createdAt + '\'' + 
                        ",question_id = '" + questionId + '\'' + 
                        ",audit_range_score = '" + auditRangeScore + '\'' + 
                        ",deleted_at = '" + deletedAt + '\'' + 
                        ",task_responsibility_id = '" + taskResponsibilityId + '\'' + 
                        ",audit_unique_id = '" + auditUniqueId + '\'' + 
                        ",updated_at = '" + updatedAt + '\'' + 
                        ",user_id = '" + userId + '\'' + 
                        ",checksheet_name = '" + checksheetName + '\'' + 
                        ",question_name = '" + questionName + '\'' + 
                        ",id = '" + id + '\'' + 
                        ",app_id = '" + appId + '\'' + 
                        "}";
    }
}
