/*
 * Bundles the values for one question: an identifier, its name, a score, a remark and a second int
 * range, all fixed at construction and readable or replaceable through accessors. No field has
 * @SerializedName, so a reflection-based serializer such as Gson would use the snake_case field
 * names themselves as keys, and renaming a field would change that output.
 */
package com.privitix.useatharidwar.model;

public class PostRequestQuestions {

    private String question_id;
    private String question_name;
    private int audit_range_score;
    private String task_remark;
    private int audit_notok_range;
    
        /**
         * This is the only constructor and it takes all five values, so there is no no-argument
         * form and every instance starts with each field set by the caller.
         */
        public PostRequestQuestions(String question_id, String question_name, int audit_range_score,String task_remark,
                                    int audit_notok_range) {
            this.question_id = question_id;
            this.question_name =question_name;
            this.audit_range_score = audit_range_score;
            this.task_remark=task_remark;
            this.audit_notok_range=audit_notok_range;
        }

        public String getQuestion_name() {
            return question_name;
        }

        public void setQuestion_name(String question_name) {
            this.question_name = question_name;
        }

    public int getAudit_notok_range() {
        return audit_notok_range;
    }

    public void setAudit_notok_range(int audit_notok_range) {
        this.audit_notok_range = audit_notok_range;
    }

        public String getTask_remark() {
            return task_remark;
        }

        public void setTask_remark(String task_remark) {
            this.task_remark = task_remark;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

    /**
     * A second accessor pair for the same question_name field as getQuestion_name and
     * setQuestion_name, so both pairs read and write one shared value.
     */
    public String getQuestionName() {
        return question_name;
    }

    public void setQuestionName(String question_name) {
        this.question_name = question_name;
    }

    public int getAudit_range_score() {
            return audit_range_score;
        }

        public void setAudit_range_score(int audit_range_score) {
            this.audit_range_score = audit_range_score;
        }

    @Override
    public String toString() {
        return "PostRequestQuestions{" +
                "question_id='" + question_id + '\'' +
                ", question_name='" + question_name + '\'' +
                ", audit_range_score=" + audit_range_score +
                ", task_remark='" + task_remark + '\'' +
                ", audit_notok_range=" + audit_notok_range +
                '}';
    }
}
