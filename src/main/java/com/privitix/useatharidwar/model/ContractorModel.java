/*
 * Gson turns the "Root" array into Root rows, each holding a contractor id and name as strings; a
 * missing key gives a null list or field.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the contractor list of one app tab.
 */
public class ContractorModel extends GeneralResponse {

    @SerializedName("Root")
    @Expose
    private List<Root> root;

    public List<Root> getRoot() {
        return root;
    }

    /**
     * Static nested, so a row can be created without an outer ContractorModel instance.
     */
    public static class Root {

        @SerializedName("contractor_id")
        @Expose
        private String contractorId;
        @SerializedName("contractor_name")
        @Expose
        private String contractorName;

        public String getContractorId() {
            return contractorId;
        }

        public String getContractorName() {
            return contractorName;
        }
    }
}
