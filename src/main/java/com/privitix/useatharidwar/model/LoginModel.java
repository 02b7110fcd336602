/*
 * Gson fills the five fields from the login JSON by key. All of them are strings, so a numeric id
 * or role arrives as text, and a key absent from the answer makes its getter return null.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the login answers it, with the token later sent as "Authorization".
 */
public class LoginModel {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("employee_id")
    @Expose
    private String employeeId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("user_role")
    @Expose
    private String userRole;
    @SerializedName("authorization")
    @Expose
    private String authorization;

    public String getUserId() {
        return userId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returned as the raw string from the server; no role values are checked here.
     */
    public String getUserRole() {
        return userRole;
    }

    public String getAuthorization() {
        return authorization;
    }
}
