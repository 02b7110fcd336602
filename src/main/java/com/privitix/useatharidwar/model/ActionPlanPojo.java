/*
 * Plain mutable holder for one action-plan row: serial number, details, status, responsibility,
 * target date, task remark and completion date, all kept as Strings and reached through paired
 * accessors.
 */
package com.privitix.useatharidwar.model;

public class ActionPlanPojo {
    /**
     * No serialization annotations, so values arrive only through the setters.
     */
    private String sno;
    private String action_plan_details;
    private String status;
    private String responsibility;
    private String target_date;
   private String task_remark;

    /**
     * Completion date is separate from target_date, and neither is parsed or validated.
     */
    private String task_completion_date;

    /**
     * Serial number is text, so nothing here orders or numbers rows.
     */
    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getAction_plan_details() {
        return action_plan_details;
    }

    public void setAction_plan_details(String action_plan_details) {
        this.action_plan_details = action_plan_details;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResponsibility() {
        return responsibility;
    }

    public void setResponsibility(String responsibility) {
        this.responsibility = responsibility;
    }

    public String getTarget_date() {
        return target_date;
    }

    public void setTarget_date(String target_date) {
        this.target_date = target_date;
    }

    public String getTask_remark() {
        return task_remark;
    }

    public void setTask_remark(String task_remark) {
        this.task_remark = task_remark;
    }

    public String getTask_completion_date() {
        return task_completion_date;
    }

    public void setTask_completion_date(String task_completion_date) {
        this.task_completion_date = task_completion_date;
    }
}
