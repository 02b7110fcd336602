/*
 * Bundles a user id, a checksheet id and a list of PostRequestQuestions into one object. With
 * Gson's default naming it serializes to the keys user_id, checksheet_id and audit_json_array.
 */
package com.privitix.useatharidwar.model;

import java.util.ArrayList;

/**
 * No no-argument constructor is declared, so callers supply all three values at construction.
 */
public class insertAuditPostBody {

    private String user_id;
    private String checksheet_id;
    private ArrayList<PostRequestQuestions> audit_json_array;

    /**
     * Keeps the caller's list reference without copying it, so later additions to that list also
     * change this body. A null list is stored as null.
     */
    public insertAuditPostBody(String user_id, String checksheet_id, ArrayList<PostRequestQuestions> audit_json_array) {
        this.user_id = user_id;
        this.checksheet_id = checksheet_id;
        this.audit_json_array = audit_json_array;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getChecksheet_id() {
        return checksheet_id;
    }

    public void setChecksheet_id(String checksheet_id) {
        this.checksheet_id = checksheet_id;
    }

    public ArrayList<PostRequestQuestions> getAudit_json_array() {
        return audit_json_array;
    }

    public void setAudit_json_array(ArrayList<PostRequestQuestions> audit_json_array) {
        this.audit_json_array = audit_json_array;
    }
}
