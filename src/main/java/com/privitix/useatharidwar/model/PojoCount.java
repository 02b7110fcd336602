/*
 * Holds a set of counts read from a JSON object, grouped under three prefixes (dca, smat, emat)
 * plus two unprefixed totals, each kept as a String exactly as received. Gson fills each field
 * from the key named in its @SerializedName, and callers read the values back through the getters.
 * Nothing here parses, sums or checks the values, so any numeric use has to convert the text
 * itself and handle null or non-numeric input.
 */
package com.privitix.useatharidwar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson builds instances through the implicit no-argument one,
 * and any key missing from the response leaves its field null rather than zero.
 */
public class PojoCount {

    @SerializedName("dca_total_audit")
    @Expose
    private String dcaTotalAudit;
    @SerializedName("dca_total_action")
    @Expose
    private String dcaTotalAction;
    @SerializedName("dca_total_task")
    @Expose
    private String dcaTotalTask;
    @SerializedName("dca_total_approve")
    @Expose
    private String dcaTotalApprove;
    @SerializedName("dca_total_review")
    @Expose
    private String dcaTotalReview;
     @SerializedName("smat_total_audit")
    @Expose
    private String smatTotalAudit;
     @SerializedName("smat_total_action")
    @Expose
    private String smatTotalAction;
     @SerializedName("smat_total_task")
    @Expose
    private String smatTotalTask;
     @SerializedName("smat_total_approve")
    @Expose
    private String smatTotalApprove;
     @SerializedName("smat_total_review")
    @Expose
    private String smatTotalReview;
    @SerializedName("emat_total_audit")
    @Expose
    private String ematTotalAudit;
    @SerializedName("emat_total_action")
    @Expose
    private String ematTotalAction;
    @SerializedName("emat_total_task")
    @Expose
    private String ematTotalTask;
    @SerializedName("emat_total_approve")
    @Expose
    private String ematTotalApprove;
    @SerializedName("emat_total_review")
    @Expose
    private String ematTotalReview;
    /**
     * These two keys carry no dca, smat or emat prefix, and the class does not derive them from
     * the prefixed approve and review fields, so nothing ties their values to any sum of those.
     */
    @SerializedName("total_approve")
    @Expose
    private String totalApprove;
    @SerializedName("total_review")
    @Expose
    private String totalReview;



    /**
     * Getters return the raw String, which is null when the key was absent and otherwise whatever
     * text was sent, for example "12" rather than the number 12.
     */
    public String getDcaTotalAudit() {
        return dcaTotalAudit;
    }

    /**
     * Setters replace the stored text without validation, so a value set here is what Gson would
     * write back out under the same key.
     */
    public void setDcaTotalAudit(String dcaTotalAudit) {
        this.dcaTotalAudit = dcaTotalAudit;
    }

    public String getDcaTotalAction() {
        return dcaTotalAction;
    }

    public void setDcaTotalAction(String dcaTotalAction) {
        this.dcaTotalAction = dcaTotalAction;
    }

    public String getDcaTotalTask() {
        return dcaTotalTask;
    }

    public void setDcaTotalTask(String dcaTotalTask) {
        this.dcaTotalTask = dcaTotalTask;
    }

    public String getDcaTotalApprove() {
        return dcaTotalApprove;
    }

    public void setDcaTotalApprove(String dcaTotalApprove) {
        this.dcaTotalApprove = dcaTotalApprove;
    }

    public String getDcaTotalReview() {
        return dcaTotalReview;
    }

    public void setDcaTotalReview(String dcaTotalReview) {
        this.dcaTotalReview = dcaTotalReview;
    }

    public String getSmatTotalAudit() {
        return smatTotalAudit;
    }

    public void setSmatTotalAudit(String smatTotalAudit) {
        this.smatTotalAudit = smatTotalAudit;
    }

    public String getSmatTotalAction() {
        return smatTotalAction;
    }

    public void setSmatTotalAction(String smatTotalAction) {
        this.smatTotalAction = smatTotalAction;
    }

    public String getSmatTotalTask() {
        return smatTotalTask;
    }

    public void setSmatTotalTask(String smatTotalTask) {
        this.smatTotalTask = smatTotalTask;
    }

    public String getSmatTotalApprove() {
        return smatTotalApprove;
    }

    public void setSmatTotalApprove(String smatTotalApprove) {
        this.smatTotalApprove = smatTotalApprove;
    }

    public String getSmatTotalReview() {
        return smatTotalReview;
    }

    public void setSmatTotalReview(String smatTotalReview) {
        this.smatTotalReview = smatTotalReview;
    }

    public String getEmatTotalAudit() {
        return ematTotalAudit;
    }

    public void setEmatTotalAudit(String ematTotalAudit) {
        this.ematTotalAudit = ematTotalAudit;
    }

    public String getEmatTotalAction() {
        return ematTotalAction;
    }

    public void setEmatTotalAction(String ematTotalAction) {
        this.ematTotalAction = ematTotalAction;
    }

    public String getEmatTotalTask() {
        return ematTotalTask;
    }

    public void setEmatTotalTask(String ematTotalTask) {
        this.ematTotalTask = ematTotalTask;
    }

    public String getEmatTotalApprove() {
        return ematTotalApprove;
    }

    public void setEmatTotalApprove(String ematTotalApprove) {
        this.ematTotalApprove = ematTotalApprove;
    }

    public String getEmatTotalReview() {
        return ematTotalReview;
    }

    public void setEmatTotalReview(String ematTotalReview) {
        this.ematTotalReview = ematTotalReview;
    }

    public String getTotalApprove() {
        return totalApprove;
    }

    public void setTotalApprove(String totalApprove) {
        this.totalApprove = totalApprove;
    }

    public String getTotalReview() {
        return totalReview;
    }

    public void setTotalReview(String totalReview) {
        this.totalReview = totalReview;
    }

}
