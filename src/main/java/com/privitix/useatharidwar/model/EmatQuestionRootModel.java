package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the emat question list of one line, grouped by tab.
 */
public class EmatQuestionRootModel extends GeneralResponse {

    /**
     * Null when "Root" is absent.
     */
    @SerializedName("Root")
    @Expose
    private List<EmatQuestionSubRoot> root;

    /**
     * May return null.
     */
    public List<EmatQuestionSubRoot> getRoot() {
        return root;
    }
}
