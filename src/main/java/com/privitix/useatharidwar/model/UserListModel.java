package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One user of the user, approver or safety lists. Screens also build placeholder rows
 * ("Select ...") from it, with user id "0" or empty.
 */
public class UserListModel {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("user_role")
    @Expose
    private String userRole;

    public UserListModel() {
    }

    /**
     * This builds a placeholder row with only a name. Its user id stays null until setUserId is
     * called, and toString shows the name in a spinner.
     */
    public UserListModel(String name) {
        this.name = name;
    }

    /**
     * All four fields are copied, so setting values on the copy leaves the original row unchanged.
     */
    public UserListModel(UserListModel other) {
        this.userId = other.userId;
        this.name = other.name;
        this.email = other.email;
        this.userRole = other.userRole;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    /**
     * The text a plain ArrayAdapter shows for this row.
     */
    @Override
    public String toString() {
        return name;
    }
}
