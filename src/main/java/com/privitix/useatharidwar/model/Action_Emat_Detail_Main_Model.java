/*
 * Gson reads the "Root" array into a list of detail rows beside the inherited status and message;
 * without that key the list is null.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the emat action detail.
 */
public class Action_Emat_Detail_Main_Model extends GeneralResponse {

    @SerializedName("Root")
    @Expose
    private List<Action_Emat_Detail_Root_Model> root;

    public List<Action_Emat_Detail_Root_Model> getRoot() {
        return root;
    }
}
