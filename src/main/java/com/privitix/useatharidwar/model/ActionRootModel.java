/*
 * Gson fills root from the JSON "Root" array next to the inherited status and message; root is
 * null when that key is absent.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the dca action list.
 */
public class ActionRootModel extends GeneralResponse {

    @SerializedName("Root")
    @Expose
    private List<ActionListModel> root;

    public List<ActionListModel> getRoot() {
        return root;
    }
}
