package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status and message common to every answer of the server. The status is "success", "error" or
 * "invalid" (token not accepted).
 */
public class GeneralResponse {

    /**
     * Compared as text. It is null when the answer carries no status.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * No setters exist. Values come only from Gson.
     */
    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
