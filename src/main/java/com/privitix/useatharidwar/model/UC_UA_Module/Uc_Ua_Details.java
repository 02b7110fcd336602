/*
 * Holds one record decoded from JSON by Gson, where each private field is filled from the key
 * named in its @SerializedName and plain getters and setters read and replace the values. No
 * method checks, parses or links anything. Every value, ids, statuses and timestamps included,
 * stays exactly the text Gson produced, and a key missing from the payload leaves its field null.
 */
package com.privitix.useatharidwar.model.UC_UA_Module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson can build instances through the implicit no-argument constructor, so every field starts as
 * null until its matching key is read.
 */
public class Uc_Ua_Details {

    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * areaId and areaOwnerId are separate keys, and areaOwnerName further down is a third one.
     * Nothing here derives a name from an id, so each must arrive in the payload to be non-null.
     */
    @SerializedName("area_id")
    @Expose
    private String areaId;
    @SerializedName("area_owner_id")
    @Expose
    private String areaOwnerId;
    @SerializedName("audit_image")
    @Expose
    private String auditImage;
    @SerializedName("audit_remark")
    @Expose
    private String auditRemark;
    @SerializedName("audit_employee_name")
    @Expose
    private String auditEmployeeName;
    @SerializedName("audit_contractor_name")
    @Expose
    private String auditContractorName;
    @SerializedName("audit_contractor_id")
    @Expose
    private String auditContractorId;
    @SerializedName("unsafe_module_id")
    @Expose
    private String unsafeModuleId;
    /**
     * The raw status and its display text under audit_status_name are independent fields. Setting
     * one never updates the other, so code that changes a status locally must set both to keep
     * them in step.
     */
    @SerializedName("audit_status")
    @Expose
    private String auditStatus;
    @SerializedName("task_image")
    @Expose
    private String taskImage;
    @SerializedName("task_remark")
    @Expose
    private String taskRemark;
    /**
     * The same split applies here: taskStatus and taskStatusName come from different keys and no
     * setter keeps them aligned.
     */
    @SerializedName("task_status")
    @Expose
    private String taskStatus;
    @SerializedName("audit_approval_remark")
    @Expose
    private String auditApprovalRemark;
    @SerializedName("audit_approved_by")
    @Expose
    private String auditApprovedBy;
    /**
     * This and the created, updated and deleted stamps are kept as unparsed strings. Ordering or
     * comparing them by time needs parsing first, and a JSON null leaves the field null.
     */
    @SerializedName("task_completed_at")
    @Expose
    private String taskCompletedAt;
    @SerializedName("audit_approved_at")
    @Expose
    private String auditApprovedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * A null value only means the key was absent or null in the JSON. This class does not filter
     * or flag records by it.
     */
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;
    @SerializedName("audited_by")
    @Expose
    private String auditedBy;
    @SerializedName("area_owner_name")
    @Expose
    private String areaOwnerName;
    @SerializedName("audit_status_name")
    @Expose
    private String auditStatusName;
    @SerializedName("task_status_name")
    @Expose
    private String taskStatusName;
    @SerializedName("unsafe_audit_id")
    @Expose
    private String unsafeAuditId;
    @SerializedName("location_name")
    @Expose
    private String location_name;

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getUnsafeAuditId() {
        return unsafeAuditId;
    }

    public void setUnsafeAuditId(String unsafeAuditId) {
        this.unsafeAuditId = unsafeAuditId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaOwnerId() {
        return areaOwnerId;
    }

    public void setAreaOwnerId(String areaOwnerId) {
        this.areaOwnerId = areaOwnerId;
    }

    public String getAuditImage() {
        return auditImage;
    }

    public void setAuditImage(String auditImage) {
        this.auditImage = auditImage;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getAuditEmployeeName() {
        return auditEmployeeName;
    }

    public void setAuditEmployeeName(String auditEmployeeName) {
        this.auditEmployeeName = auditEmployeeName;
    }

    public String getAuditContractorName() {
        return auditContractorName;
    }

    public void setAuditContractorName(String auditContractorName) {
        this.auditContractorName = auditContractorName;
    }

    public String getAuditContractorId() {
        return auditContractorId;
    }

    public void setAuditContractorId(String auditContractorId) {
        this.auditContractorId = auditContractorId;
    }

    public String getUnsafeModuleId() {
        return unsafeModuleId;
    }

    public void setUnsafeModuleId(String unsafeModuleId) {
        this.unsafeModuleId = unsafeModuleId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Object getTaskImage() {
        return taskImage;
    }

    public void setTaskImage(String taskImage) {
        this.taskImage = taskImage;
    }

    public String getTaskRemark() {
        return taskRemark;
    }

    public void setTaskRemark(String taskRemark) {
        this.taskRemark = taskRemark;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getAuditApprovalRemark() {
        return auditApprovalRemark;
    }

    public void setAuditApprovalRemark(String auditApprovalRemark) {
        this.auditApprovalRemark = auditApprovalRemark;
    }

    public String getAuditApprovedBy() {
        return auditApprovedBy;
    }

    public void setAuditApprovedBy(String auditApprovedBy) {
        this.auditApprovedBy = auditApprovedBy;
    }

    public String getTaskCompletedAt() {
        return taskCompletedAt;
    }

    public void setTaskCompletedAt(String taskCompletedAt) {
        this.taskCompletedAt = taskCompletedAt;
    }

    public String getAuditApprovedAt() {
        return auditApprovedAt;
    }

    public void setAuditApprovedAt(String auditApprovedAt) {
        this.auditApprovedAt = auditApprovedAt;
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

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getAuditedBy() {
        return auditedBy;
    }

    public void setAuditedBy(String auditedBy) {
        this.auditedBy = auditedBy;
    }

    public String getAreaOwnerName() {
        return areaOwnerName;
    }

    public void setAreaOwnerName(String areaOwnerName) {
        this.areaOwnerName = areaOwnerName;
    }

    public String getAuditStatusName() {
        return auditStatusName;
    }

    public void setAuditStatusName(String auditStatusName) {
        this.auditStatusName = auditStatusName;
    }

    public String getTaskStatusName() {
        return taskStatusName;
    }

    public void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }
}
