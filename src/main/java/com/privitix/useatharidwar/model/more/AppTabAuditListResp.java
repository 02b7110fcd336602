/*
 * Carries one app-tab audit entry decoded by Gson, with one String field per JSON key and getter
 * and setter pairs that store and return values without checks or conversion. Because the class
 * implements Serializable and holds only String fields, a whole entry can be written and read back
 * with Java object serialization with no custom handling. Any key absent from a response leaves
 * its field null, so readers must handle null for every value.
 */
package com.privitix.useatharidwar.model.more;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppTabAuditListResp implements Serializable {

    /**
     * app_tab_audit_id and app_tab_id are distinct keys. The first is the same key
     * ApptabAuditInsertModel reads as an int, but here it is text, so matching the two needs a
     * conversion; for example, String.valueOf(5) gives "5".
     */
    @SerializedName("app_tab_audit_id")
    @Expose
    private String appTabAuditId;
    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("app_tab_id")
    @Expose
    private String appTabId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * plant_id and plant_name (further down) arrive as separate keys, and nothing here looks up
     * the name from the id.
     */
    @SerializedName("plant_id")
    @Expose
    private String plantId;
    /**
     * Sub-location and location are independent strings. Neither is derived from or checked
     * against the other.
     */
    @SerializedName("audit_sub_location")
    @Expose
    private String auditSubLocation;
    @SerializedName("audit_location")
    @Expose
    private String auditLocation;
    @SerializedName("audit_option")
    @Expose
    private String auditOption;
    /**
     * These three ids are stored as text, each under its own key, and none is validated against
     * another or against userId.
     */
    @SerializedName("audit_responsibility_id")
    @Expose
    private String auditResponsibilityId;
    @SerializedName("audit_linemanager_id")
    @Expose
    private String auditLinemanagerId;
    @SerializedName("audit_safety_partner_id")
    @Expose
    private String auditSafetyPartnerId;
    @SerializedName("audit_remark")
    @Expose
    private String auditRemark;
    @SerializedName("audit_suggested_action")
    @Expose
    private String auditSuggestedAction;
    /**
     * The audit_ua_* values and audit_uc_category are independent strings. No code here makes one
     * depend on another, so a response may fill any subset and leave the rest null.
     */
    @SerializedName("audit_ua_option")
    @Expose
    private String auditUaOption;
    @SerializedName("audit_ua_employee_category")
    @Expose
    private String auditUaEmployeeCategory;
    /**
     * The serialized names on this field and the next two must match the server's keys character
     * for character, spelling included. Any change would leave these fields null on every decode.
     */
    @SerializedName("audit_ua_constractor_option")
    @Expose
    private String auditUaConstractorOption;
    @SerializedName("audit_ua_constractor_category")
    @Expose
    private String auditUaConstractorCategory;
    @SerializedName("audit_ua_constractor_indentification")
    @Expose
    private String auditUaConstractorIndentification;
    @SerializedName("audit_uc_category")
    @Expose
    private String auditUcCategory;
    @SerializedName("emp_constra_name")
    @Expose
    private String empConstraName;
    @SerializedName("audit_image")
    @Expose
    private String auditImage;
    @SerializedName("action_remark")
    @Expose
    private String actionRemark;
    @SerializedName("action_image")
    @Expose
    private String actionImage;
    /**
     * The target date is plain text. Comparing or sorting entries by it needs parsing first.
     */
    @SerializedName("action_target_date")
    @Expose
    private String actionTargetDate;
    /**
     * audit_action_status, approve_status and reviewer_review are separate keys, and no setter
     * here updates one when another changes.
     */
    @SerializedName("audit_action_status")
    @Expose
    private String auditActionStatus;
    @SerializedName("approve_status")
    @Expose
    private String approveStatus;
    @SerializedName("reviewer_review")
    @Expose
    private String reviewerReview;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * app_tab_name and app_tab_id use the same keys as AppTabList, so an entry and a tab can be
     * paired by comparing their appTabId strings with equals.
     */
    @SerializedName("app_tab_name")
    @Expose
    private String appTabName;
    @SerializedName("plant_name")
    @Expose
    private String plantName;
    @SerializedName("activity")
    @Expose
    private String activity;
    /**
     * These fields keep the JSON key spelling as their Java names, and their accessors, such as
     * getObserved_by and getCorrective_action, follow it.
     */
    @SerializedName("observed_by")
    @Expose
    private String observed_by;
    /**
     * The count arrives as text. For arithmetic, Integer.parseInt throws NumberFormatException
     * when the value is null, empty or not a whole number; for example, "3" gives 3 but "3
     * persons" throws.
     */
    @SerializedName("no_of_persons")
    @Expose
    private String no_of_persons;
    @SerializedName("findings")
    @Expose
    private String findings;
    @SerializedName("corrective_action")
    @Expose
    private String corrective_action;

    /**
     * Like the fields above, this is read straight from JSON, and no code here fills it from
     * userId or any other field.
     */
    @SerializedName("task_assigned_by")
    @Expose
    private String task_assigned_by ;

    public String getObserved_by() {
        return observed_by;
    }

    public void setObserved_by(String observed_by) {
        this.observed_by = observed_by;
    }

    public String getNo_of_persons() {
        return no_of_persons;
    }

    public void setNo_of_persons(String no_of_persons) {
        this.no_of_persons = no_of_persons;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getFindings() {
        return findings;
    }

    public void setFindings(String findings) {
        this.findings = findings;
    }

    public String getCorrective_action() {
        return corrective_action;
    }

    public void setCorrective_action(String corrective_action) {
        this.corrective_action = corrective_action;
    }

    public String getAppTabAuditId() {
        return appTabAuditId;
    }

    public void setAppTabAuditId(String appTabAuditId) {
        this.appTabAuditId = appTabAuditId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppTabId() {
        return appTabId;
    }

    public void setAppTabId(String appTabId) {
        this.appTabId = appTabId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getAuditSubLocation() {
        return auditSubLocation;
    }

    public void setAuditSubLocation(String auditSubLocation) {
        this.auditSubLocation = auditSubLocation;
    }

    public String getAuditLocation() {
        return auditLocation;
    }

    public void setAuditLocation(String auditLocation) {
        this.auditLocation = auditLocation;
    }

    public String getAuditOption() {
        return auditOption;
    }

    public void setAuditOption(String auditOption) {
        this.auditOption = auditOption;
    }

    public String getAuditResponsibilityId() {
        return auditResponsibilityId;
    }

    public void setAuditResponsibilityId(String auditResponsibilityId) {
        this.auditResponsibilityId = auditResponsibilityId;
    }

    public String getAuditLinemanagerId() {
        return auditLinemanagerId;
    }

    public void setAuditLinemanagerId(String auditLinemanagerId) {
        this.auditLinemanagerId = auditLinemanagerId;
    }

    public String getAuditSafetyPartnerId() {
        return auditSafetyPartnerId;
    }

    public void setAuditSafetyPartnerId(String auditSafetyPartnerId) {
        this.auditSafetyPartnerId = auditSafetyPartnerId;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getAuditSuggestedAction() {
        return auditSuggestedAction;
    }

    public void setAuditSuggestedAction(String auditSuggestedAction) {
        this.auditSuggestedAction = auditSuggestedAction;
    }

    public String getAuditUaOption() {
        return auditUaOption;
    }

    public void setAuditUaOption(String auditUaOption) {
        this.auditUaOption = auditUaOption;
    }

    public String getAuditUaEmployeeCategory() {
        return auditUaEmployeeCategory;
    }

    public void setAuditUaEmployeeCategory(String auditUaEmployeeCategory) {
        this.auditUaEmployeeCategory = auditUaEmployeeCategory;
    }

    public String getAuditUaConstractorOption() {
        return auditUaConstractorOption;
    }

    public void setAuditUaConstractorOption(String auditUaConstractorOption) {
        this.auditUaConstractorOption = auditUaConstractorOption;
    }

    public String getAuditUaConstractorCategory() {
        return auditUaConstractorCategory;
    }

    public void setAuditUaConstractorCategory(String auditUaConstractorCategory) {
        this.auditUaConstractorCategory = auditUaConstractorCategory;
    }

    public String getAuditUaConstractorIndentification() {
        return auditUaConstractorIndentification;
    }

    public void setAuditUaConstractorIndentification(String auditUaConstractorIndentification) {
        this.auditUaConstractorIndentification = auditUaConstractorIndentification;
    }

    public String getAuditUcCategory() {
        return auditUcCategory;
    }

    public void setAuditUcCategory(String auditUcCategory) {
        this.auditUcCategory = auditUcCategory;
    }

    public String getEmpConstraName() {
        return empConstraName;
    }

    public void setEmpConstraName(String empConstraName) {
        this.empConstraName = empConstraName;
    }

    public String getAuditImage() {
        return auditImage;
    }

    public void setAuditImage(String auditImage) {
        this.auditImage = auditImage;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public String getActionImage() {
        return actionImage;
    }

    public void setActionImage(String actionImage) {
        this.actionImage = actionImage;
    }

    public String getActionTargetDate() {
        return actionTargetDate;
    }

    public void setActionTargetDate(String actionTargetDate) {
        this.actionTargetDate = actionTargetDate;
    }

    public String getAuditActionStatus() {
        return auditActionStatus;
    }

    public void setAuditActionStatus(String auditActionStatus) {
        this.auditActionStatus = auditActionStatus;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getReviewerReview() {
        return reviewerReview;
    }

    public void setReviewerReview(String reviewerReview) {
        this.reviewerReview = reviewerReview;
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

    public String getAppTabName() {
        return appTabName;
    }

    public void setAppTabName(String appTabName) {
        this.appTabName = appTabName;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getTask_assigned_by() {
        return task_assigned_by;
    }

    public void setTask_assigned_by(String task_assigned_by) {
        this.task_assigned_by = task_assigned_by;
    }
}
