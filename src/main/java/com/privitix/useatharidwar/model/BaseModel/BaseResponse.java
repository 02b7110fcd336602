/*
 * Generic Gson envelope: the reply's "Root" value is read into a field of type T, alongside
 * whatever GeneralResponse carries.
 */
package com.privitix.useatharidwar.model.BaseModel;

import com.privitix.useatharidwar.model.GeneralResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> extends GeneralResponse {
    @Expose
    @SerializedName("Root")
    private T Root;

    public T getResponse() {
        return Root;
    }

    public void setResponse(T response) {
        Root = response;
    }
}
