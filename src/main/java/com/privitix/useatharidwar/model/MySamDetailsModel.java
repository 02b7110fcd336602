/*
 * Holds one detail record from a JSON response as String fields that Gson fills through the keys
 * in @SerializedName; dates, start and end times, statuses and free text all stay unparsed. Each
 * accessor reads or replaces one field and shares no other state, and a key missing from the JSON
 * leaves its field null. toString prints every one of the twenty-one fields as key = 'value' for
 * logging.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson instantiates through the implicit no-argument constructor
 * and sets fields by reflection rather than through the setters.
 */
public class MySamDetailsModel {

    @SerializedName("date")
    private String date;

    @SerializedName("question")
    private String question;

    @SerializedName("approver_remark")
    private String approverRemark;

    /**
     * group_members is a single string; any list inside it is not split here, so callers get the
     * text exactly as sent.
     */
    @SerializedName("group_members")
    private String groupMembers;

    @SerializedName("sam_topic")
    private String samTopic;

    /**
     * The approval fields approver_id, approve_status, approver_remark and approver_submit_date
     * are independent; setting one never updates another.
     */
    @SerializedName("approver_id")
    private String approverId;

    @SerializedName("approve_status")
    private String approveStatus;

    /**
     * end_time and start_time are separate strings, with no check that one follows the other.
     */
    @SerializedName("end_time")
    private String endTime;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * task_submit_date, like approver_submit_date and created_at, is kept as received and needs
     * parsing before any date comparison.
     */
    @SerializedName("task_submit_date")
    private String taskSubmitDate;

    @SerializedName("sam_leader")
    private String samLeader;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("problem_fact")
    private String problemFact;

    @SerializedName("action_plan")
    private String actionPlan;

    @SerializedName("location")
    private String location;

    /**
     * sam_id is a String even if the JSON sends a number; Gson's string adapter stores the
     * number's text, so 7 arrives as "7".
     */
    @SerializedName("sam_id")
    private String samId;

    @SerializedName("app_id")
    private String appId;

    @SerializedName("approver_submit_date")
    private String approverSubmitDate;

    @SerializedName("safety_theme")
    private String safetyTheme;

    @SerializedName("brainstorming")
    private String brainstorming;

    /**
     * Setters assign without checks, so a null set here is stored and later returned unchanged.
     */
    public void setDate(String date){
        this.date = date;
    }

    public String getDate(){
        return date;
    }

    public void setQuestion(String question){
        this.question = question;
    }

    public String getQuestion(){
        return question;
    }

    public void setApproverRemark(String approverRemark){
        this.approverRemark = approverRemark;
    }

    public String getApproverRemark(){
        return approverRemark;
    }

    public void setGroupMembers(String groupMembers){
        this.groupMembers = groupMembers;
    }

    public String getGroupMembers(){
        return groupMembers;
    }

    public void setSamTopic(String samTopic){
        this.samTopic = samTopic;
    }

    public String getSamTopic(){
        return samTopic;
    }

    public void setApproverId(String approverId){
        this.approverId = approverId;
    }

    public String getApproverId(){
        return approverId;
    }

    public void setApproveStatus(String approveStatus){
        this.approveStatus = approveStatus;
    }

    public String getApproveStatus(){
        return approveStatus;
    }

    public void setEndTime(String endTime){
        this.endTime = endTime;
    }

    public String getEndTime(){
        return endTime;
    }

    public void setCreatedAt(String createdAt){
        this.createdAt = createdAt;
    }

    public String getCreatedAt(){
        return createdAt;
    }

    public void setTaskSubmitDate(String taskSubmitDate){
        this.taskSubmitDate = taskSubmitDate;
    }

    public String getTaskSubmitDate(){
        return taskSubmitDate;
    }

    public void setSamLeader(String samLeader){
        this.samLeader = samLeader;
    }

    public String getSamLeader(){
        return samLeader;
    }

    public void setStartTime(String startTime){
        this.startTime = startTime;
    }

    public String getStartTime(){
        return startTime;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    public String getUserId(){
        return userId;
    }

    public void setProblemFact(String problemFact){
        this.problemFact = problemFact;
    }

    public String getProblemFact(){
        return problemFact;
    }

    public void setActionPlan(String actionPlan){
        this.actionPlan = actionPlan;
    }

    public String getActionPlan(){
        return actionPlan;
    }

    public void setLocation(String location){
        this.location = location;
    }

    public String getLocation(){
        return location;
    }

    public void setSamId(String samId){
        this.samId = samId;
    }

    public String getSamId(){
        return samId;
    }

    public void setAppId(String appId){
        this.appId = appId;
    }

    public String getAppId(){
        return appId;
    }

    public void setApproverSubmitDate(String approverSubmitDate){
        this.approverSubmitDate = approverSubmitDate;
    }

    public String getApproverSubmitDate(){
        return approverSubmitDate;
    }

    public void setSafetyTheme(String safetyTheme){
        this.safetyTheme = safetyTheme;
    }

    public String getSafetyTheme(){
        return safetyTheme;
    }

    public void setBrainstorming(String brainstorming){
        this.brainstorming = brainstorming;
    }

    public String getBrainstorming(){
        return brainstorming;
    }

    /**
     * The text is built by concatenation, so a null field prints as 'null' and embedded quotes are
     * not escaped; with date "x" the text begins MySamDetailsModel{date = 'x'.
     */
    @Override
    public String toString(){
        // Labels follow the JSON keys in declaration order, so the output can be lined up against
        // the raw response.
        return
                "MySamDetailsModel{" +
                        "date = '" + date + '\'' + 
                        ",question = '" + question + '\'' + 
                        ",approver_remark = '" + approverRemark + '\'' + 
                        ",group_members = '" + groupMembers + '\'' + 
                        ",sam_topic = '" + samTopic + '\'' + 
                        ",approver_id = '" + approverId + '\'' + 
                        ",approve_status = '" + approveStatus + '\'' + 
                        ",end_time = '" + endTime + '\'' + 
                        ",created_at = '" + createdAt + '\'' + 
                        ",task_submit_date = '" + taskSubmitDate + '\'' + 
                        ",sam_leader = '" + samLeader + '\'' + 
                        ",start_time = '" + startTime + '\'' + 
                        ",user_id = '" + userId + '\'' + 
                        ",problem_fact = '" + problemFact + '\'' + 
                        ",action_plan = '" + actionPlan + '\'' + 
                        ",location = '" + location + '\'' + 
                        ",sam_id = '" + samId + '\'' + 
                        ",app_id = '" + appId + '\'' + 
                        ",approver_submit_date = '" + approverSubmitDate + '\'' + 
                        ",safety_theme = '" + safetyTheme + '\'' + 
                        ",brainstorming = '" + brainstorming + '\'' + 
                        "}";
    }
}
