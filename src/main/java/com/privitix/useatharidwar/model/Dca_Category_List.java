/*
 * Gson sets the module id and name from the "module_id" and "module_name" keys; both stay strings,
 * and a missing key leaves its field null.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One dca module (category) to audit.
 */
public class Dca_Category_List {

    @SerializedName("module_id")
    @Expose
    private String moduleId;
    @SerializedName("module_name")
    @Expose
    private String moduleName;

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }
}
