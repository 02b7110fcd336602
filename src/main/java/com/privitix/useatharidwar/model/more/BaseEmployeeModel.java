/*
 * Wraps a response holding a list of EmployeeModel, a message and a status. It has only getters,
 * so values come solely from Gson.
 */
package com.privitix.useatharidwar.model.more;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaseEmployeeModel {

    /**
     * The key is a capitalized "Root". An absent or null list leaves root null, so callers must
     * check before iterating.
     */
    @SerializedName("Root")
    private ArrayList<EmployeeModel> root;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;


    public ArrayList<EmployeeModel> getRoot() {
        return root;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
