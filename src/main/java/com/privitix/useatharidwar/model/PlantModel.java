/*
 * Gson turns the "Root" array into Root rows holding the plant id, user id, name and the
 * created_at and updated_at values as strings. Only the id and the name have getters, and only the
 * name can be changed.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the plant list: one Root per plant the user may audit.
 */
public class PlantModel extends GeneralResponse {

    @SerializedName("Root")
    @Expose
    private List<Root> root;

    public List<Root> getRoot() {
        return root;
    }

    public static class Root {

        @SerializedName("plant_id")
        @Expose
        private String plantId;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("plant_name")
        @Expose
        private String plantName;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;

        /**
         * Used by Gson when it creates each row.
         */
        public Root() {
        }

        /**
         * Lets code build a row directly; the argument order matches the field order.
         */
        public Root(String plantId, String userId, String plantName, String createdAt,
                    String updatedAt) {
            this.plantId = plantId;
            this.userId = userId;
            this.plantName = plantName;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
        }

        public String getPlantId() {
            return plantId;
        }

        public String getPlantName() {
            return plantName;
        }

        /**
         * Renaming a row also changes its toString result.
         */
        public void setPlantName(String plantName) {
            this.plantName = plantName;
        }

        /**
         * The text a plain ArrayAdapter shows for this row.
         */
        @Override
        public String toString() {
            // Null when the JSON row lacks plant_name.
            return plantName;
        }
    }
}
