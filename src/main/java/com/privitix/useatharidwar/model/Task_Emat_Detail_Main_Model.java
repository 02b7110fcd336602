/*
 * Gson reads the answer's "Root" array into Task_Emat_Detail_Root_Model rows; getRoot returns them
 * as parsed, and the list is null when the key is absent.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the emat task detail.
 */
public class Task_Emat_Detail_Main_Model extends GeneralResponse {

    @SerializedName("Root")
    @Expose
    private List<Task_Emat_Detail_Root_Model> root;

    public List<Task_Emat_Detail_Root_Model> getRoot() {
        return root;
    }
}
