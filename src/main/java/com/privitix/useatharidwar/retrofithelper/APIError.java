/*
 * Holds an error message and status code, defaulting to an empty string and zero, with read-only
 * getters.
 */
package com.privitix.useatharidwar.retrofithelper;

public class APIError {

    private String message = "";
    private int statusCode = 0;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }


}
