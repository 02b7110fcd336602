/*
 * The "Root" array is parsed into Dca_Category_List rows beside the inherited status and message;
 * the list is null if the key is absent.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the dca module (category) list.
 */
public class Dca_Main_Category_List extends GeneralResponse {

    @SerializedName("Root")
    @Expose
    private List<Dca_Category_List> root;

    public List<Dca_Category_List> getRoot() {
        return root;
    }
}
