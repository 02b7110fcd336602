/*
 * Gson fills the four string fields from the JSON keys named in their annotations. There are only
 * getters, so a parsed instance is read as it came and never changed afterwards.
 */
package com.privitix.useatharidwar.model.QrResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The location a scanned QR code names, with its owner (id and name).
 */
public class Qr_Response {

    @SerializedName("location_id")
    @Expose
    private String locationId;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    /**
     * Holds the owner's id as text; the owner's display name is a separate field below.
     */
    @SerializedName("location_owner")
    @Expose
    private String locationOwner;
    @SerializedName("location_owner_name")
    @Expose
    private String locationOwnerName;

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLocationOwner() {
        return locationOwner;
    }

    public String getLocationOwnerName() {
        return locationOwnerName;
    }
}
