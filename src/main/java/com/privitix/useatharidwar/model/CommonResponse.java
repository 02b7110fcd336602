package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper of the unsafe (UA/UC) answers: status and message, and the payload under "Root".
 */
public class CommonResponse<T> extends GeneralResponse {

    /**
     * Gson needs the full generic type to fill T. If the type is erased, Root becomes a map
     * instead of T.
     */
    @SerializedName("Root")
    @Expose
    private T Root;

    /**
     * Reads the "Root" key under a different name.
     */
    public T getResponse() {
        return Root;
    }
}
