/*
 * Gson data holder for one audit record: every private field maps to the JSON key in its
 * SerializedName, and each getter or setter only reads or writes its one field, with no checks or
 * conversion. Ids, statuses and timestamps all stay as text. Unlike List_Model and TaskList in
 * this document, it does not implement Serializable. It types the employee name, contractor name
 * and approval remark as Object, while it types the task image and task remark as String.
 */
package com.privitix.useatharidwar.model.UC_UA_Module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Approval_List {

    /**
     * Gson's String adapter also accepts a JSON number here, so either 42 or "42" in the reply
     * becomes the text "42"; the same holds for every String id and status field in this class.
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
    /**
     * audit_image holds only whatever text the JSON sent, not image data; nothing here loads or
     * checks it.
     */
    @SerializedName("audit_image")
    @Expose
    private String auditImage;
    @SerializedName("audit_remark")
    @Expose
    private String auditRemark;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON token: a string gives String, a
     * number gives Double, an object gives a map, and null or a missing key gives null. Callers
     * must check the type before casting, since a cast to String fails with ClassCastException
     * when the server sends anything else.
     */
    @SerializedName("audit_employee_name")
    @Expose
    private Object auditEmployeeName;
    /**
     * Same Object handling as audit_employee_name; for example a JSON value 7 arrives as the
     * Double 7.0, so toString() yields "7.0", not "7".
     */
    @SerializedName("audit_contractor_name")
    @Expose
    private Object auditContractorName;
    @SerializedName("audit_contractor_id")
    @Expose
    private String auditContractorId;
    @SerializedName("unsafe_module_id")
    @Expose
    private String unsafeModuleId;
    /**
     * audit_status and audit_status_name are stored independently; this class never derives one
     * from the other, so changing one through its setter leaves the other as it was.
     */
    @SerializedName("audit_status")
    @Expose
    private String auditStatus;
    /**
     * Here task_image and task_remark are String, whereas List_Model and TaskList hold them as
     * Object, so the same reply read into different classes yields differently typed values.
     */
    @SerializedName("task_image")
    @Expose
    private String taskImage;
    @SerializedName("task_remark")
    @Expose
    private String taskRemark;
    @SerializedName("task_status")
    @Expose
    private String taskStatus;
    /**
     * Another Object field, with the same runtime types and casting rule as audit_employee_name.
     */
    @SerializedName("audit_approval_remark")
    @Expose
    private Object auditApprovalRemark;
    @SerializedName("audit_approved_by")
    @Expose
    private String auditApprovedBy;
    /**
     * All timestamp fields, from this one down to deleted_at, stay as unparsed text; ordering or
     * comparing them needs parsing by the caller.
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

    /**
     * Returns the raw Object Gson produced, not a String; see the field's note before casting.
     */
    public Object getAuditEmployeeName() {
        return auditEmployeeName;
    }

    public void setAuditEmployeeName(Object auditEmployeeName) {
        this.auditEmployeeName = auditEmployeeName;
    }

    public Object getAuditContractorName() {
        return auditContractorName;
    }

    public void setAuditContractorName(Object auditContractorName) {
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

    public String getTaskImage() {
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
     * Like every setter in this class, it assigns the argument as given, null included, with no
     * validation.
     */
    public void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }

}
