package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the emat lists (audits, tasks, actions, approver and reviewer lists).
 */
public class Emat_Listing_Main_Model extends GeneralResponse {

    /**
     * Null when "Root" is absent.
     */
    @SerializedName("Root")
    @Expose
    private List<Emat_Listing_Root_Model> root;

    /**
     * Reads "Root" under a different name. May return null.
     */
    public List<Emat_Listing_Root_Model> getListing_root_models() {
        return root;
    }
}
