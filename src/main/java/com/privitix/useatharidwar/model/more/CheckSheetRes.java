/*
 * Gson fills the id and the checksheet name from the answer. With only getters, an instance cannot
 * be changed once it is parsed.
 */
package com.privitix.useatharidwar.model.more;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One 5S checksheet the user can audit against.
 */
public class CheckSheetRes {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("checksheet_name")
    @Expose
    private String checksheetName;

    public String getId() {
        return id;
    }

    public String getChecksheetName() {
        return checksheetName;
    }
}
