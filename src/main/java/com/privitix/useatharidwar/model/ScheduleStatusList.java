/*
 * Maps one JSON object with a date and a schedule_audit_status value into two string fields
 * through Gson's @SerializedName keys, with no logic beyond getters and setters.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.SerializedName;

public class ScheduleStatusList {

    @SerializedName("date")
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @SerializedName("schedule_audit_status")
    private String scheduleAuditStatus;

    public String getScheduleAuditStatus() {
        return scheduleAuditStatus;
    }

    public void setScheduleAuditStatus(String scheduleAuditStatus) {
        this.scheduleAuditStatus = scheduleAuditStatus;
    }
}
