/*
 * Holds one record of string fields that Gson fills from the JSON keys named in the
 * @SerializedName annotations. Android can also flatten the record into a Parcel and rebuild it
 * from one. writeToParcel writes the seventeen fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists
 * together form one wire format. All state is plain mutable fields with getters and setters, and
 * nothing is checked or derived.
 */
package com.privitix.useatharidwar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SamList implements Parcelable {

    /**
     * Declared first but written to the Parcel last, because Parcel order comes from writeToParcel
     * and the Parcel constructor, not from where fields are declared.
     */
    @SerializedName("approve_status")
    private String approveStatus;

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    /**
     * Every value, ids included, is stored as a String, so numeric comparison or sorting by id
     * needs parsing by the caller.
     */
    @SerializedName("sam_id")
    private String samId;

    public String getSamId() {
        return samId;
    }

    public void setSamId(String sam_id) {
        this.samId = sam_id;
    }

    @SerializedName("user_id")
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @SerializedName("app_id")
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Kept as the raw JSON string with no format checked; any parsing for display or ordering is
     * up to the caller, as with start_time and end_time below.
     */
    @SerializedName("date")
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @SerializedName("location")
    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
    @SerializedName("safety_theme")
    private String safetyTheme;

    public String getSafetyTheme() {
        return safetyTheme;
    }

    public void setSafetyTheme(String safetyTheme) {
        this.safetyTheme = safetyTheme;
    }

    @SerializedName("start_time")
    private String startTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @SerializedName("end_time")
    private String endTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    @SerializedName("sam_leader")
    private String samLeader;

    public String getSamLeader() {
        return samLeader;
    }

    public void setSamLeader(String samLeader) {
        this.samLeader = samLeader;
    }
    @SerializedName("group_members")
    private String groupMembers;

    public String getGroupMembers() {
        return groupMembers;
    }

    public void setGroupMembers(String groupMembers) {
        this.groupMembers = groupMembers;
    }

    @SerializedName("sam_topic")
    private String samTopic;

    public String getSamTopic() {
        return samTopic;
    }

    public void setSamTopic(String samTopic) {
        this.samTopic = samTopic;
    }
    @SerializedName("question")
    private String question;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
    @SerializedName("problem_fact")
    private String problemFact;

    public String getProblemFact() {
        return problemFact;
    }

    public void setProblemFact(String problemFact) {
        this.problemFact = problemFact;
    }

    @SerializedName("brainstorming")
    private String brainstorming;

    public String getBrainstorming() {
        return brainstorming;
    }

    public void setBrainstorming(String brainstorming) {
        this.brainstorming = brainstorming;
    }

    @SerializedName("action_plan")
    private String actionPlan;

    public String getActionPlan() {
        return actionPlan;
    }

    public void setActionPlan(String actionPlan) {
        this.actionPlan = actionPlan;
    }

    @SerializedName("created_at")
    private String createdAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    /**
     * Parcel carries no field names, only a sequence of values, so this write order and the read
     * order in the Parcel constructor must stay identical.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Inserting a new writeString before this line without a matching read would shift every
        // later value by one: samId would get the new value, userId would get samId, and so on
        // until approveStatus got createdAt.
        dest.writeString(this.samId);
        dest.writeString(this.userId);
        dest.writeString(this.appId);
        dest.writeString(this.date);
        dest.writeString(this.location);
        dest.writeString(this.safetyTheme);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.samLeader);
        dest.writeString(this.groupMembers);
        dest.writeString(this.samTopic);
        dest.writeString(this.question);
        dest.writeString(this.problemFact);
        dest.writeString(this.brainstorming);
        dest.writeString(this.actionPlan);
        dest.writeString(this.createdAt);
        // Written last even though declared first; the constructor reads it last to match.
        dest.writeString(this.approveStatus);
    }
    /**
     * Returns 0 because only strings are written, so the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild SamList objects from a Parcel;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * whose slots are null.
     */
    public static final Parcelable.Creator<SamList> CREATOR = new Parcelable.Creator<SamList>() {
        @Override
        public SamList createFromParcel(Parcel source) {
            return new SamList(source);
        }

        @Override
        public SamList[] newArray(int size) {
            return new SamList[size];
        }
    };
    /**
     * Gives Gson and callers an empty object whose fields all stay null until set.
     */
    public SamList() {
    }

    /**
     * Reads the strings back in writeToParcel's order; readString returns null wherever null was
     * written, so absent fields survive the round trip as null.
     */
    protected SamList(Parcel in) {
        this.samId = in.readString();
        this.userId = in.readString();
        this.appId = in.readString();
        this.date = in.readString();
        this.location = in.readString();
        this.safetyTheme = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.samLeader = in.readString();
        this.groupMembers = in.readString();
        this.samTopic = in.readString();
        this.question = in.readString();
        this.problemFact = in.readString();
        this.brainstorming = in.readString();
        this.actionPlan = in.readString();
        this.createdAt = in.readString();
        this.approveStatus = in.readString();
    }

}
