/*
 * Serializable Gson data holder for one audit record, field for field the same as List_Model, but
 * a separate type. Moving data between the two therefore means copying each field, since neither
 * can be cast to the other. Gson fills each private field from the JSON key named in its
 * SerializedName. The getters and setters only read or write that one field, with no checks or
 * conversion. The names are String, and the task image, task remark and approval remark are
 * Object.
 */
package com.privitix.useatharidwar.model.UC_UA_Module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM derives one from the class's fields and methods, so
 * any change to them makes previously serialized instances unreadable with InvalidClassException.
 */
public class TaskList implements Serializable {

    /**
     * A JSON number here is read as text by Gson's String adapter, so 8 and "8" both give "8"; the
     * same applies to each String id and status below.
     */
    @SerializedName("unsafe_audit_id")
    @Expose
    private String unsafeAuditId;
    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("user_id")
    @Expose
    private String userId;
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
    /**
     * As String fields, these names make Gson fail the whole reply with JsonSyntaxException if the
     * server sends an object or array for them, instead of storing a map as Approval_List would.
     */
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
    @SerializedName("audit_status")
    @Expose
    private String auditStatus;
    /**
     * Gson decides this field's runtime type from the JSON: String for text, Double for any
     * number, Boolean, a map for an object, a list for an array, null when absent.
     */
    @SerializedName("task_image")
    @Expose
    private Object taskImage;
    /**
     * Java serialization writes this value along with the object, so anything stored through the
     * setter must be Serializable, or writing throws NotSerializableException.
     */
    @SerializedName("task_remark")
    @Expose
    private Object taskRemark;
    /**
     * task_status and task_status_name are kept separately, and setting one never updates the
     * other.
     */
    @SerializedName("task_status")
    @Expose
    private String taskStatus;
    @SerializedName("audit_approval_remark")
    @Expose
    private Object auditApprovalRemark;
    @SerializedName("audit_approved_by")
    @Expose
    private String auditApprovedBy;
    /**
     * This and the following timestamp fields stay as the raw strings from the JSON; the caller
     * must parse them before comparing.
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
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;
    @SerializedName("audited_by")
    @Expose
    private String auditedBy;
    /**
     * area_owner_name comes straight from the JSON beside area_owner_id; nothing here looks one up
     * from the other.
     */
    @SerializedName("area_owner_name")
    @Expose
    private String areaOwnerName;

    @SerializedName("audit_status_name")
    @Expose
    private String auditStatusName;

    @SerializedName("task_status_name")
    @Expose
    private String taskStatusName;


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

    /**
     * Returns the stored Object unchanged; check its type before casting it to String.
     */
    public Object getTaskImage() {
        return taskImage;
    }

    public void setTaskImage(Object taskImage) {
        this.taskImage = taskImage;
    }

    public Object getTaskRemark() {
        return taskRemark;
    }

    public void setTaskRemark(Object taskRemark) {
        this.taskRemark = taskRemark;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Object getAuditApprovalRemark() {
        return auditApprovalRemark;
    }

    public void setAuditApprovalRemark(Object auditApprovalRemark) {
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

    /**
     * As with all setters in this class, the argument is assigned directly, null included, without
     * validation.
     */
    public void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }
}
