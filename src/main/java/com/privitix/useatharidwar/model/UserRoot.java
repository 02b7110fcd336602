package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the approver and safety user lists.
 */
public class UserRoot extends GeneralResponse {

    @SerializedName("Root")
    @Expose
    private List<UserListModel> root;

    /**
     * This is null if the answer lacks "Root"; check it before iterating.
     */
    public List<UserListModel> getRoot() {
        return root;
    }
}
