/*
 * Gson maps each of the four snake_case keys to its field by reflection. Because there are no
 * setters, a row cannot be changed after parsing. Every value arrives as a String, and a key
 * missing from the row leaves its field null.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One question row of an emat action detail.
 */
public class Action_Emat_Detail_Root_Model {

    @SerializedName("question_name")
    @Expose
    private String questionName;
    @SerializedName("audit_id")
    @Expose
    private String auditId;
    @SerializedName("operator_name")
    @Expose
    private String operatorName;
    @SerializedName("question_remark")
    @Expose
    private String questionRemark;

    public String getQuestionName() {
        return questionName;
    }

    public String getAuditId() {
        return auditId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getQuestionRemark() {
        return questionRemark;
    }
}
