/*
 * Plain Gson data holder for one module record: each private field is filled from the JSON key
 * named in its SerializedName, and the getters and setters only read and write those fields, with
 * no checks or conversion.
 */
package com.privitix.useatharidwar.model.ModuleAccess;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Module_Access {

    /**
     * The id arrives and stays a String, so a numeric id must be parsed by the caller, and ids
     * should be compared with equals, since == compares references.
     */
    @SerializedName("unsafe_module_id")
    @Expose
    private String unsafeModuleId;
    @SerializedName("unsafe_modulename")
    @Expose
    private String unsafeModulename;
    @SerializedName("unsafe_moduletype")
    @Expose
    private String unsafeModuletype;
    /**
     * The three timestamps are kept as raw text with no parsing, and each is null when its key is
     * missing or null in the JSON.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;

    public  String getUnsafeModuleId() {
        return unsafeModuleId;
    }

    public void setUnsafeModuleId(String unsafeModuleId) {
        this.unsafeModuleId = unsafeModuleId;
    }

    public String getUnsafeModulename() {
        return unsafeModulename;
    }

    public void setUnsafeModulename(String unsafeModulename) {
        this.unsafeModulename = unsafeModulename;
    }

    public String getUnsafeModuletype() {
        return unsafeModuletype;
    }

    public void setUnsafeModuletype(String unsafeModuletype) {
        this.unsafeModuletype = unsafeModuletype;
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

}
