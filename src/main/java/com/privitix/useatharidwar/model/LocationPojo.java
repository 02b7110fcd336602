/*
 * Gson parses the "Root" array into Root rows, one per location, beside the inherited status and
 * message. Each Root keeps all seven keys of a row as strings but exposes only the id and the
 * name, and the name is the only value that can be changed.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the location list of one plant.
 */
public class LocationPojo extends GeneralResponse {

    @SerializedName("Root")
    @Expose
    private List<Root> root;

    public List<Root> getRoot() {
        return root;
    }

    public static class Root {

        @SerializedName("location_id")
        @Expose
        private String locationId;
        @SerializedName("plant_id")
        @Expose
        private String plantId;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("location_owner")
        @Expose
        private String locationOwner;
        @SerializedName("location_name")
        @Expose
        private String locationName;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;

        /**
         * The no-argument constructor Gson uses when it builds rows from JSON.
         */
        public Root() {
        }

        /**
         * Builds a row in code without parsing; the arguments go to the fields in the order they
         * are declared above.
         */
        public Root(String locationId, String plantId, String userId, String locationOwner,
                    String locationName, String createdAt, String updatedAt) {
            this.locationId = locationId;
            this.plantId = plantId;
            this.userId = userId;
            this.locationOwner = locationOwner;
            this.locationName = locationName;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
        }

        public String getLocationId() {
            return locationId;
        }

        public String getLocationName() {
            return locationName;
        }

        /**
         * The only setter; changing the name also changes what toString returns.
         */
        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        /**
         * The text a plain ArrayAdapter shows for this row.
         */
        @Override
        public String toString() {
            // Returns null when the row had no location_name.
            return locationName;
        }
    }
}
