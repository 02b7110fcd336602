/*
 * Gson fills the eight string fields from the keys in their annotations, and each getter returns
 * its field unchanged, so a screen reads every row exactly as the server sent it.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One question row of an emat task detail, with the task remark and completion date
 * ("Pending" until done).
 */
public class Task_Emat_Detail_Root_Model {

    @SerializedName("tab_id")
    @Expose
    private String tabId;
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("question_name")
    @Expose
    private String questionName;
    @SerializedName("audit_id")
    @Expose
    private String auditId;
    @SerializedName("operator_name")
    @Expose
    private String operatorName;
    /**
     * The remark on the question itself, kept apart from task_remark, so one row can carry two
     * different remarks.
     */
    @SerializedName("question_remark")
    @Expose
    private String questionRemark;
    @SerializedName("task_remark")
    @Expose
    private String taskRemark;
    /**
     * Kept as a raw string: nothing here parses it as a date, so any test for a finished task has
     * to compare text.
     */
    @SerializedName("task_complete_date")
    @Expose
    private String taskCompleteDate;

    public String getTabId() {
        return tabId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getAuditId() {
        return auditId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getQuestionRemark() {
        return questionRemark;
    }

    public String getTaskRemark() {
        return taskRemark;
    }

    public String getTaskCompleteDate() {
        return taskCompleteDate;
    }
}
