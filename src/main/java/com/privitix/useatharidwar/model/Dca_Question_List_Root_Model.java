package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the dca question list of one module, grouped by section.
 */
public class Dca_Question_List_Root_Model extends GeneralResponse {

    /**
     * Null when "Root" is absent.
     */
    @SerializedName("Root")
    @Expose
    private List<Dca_Question_Section_Model> root;

    /**
     * May return null.
     */
    public List<Dca_Question_Section_Model> getRoot() {
        return root;
    }
}
