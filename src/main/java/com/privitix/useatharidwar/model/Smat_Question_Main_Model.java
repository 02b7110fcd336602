package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the smat question list of one line.
 */
public class Smat_Question_Main_Model extends GeneralResponse {

    @SerializedName("Root")
    @Expose
    private List<Smat_Question_Root_Model> root;

    /**
     * This is null when the answer has no "Root" key, so check it before iterating.
     */
    public List<Smat_Question_Root_Model> getRoot() {
        return root;
    }
}
