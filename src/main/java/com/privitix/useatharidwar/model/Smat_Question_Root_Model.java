/*
 * Maps one question record from JSON into nine string fields by their @SerializedName keys. Each
 * field carries @Expose, so it still maps under a Gson that requires that annotation. Ids for
 * question, module and line come with the matching module and line names, plus the question text,
 * area, image value and creation time. Only getters and setters act on them.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Smat_Question_Root_Model {

    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("module_id")
    @Expose
    private String moduleId;
    @SerializedName("line_id")
    @Expose
    private String lineId;
    @SerializedName("question_name")
    @Expose
    private String questionName;
    @SerializedName("smat_area")
    @Expose
    private String smatArea;
    /**
     * Kept as whatever string the payload sends; nothing here loads or checks it.
     */
    @SerializedName("question_image")
    @Expose
    private String questionImage;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Missing keys leave module_name and line_name null, because Gson leaves a field untouched
     * when its key is absent from the JSON.
     */
    @SerializedName("module_name")
    @Expose
    private String moduleName;

    @SerializedName("line_name")
    @Expose
    private String lineName;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getSmatArea() {
        return smatArea;
    }

    public void setSmatArea(String smatArea) {
        this.smatArea = smatArea;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }
}
