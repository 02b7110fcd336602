/*
 * Models one entry of an Emat question list from JSON. It has five String fields, each filled by
 * Gson from the key in its @SerializedName and exposed through a plain getter and setter. Keys
 * absent from the payload leave their fields null, and numeric ids arrive as text.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmatQuestionList {

    /**
     * tab_id, question_id, line_id and module_id are identifiers kept as strings, so compare them
     * with equals, not ==.
     */
    @SerializedName("tab_id")
    @Expose
    private String tabId;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @SerializedName("question_id")
    @Expose
    private String questionId;

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }





    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }


    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    @SerializedName("line_id")
    @Expose
    private String lineId;
    @SerializedName("module_id")
    @Expose
    private String moduleId;
    @SerializedName("question_name")
    @Expose
    private String questionName;

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @SerializedName("created_at")
    @Expose
    private String createdAt;



}
