/*
 * Gson fills the tab fields and the nested "question_list" array in one parse, turning each
 * question into an EmatQuestionList. tabImage holds the "tab_image" value as a plain string, and
 * any key missing from the JSON leaves its field null.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One emat tab of a line (name and image) with its questions.
 */
public class EmatQuestionSubRoot {

    @SerializedName("tab_id")
    @Expose
    private String tabId;
    @SerializedName("tab_name")
    @Expose
    private String tabName;
    @SerializedName("tab_image")
    @Expose
    private String tabImage;
    @SerializedName("question_list")
    @Expose
    private List<EmatQuestionList> questionList;

    public String getTabId() {
        return tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public String getTabImage() {
        return tabImage;
    }

    public List<EmatQuestionList> getQuestionList() {
        return questionList;
    }
}
