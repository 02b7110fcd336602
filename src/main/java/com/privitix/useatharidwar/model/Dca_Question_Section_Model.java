/*
 * Gson builds the section and, from its nested "section_question" array, the list of questions
 * under it, so one parse yields the whole tree. An absent key leaves its field null.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One section of a dca module with its questions. The name may be empty.
 */
public class Dca_Question_Section_Model {

    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("section_name")
    @Expose
    private String sectionName;
    @SerializedName("section_question")
    @Expose
    private List<Dca_Question_List_Model> sectionQuestion;

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public List<Dca_Question_List_Model> getSectionQuestion() {
        return sectionQuestion;
    }
}
