/*
 * Reads app_tab_audit_id from JSON into an int. An absent key leaves it 0, and non-numeric text
 * makes Gson throw.
 */
package com.privitix.useatharidwar.model.more;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApptabAuditInsertModel {

    @SerializedName("app_tab_audit_id")
    @Expose
    private int appTabAuditId;

    public void setAppTabAuditId(int appTabAuditId) {
        this.appTabAuditId = appTabAuditId;
    }

    public int getAppTabAuditId() {
        return appTabAuditId;
    }

}
