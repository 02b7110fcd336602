/*
 * Holds one tab entry decoded by Gson: the id, image, name, status, owning user and timestamps,
 * all as Strings. Setter and getter pairs store and return them unchanged, and any key missing
 * from the JSON leaves its field null.
 */
package com.privitix.useatharidwar.model.more;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppTabList {

    @SerializedName("app_tab_id")
    @Expose
    private String appTabId;
    @SerializedName("app_tab_image")
    @Expose
    private String appTabImage;
    @SerializedName("app_tab_name")
    @Expose
    private String appTabName;
    /**
     * The status is kept as raw text and nothing here maps it to a boolean or enum. Checks must
     * compare strings by calling equals on a literal, so that a null status yields false instead
     * of throwing.
     */
    @SerializedName("app_tab_status")
    @Expose
    private String appTabStatus;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;


    public void setAppTabName(String appTabName) {
        this.appTabName = appTabName;
    }

    public String getAppTabName() {
        return appTabName;
    }

    public void setAppTabStatus(String appTabStatus) {
        this.appTabStatus = appTabStatus;
    }

    public String getAppTabStatus() {
        return appTabStatus;
    }


    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }


    public void setAppTabImage(String appTabImage) {
        this.appTabImage = appTabImage;
    }

    public String getAppTabImage() {
        return appTabImage;
    }


    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }


    public void setAppTabId(String appTabId) {
        this.appTabId = appTabId;
    }

    public String getAppTabId() {
        return appTabId;
    }

}
