/*
 * Gson reads the answer's "Root" array into static Root entries, each holding an id and a name.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the sub-location list of one location.
 */
public class SubLocationPojo extends GeneralResponse {

    @SerializedName("Root")
    @Expose
    private List<Root> root;

    public List<Root> getRoot() {
        return root;
    }

    /**
     * Static, so it can be built with new SubLocationPojo.Root() and needs no outer instance, as
     * the placeholder rows do.
     */
    public static class Root {

        @SerializedName("sub_location_id")
        @Expose
        private String subLocationId;
        @SerializedName("sub_location_name")
        @Expose
        private String subLocationName;

        public String getSubLocationId() {
            return subLocationId;
        }

        public String getSubLocationName() {
            return subLocationName;
        }

        /**
         * The only setter, used for a placeholder row whose id stays null, such as the "Select Sub
         * Location" row in DcaQuestionsActivity.
         */
        public void setSubLocationName(String subLocationName) {
            this.subLocationName = subLocationName;
        }
    }
}
