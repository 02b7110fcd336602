/*
 * Gson reads the answer's "Root" array into TaskListModel entries; getRoot returns that list as
 * parsed, and it is null when the key is absent.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the dca task list.
 */
public class TaskRootModel extends GeneralResponse {

    @SerializedName("Root")
    @Expose
    private List<TaskListModel> root;

    public List<TaskListModel> getRoot() {
        return root;
    }
}
