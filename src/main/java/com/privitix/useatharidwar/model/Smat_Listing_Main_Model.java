package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the smat lists (audits, tasks, actions, approver and reviewer lists).
 */
public class Smat_Listing_Main_Model extends GeneralResponse {

    @SerializedName("Root")
    @Expose
    private List<Smat_Listing_Root_Model> root;

    /**
     * The getter's name differs from the field's. It returns the "Root" list, or null when that
     * key is absent.
     */
    public List<Smat_Listing_Root_Model> getListing_root_models() {
        return root;
    }
}
