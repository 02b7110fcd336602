/*
 * Wraps three lists of UserListModel, read by Gson from the approver_list, user_list and
 * safety_list keys of one JSON object. Each list has a setter and a getter.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserApproverReviewerListModel {
    @SerializedName("approver_list")
    private ArrayList<UserListModel> approverList;
    @SerializedName("user_list")
    private ArrayList<UserListModel> userList;
    @SerializedName("safety_list")
    private ArrayList<UserListModel> safetyList;

    public void setApproverList(ArrayList<UserListModel> approverList) {
        this.approverList = approverList;
    }

    /**
     * Getters return the stored ArrayList itself, typed as List, so changes a caller makes show in
     * this object.
     */
    public List<UserListModel> getApproverList() {
        return approverList;
    }

    public void setUserList(ArrayList<UserListModel> userList) {
        this.userList = userList;
    }

    public List<UserListModel> getUserList() {
        return userList;
    }

    public void setSafetyList(ArrayList<UserListModel> safetyList) {
        this.safetyList = safetyList;
    }

    public List<UserListModel> getSafetyList() {
        return safetyList;
    }

    @Override
    public String toString() {
        // A null list prints as null inside the quotes; otherwise each list's own toString
        // supplies its elements.
        return
                "UserApproverReviewerListModel{" +
                        "approver_list = '" + approverList + '\'' +
                        ",user_list = '" + userList + '\'' +
                        ",safety_list = '" + safetyList + '\'' +
                        "}";
    }
}
