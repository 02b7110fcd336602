/*
 * Gson maps each field from the JSON key in its annotation and keeps every value as a string, ids
 * included, so callers compare and pass them as text. The getters return the parsed values
 * unchanged.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One scheduled audit of a day: which module (smat, emat or dca) and line, and its status
 * (pending, skip or completed).
 */
public class ScheduleModel {

    @SerializedName("schedule_id")
    @Expose
    private String scheduleId;
    /**
     * A raw string; nothing here checks it against the module kinds the class note lists.
     */
    @SerializedName("module_type")
    @Expose
    private String moduleType;
    @SerializedName("module_id")
    @Expose
    private String moduleId;
    @SerializedName("module_name")
    @Expose
    private String moduleName;
    @SerializedName("line_id")
    @Expose
    private String lineId;
    /**
     * The only field whose Java name keeps the JSON key's underscores, and its getter follows that
     * spelling.
     */
    @SerializedName("schedule_audit_status")
    @Expose
    private String schedule_audit_status;

    public String getScheduleId() {
        return scheduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getLineId() {
        return lineId;
    }

    public String getSchedule_audit_status() {
        return schedule_audit_status;
    }
}
