/*
 * Gson fills the id and text of one question from "question_id" and "question_name"; the id stays
 * a String, and a missing key gives null.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One dca question of a section.
 */
public class Dca_Question_List_Model {

    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("question_name")
    @Expose
    private String questionName;

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }
}
