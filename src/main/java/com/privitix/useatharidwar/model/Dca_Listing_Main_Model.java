package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the dca lists (audits, approver and reviewer lists).
 */
public class Dca_Listing_Main_Model extends GeneralResponse {

    @SerializedName("Root")
    @Expose
    private List<Dca_Listing_Root_Model> root;

    /**
     * Reads "Root". May return null.
     */
    public List<Dca_Listing_Root_Model> getListing_root_models() {
        return root;
    }
}
