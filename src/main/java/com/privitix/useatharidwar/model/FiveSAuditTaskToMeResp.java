/*
 * Holds one entry of an audit task response as String fields that Gson fills from the JSON keys
 * named in @SerializedName. Its fields match FiveSAuditTaskListResp except that it has no
 * audit_avg_score, so that key, if present in the JSON, is ignored during parsing. Each accessor
 * reads or replaces a single field, and toString renders the values for logging.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.SerializedName;

public class FiveSAuditTaskToMeResp {

    @SerializedName("task_status")
    private String taskStatus;

    @SerializedName("checksheet_id")
    private String checksheetId;

    @SerializedName("audit_notok_status")
    private String auditNotokStatus;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * question_id and question_name are separate fields with no link between them here; each is
     * set from its own key, and either may be null.
     */
    @SerializedName("question_id")
    private String questionId;

    @SerializedName("audit_range_score")
    private String auditRangeScore;

    @SerializedName("deleted_at")
    private String deletedAt;

    @SerializedName("task_responsibility_id")
    private String taskResponsibilityId;

    /**
     * The unique audit id is plain text; nothing here checks its format or that it is present.
     */
    @SerializedName("audit_unique_id")
    private String auditUniqueId;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("checksheet_name")
    private String checksheetName;

    @SerializedName("question_name")
    private String questionName;

    /**
     * No equals or hashCode is defined, so entries compare by identity even when their id strings
     * match.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("app_id")
    private String appId;

    /**
     * Setters assign without validation, and there is no constructor beyond the implicit one, so
     * Gson or callers can leave any field null.
     */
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
     * Concatenates each field as key = 'value' and prints null fields as 'null'; with taskStatus
     * "open" the pairs begin task_status = 'open'. Labels are the JSON key names, not the field
     * names.
     */
    @Override
    public String toString(){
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
