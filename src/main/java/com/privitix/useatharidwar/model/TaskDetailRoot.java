package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of a dca task or approver/reviewer detail: one row per question.
 */
public class TaskDetailRoot extends GeneralResponse {

    @SerializedName("Root")
    @Expose
    private List<TaskDetailList> root;

    /**
     * This is null when the answer carries no "Root" key; check it before looping.
     */
    public List<TaskDetailList> getRoot() {
        return root;
    }
}
