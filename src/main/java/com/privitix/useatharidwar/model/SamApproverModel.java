/*
 * Holds one approval record read from JSON: the topic, problem facts, brainstorming, action plan
 * and location of an item, together with approver details, status, remarks and several dates and
 * times, each kept as a String. Gson fills the fields from their @SerializedName keys, callers
 * read and change them through plain accessors, and toString prints them under the same JSON key
 * names. The class implements neither Parcelable nor Serializable.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson uses the implicit no-argument one, and any key absent
 * from the JSON leaves its field null.
 */
public class SamApproverModel  {

    /**
     * date, start_time, end_time and the submit dates are stored as raw text; no method parses or
     * compares them, so their format is whatever was received.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("question")
    private String question;

    @SerializedName("approver_remark")
    private String approverRemark;

    @SerializedName("group_members")
    private String groupMembers;

    @SerializedName("sam_topic")
    private String samTopic;

    /**
     * approver_id and approve_status sit beside approver_remark and approver_submit_date, but
     * nothing here keeps them consistent, and setting one leaves the others unchanged.
     */
    @SerializedName("approver_id")
    private String approverId;

    @SerializedName("approve_status")
    private String approveStatus;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("created_at")
    private String createdAt;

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

    @SerializedName("sam_id")
    private String samId;

    /**
     * app_id is stored and returned like the other strings; no method here checks or fills it.
     */
    @SerializedName("app_id")
    private String appId;

    @SerializedName("approver_submit_date")
    private String approverSubmitDate;

    @SerializedName("safety_theme")
    private String safetyTheme;

    @SerializedName("brainstorming")
    private String brainstorming;

    /**
     * username is a separate field from user_id, and the class does not derive either one from the
     * other.
     */
    @SerializedName("username")
    private String username;


    /**
     * Each setter stores its argument as given, including null or empty text, and the matching
     * getter returns it unchanged.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestion() {
        return question;
    }

    public void setApproverRemark(String approverRemark) {
        this.approverRemark = approverRemark;
    }

    public String getApproverRemark() {
        return approverRemark;
    }

    public void setGroupMembers(String groupMembers) {
        this.groupMembers = groupMembers;
    }

    public String getGroupMembers() {
        return groupMembers;
    }

    public void setSamTopic(String samTopic) {
        this.samTopic = samTopic;
    }

    public String getSamTopic() {
        return samTopic;
    }

    public void setApproverId(String approverId) {
        this.approverId = approverId;
    }

    public String getApproverId() {
        return approverId;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setTaskSubmitDate(String taskSubmitDate) {
        this.taskSubmitDate = taskSubmitDate;
    }

    public String getTaskSubmitDate() {
        return taskSubmitDate;
    }

    public void setSamLeader(String samLeader) {
        this.samLeader = samLeader;
    }

    public String getSamLeader() {
        return samLeader;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setProblemFact(String problemFact) {
        this.problemFact = problemFact;
    }

    public String getProblemFact() {
        return problemFact;
    }

    public void setActionPlan(String actionPlan) {
        this.actionPlan = actionPlan;
    }

    public String getActionPlan() {
        return actionPlan;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public void setSamId(String samId) {
        this.samId = samId;
    }

    public String getSamId() {
        return samId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setApproverSubmitDate(String approverSubmitDate) {
        this.approverSubmitDate = approverSubmitDate;
    }

    public String getApproverSubmitDate() {
        return approverSubmitDate;
    }

    public void setSafetyTheme(String safetyTheme) {
        this.safetyTheme = safetyTheme;
    }

    public String getSafetyTheme() {
        return safetyTheme;
    }

    public void setBrainstorming(String brainstorming) {
        this.brainstorming = brainstorming;
    }

    public String getBrainstorming() {
        return brainstorming;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Prints each field under its JSON key rather than its Java name, for example sam_topic = 'x',
     * and shows null fields as the text null. The result is not valid JSON, so it cannot be fed
     * back to Gson.
     */
    @Override
    public String toString() {
        return
                "SamApproverModel{" +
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
                        ",username = '" + username + '\'' +
                        "}";
    }
}
