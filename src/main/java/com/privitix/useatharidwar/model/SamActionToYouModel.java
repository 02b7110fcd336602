/*
 * Holds one task record read from JSON, including its status, topic, target and completion dates,
 * assignment, remark, location and related identifiers, all kept as Strings. Gson fills the fields
 * from their @SerializedName keys. The Parcelable methods let the object pass between Android
 * components: writeToParcel writes the twenty strings in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Adding a field means
 * adding it to both lists at the same position.
 */
package com.privitix.useatharidwar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so dates and ids arrive and travel as text, and any conversion falls to
 * the caller.
 */
public class SamActionToYouModel implements Parcelable {

    @SerializedName("task_status")
    private String taskStatus;

    @SerializedName("sam_topic")
    private String samTopic;

    @SerializedName("task_target_date")
    private String taskTargetDate;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("sam_leader")
    private String samLeader;

    @SerializedName("safety_theme")
    private String safetyTheme;

    @SerializedName("task_responsibility_id")
    private String taskResponsibilityId;

    @SerializedName("task_completion_date")
    private String taskCompletionDate;

    @SerializedName("task_assigned_by")
    private String taskAssignedBy;

    @SerializedName("task_remark")
    private String taskRemark;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * sno and sno_status are kept as opaque strings; no method here interprets them.
     */
    @SerializedName("sno")
    private String sno;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("problem_fact")
    private String problemFact;

    @SerializedName("sam_task_id")
    private String samTaskId;

    @SerializedName("sno_status")
    private String snoStatus;

    @SerializedName("location")
    private String location;

    @SerializedName("sam_id")
    private String samId;

    @SerializedName("suggestions_actions")
    private String suggestionsActions;

    /**
     * Declaration order does not affect parcelling; only the matching sequence in writeToParcel
     * and the Parcel constructor does, and this field comes last in both.
     */
    @SerializedName("group_members")
    private String groupMembers;


    public String getGroupMembers() {
        return groupMembers;
    }

    public void setGroupMembers(String groupMembers) {
        this.groupMembers = groupMembers;
    }

    public String getSafetyTheme() {
        return safetyTheme;
    }

    public void setSafetyTheme(String safetyTheme) {
        this.safetyTheme = safetyTheme;
    }

    /**
     * Setters and getters only store and return the field, so a change made after parcelling does
     * not reach a copy already rebuilt from the parcel.
     */
    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setSamTopic(String samTopic) {
        this.samTopic = samTopic;
    }

    public String getSamTopic() {
        return samTopic;
    }

    public void setTaskTargetDate(String taskTargetDate) {
        this.taskTargetDate = taskTargetDate;
    }

    public String getTaskTargetDate() {
        return taskTargetDate;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setSamLeader(String samLeader) {
        this.samLeader = samLeader;
    }

    public String getSamLeader() {
        return samLeader;
    }

    public void setTaskResponsibilityId(String taskResponsibilityId) {
        this.taskResponsibilityId = taskResponsibilityId;
    }

    public String getTaskResponsibilityId() {
        return taskResponsibilityId;
    }

    public void setTaskCompletionDate(String taskCompletionDate) {
        this.taskCompletionDate = taskCompletionDate;
    }

    public String getTaskCompletionDate() {
        return taskCompletionDate;
    }

    public void setTaskAssignedBy(String taskAssignedBy) {
        this.taskAssignedBy = taskAssignedBy;
    }

    public String getTaskAssignedBy() {
        return taskAssignedBy;
    }

    public void setTaskRemark(String taskRemark) {
        this.taskRemark = taskRemark;
    }

    public String getTaskRemark() {
        return taskRemark;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getSno() {
        return sno;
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

    public void setSamTaskId(String samTaskId) {
        this.samTaskId = samTaskId;
    }

    public String getSamTaskId() {
        return samTaskId;
    }

    public void setSnoStatus(String snoStatus) {
        this.snoStatus = snoStatus;
    }

    public String getSnoStatus() {
        return snoStatus;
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

    public void setSuggestionsActions(String suggestionsActions) {
        this.suggestionsActions = suggestionsActions;
    }

    public String getSuggestionsActions() {
        return suggestionsActions;
    }


    /**
     * Writes the fields as twenty consecutive strings, and Parcel.writeString accepts null, so
     * unset fields survive the round trip as null. This order is the parcel layout: swapping two
     * writes without swapping the matching reads would, for example, put the topic into
     * taskStatus.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskStatus);
        dest.writeString(this.samTopic);
        dest.writeString(this.taskTargetDate);
        dest.writeString(this.createdAt);
        dest.writeString(this.samLeader);
        dest.writeString(this.safetyTheme);
        dest.writeString(this.taskResponsibilityId);
        dest.writeString(this.taskCompletionDate);
        dest.writeString(this.taskAssignedBy);
        dest.writeString(this.taskRemark);
        dest.writeString(this.updatedAt);
        dest.writeString(this.sno);
        dest.writeString(this.userId);
        dest.writeString(this.problemFact);
        dest.writeString(this.samTaskId);
        dest.writeString(this.snoStatus);
        dest.writeString(this.location);
        dest.writeString(this.samId);
        dest.writeString(this.suggestionsActions);
        dest.writeString(this.groupMembers);
    }

    /**
     * Gives Gson and other callers a way to build an empty instance whose fields all start null.
     */
    public SamActionToYouModel() {
    }

    /**
     * Rebuilds an object by reading the strings in exactly the order writeToParcel wrote them;
     * within this class it is reached through CREATOR.
     */
    protected SamActionToYouModel(Parcel in) {
        this.taskStatus = in.readString();
        this.samTopic = in.readString();
        this.taskTargetDate = in.readString();
        this.createdAt = in.readString();
        this.samLeader = in.readString();
        this.safetyTheme = in.readString();
        this.taskResponsibilityId = in.readString();
        this.taskCompletionDate = in.readString();
        this.taskAssignedBy = in.readString();
        this.taskRemark = in.readString();
        this.updatedAt = in.readString();
        this.sno = in.readString();
        this.userId = in.readString();
        this.problemFact = in.readString();
        this.samTaskId = in.readString();
        this.snoStatus = in.readString();
        this.location = in.readString();
        this.samId = in.readString();
        this.suggestionsActions = in.readString();
        this.groupMembers = in.readString();
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling, so it must keep
     * that name and stay static; createFromParcel hands the parcel to the protected constructor.
     */
    public static final Parcelable.Creator<SamActionToYouModel> CREATOR = new Parcelable.Creator<SamActionToYouModel>() {
        @Override
        public SamActionToYouModel createFromParcel(Parcel source) {
            return new SamActionToYouModel(source);
        }

        // Allocates an array of the requested size with every slot null, for use when arrays of
        // this type are unparcelled.
        @Override
        public SamActionToYouModel[] newArray(int size) {
            return new SamActionToYouModel[size];
        }
    };
}
