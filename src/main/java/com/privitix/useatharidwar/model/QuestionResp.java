/*
 * Holds one question record read from JSON, with its identifiers, name, note, timestamps and
 * integer min, max and not-ok ranges, plus a score and a remark field. Gson sets the fields from
 * their @SerializedName keys, and callers reach them through plain getters and setters. No method
 * checks that a score lies between the min and max range.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.SerializedName;

public class QuestionResp  {

	private int audit_range_score;
	private String taskRemark;

	@SerializedName("checksheet_id")
	private String checksheetId;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("user_id")
	private String userId;

	/**
	 * The int range fields stay 0 when their keys are absent, so a 0 cannot be told apart from a
	 * missing value, and a non-numeric string under one of these keys makes the Gson parse fail.
	 */
	@SerializedName("question_max_range")
	private int questionMaxRange;

	@SerializedName("question_name")
	private String questionName;

	@SerializedName("question_note")
	private String questionNote;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private String id;

	@SerializedName("question_min_range")
	private int questionMinRange;

	@SerializedName("app_id")
	private String appId;

	/**
	 * deletedAt is only stored and returned; no method here treats a non-null value as marking the
	 * record removed.
	 */
	@SerializedName("deleted_at")
	private String deletedAt;

	@SerializedName("audit_notok_range")
	private int auditNotokRange;

	public String getTaskRemark() {
		return taskRemark;
	}

	public void setTaskRemark(String taskRemark) {
		this.taskRemark = taskRemark;
	}

	public int getAuditNotokRange() {
		return auditNotokRange;
	}

	public void setAuditNotokRange(int auditNotokRange) {
		this.auditNotokRange = auditNotokRange;
	}

	public int getAudit_range_score() {
		return audit_range_score;
	}

	public void setAudit_range_score(int audit_range_score) {
		this.audit_range_score = audit_range_score;
	}

	public void setChecksheetId(String checksheetId){
		this.checksheetId = checksheetId;
	}

	public String getChecksheetId(){
		return checksheetId;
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

	public void setQuestionMaxRange(int questionMaxRange){
		this.questionMaxRange = questionMaxRange;
	}

	public int getQuestionMaxRange(){
		return questionMaxRange;
	}

	public void setQuestionName(String questionName){
		this.questionName = questionName;
	}

	public String getQuestionName(){
		return questionName;
	}

	public void setQuestionNote(String questionNote){
		this.questionNote = questionNote;
	}

	public String getQuestionNote(){
		return questionNote;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setQuestionMinRange(int questionMinRange){
		this.questionMinRange = questionMinRange;
	}

	public int getQuestionMinRange(){
		return questionMinRange;
	}

	public void setAppId(String appId){
		this.appId = appId;
	}

	public String getAppId(){
		return appId;
	}

	public void setDeletedAt(String deletedAt){
		this.deletedAt = deletedAt;
	}

	public String getDeletedAt(){
		return deletedAt;
	}

	/**
	 * Lists every field and quotes the int ranges like strings, for example questionMaxRange='5';
	 * the output is not JSON, and nothing here parses it back.
	 */
	@Override
 	public String toString(){
		return 
			"QuestionResp{" +
			"audit_range_score=" + audit_range_score +
			", taskRemark='" + taskRemark + '\'' +
			", checksheetId='" + checksheetId + '\'' + 
			", updatedAt='" + updatedAt + '\'' + 
			", userId='" + userId + '\'' + 
			", questionMaxRange='" + questionMaxRange + '\'' + 
			", questionName='" + questionName + '\'' + 
			", questionNote='" + questionNote + '\'' + 
			", createdAt='" + createdAt + '\'' + 
			", id='" + id + '\'' + 
			", questionMinRange='" + questionMinRange + '\'' + 
			", appId='" + appId + '\'' + 
			", deletedAt='" + deletedAt + '\'' +
			", auditNotokRange='" + auditNotokRange + '\'' +
			"}";
		}
}
