// Stand-in for the app's REST server (which cannot be had): DCA (deep compliance audit).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The DCA endpoints (the plant, location and safety lists the DCA screens load: AppTabApi). A "dcas"
 * record holds an audit: per-question values joined with "####" in question_id, dca_que (Ok or
 * the reason) and dca_answer_ok (Ok or Not Ok), the place, description and photo URL, plus
 * action_status ("" until actions are set, "Pending", "Approved" once every task is done),
 * Approver1/Approver2 (user ids; answered as names), approve_status (Approved/Rejected) and
 * approver_review (good/bad). A "dca_actions" record is the action on one Not Ok question, a
 * task for its action_responsibility_id; task_remark and task_complete_date are "Pending" until
 * the task is done.
 */
public final class DcaApi {

    private static final String SEP = "####";
    private static final String PENDING = "Pending";

    private DcaApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "module/list", DcaApi::modules);
        s.route("GET", "section/list", DcaApi::sections);
        s.route("POST", "dca/insert", DcaApi::insert);
        s.route("GET", "dca/list", r -> list(r, r.store().where("dcas", "user_id", r.query("user_id"))));
        s.route("GET", "dca/action_list", DcaApi::actionList);
        s.route("GET", "dca/action_detail", DcaApi::actionDetail);
        s.route("POST", "dca/action_submit", DcaApi::actionSubmit);
        s.route("POST", "dca/approver/insert", DcaApi::approverInsert);
        s.route("GET", "dca/task_list", DcaApi::taskList);
        s.route("GET", "dca/task_detail", r -> taskDetail(r, r.query("user_id")));
        s.route("POST", "dca/task_submit", DcaApi::taskSubmit);
        s.route("GET", "dca/approver/approver_reviewer_detail", r -> taskDetail(r, null));
        s.route("GET", "dca/approver/audit_list", DcaApi::approverList);
        s.route("POST", "dca/approver/action", DcaApi::approverAction);
        s.route("GET", "dca/reviewer/audit_list", DcaApi::reviewerList);
        s.route("POST", "dca/reviewer/action", DcaApi::reviewerAction);
    }

    /** The active DCA modules of the app. */
    private static JsonObject modules(Request r) {
        List<JsonObject> modules = new ArrayList<>();
        for (JsonObject module : r.store().where("modules", "module_type", "dca")) {
            if (Store.str(module, "status").equals("1") && Store.str(module, "app_id").equals(r.query("app_id")))
                modules.add(module);
        }
        return Json.ok(Json.array(modules, "module_id", "module_name"));
    }

    /** The module's sections, each with its questions (section_question). */
    private static JsonObject sections(Request r) {
        JsonArray root = new JsonArray();
        for (JsonObject section : r.store().where("sections", "module_id", r.query("module_id"))) {
            JsonObject entry = Json.pick(section, "section_id", "section_name");
            entry.add("section_question", Json.array(r.store().where("questions", "section_id",
                    Store.str(section, "section_id")), "question_id", "question_name"));
            root.add(entry);
        }
        return root.size() == 0 ? Json.error("No questions found") : Json.ok(root);
    }

    private static JsonObject insert(Request r) {
        JsonObject module = r.store().find("modules", "module_id", r.field("module_id"));
        String[] ids = r.field("question_id").split(SEP, -1);
        String[] answers = r.field("dca_answer_ok").split(SEP, -1);
        if (r.user() == null || module == null)
            return Json.error("Unknown user or module");
        if (r.field("question_id").isEmpty() || answers.length != ids.length || r.field("dca_que").split(SEP, -1).length != ids.length)
            return Json.error("Please answer all questions");
        if (r.field("dca_plant").isEmpty() || r.field("dca_location").isEmpty())
            return Json.error("Please select plant and location");
        JsonObject dca = new JsonObject();
        for (String key : new String[]{"user_id", "app_id", "module_id", "section_id", "question_id", "dca_que",
                "dca_answer_ok", "dca_plant", "dca_location", "dca_sub_location", "dca_description", "schedule_id"})
            dca.addProperty(key, r.field(key));
        dca.addProperty("dca_image", r.field("dca_image"));
        for (String key : new String[]{"dca_type", "action_status", "Approver1", "Approver2", "approve_status", "approver_review"})
            dca.addProperty(key, "");
        r.store().insert("dcas", "dca_id", dca);
        dca.addProperty("audit_id", "DCA-" + Store.str(dca, "dca_id"));
        JsonObject schedule = r.store().find("schedules", "schedule_id", r.field("schedule_id"));
        if (schedule != null && !r.field("schedule_id").isEmpty())
            schedule.addProperty("schedule_audit_status", "Completed");
        return Json.ok("DCA submitted successfully", null);
    }

    /** The user's audits that have a Not Ok answer, so need actions. */
    private static JsonObject actionList(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject dca : r.store().where("dcas", "user_id", r.query("user_id"))) {
            if (!notOk(dca).isEmpty())
                found.add(dca);
        }
        return list(r, found);
    }

    /** One row per Not Ok question of the user's audit, with its action once set. */
    private static JsonObject actionDetail(Request r) {
        JsonObject dca = own(r, r.query("dca_id"));
        if (dca == null)
            return Json.error("Audit not found");
        JsonArray root = new JsonArray();
        String[] remarks = Store.str(dca, "dca_que").split(SEP, -1);
        for (int i : notOk(dca)) {
            String questionId = Store.str(dca, "question_id").split(SEP, -1)[i];
            JsonObject entry = questionRow(r, dca, questionId, action(r, dca, questionId, null));
            entry.addProperty("question_remark", remarks[i]);
            root.add(entry);
        }
        return Json.ok(root);
    }

    /** Sets the action (and so the task of its responsibility) on each Not Ok question sent. */
    private static JsonObject actionSubmit(Request r) {
        JsonObject dca = own(r, r.field("dca_id"));
        if (dca == null)
            return Json.error("Audit not found");
        String[] questions = r.field("question_id_notok").split(SEP, -1);
        List<String> notOk = new ArrayList<>();
        for (int i : notOk(dca))
            notOk.add(Store.str(dca, "question_id").split(SEP, -1)[i]);
        for (int i = 0; i < questions.length; i++) {
            if (!notOk.contains(questions[i]))
                return Json.error("Question " + questions[i] + " needs no action");
            if (r.store().find("users", "user_id", at(r.field("action_responsibility_id"), i)) == null)
                return Json.error("Please select responsibility for every action");
        }
        r.store().list("dca_actions").removeAll(r.store().where("dca_actions", "dca_id", Store.str(dca, "dca_id")));
        for (int i = 0; i < questions.length; i++) {
            JsonObject action = new JsonObject();
            action.addProperty("dca_id", Store.str(dca, "dca_id"));
            action.addProperty("question_id", questions[i]);
            for (String key : new String[]{"action_responsibility_id", "action_target_date", "action_remark", "action_benifit", "priority"})
                action.addProperty(key, at(r.field(key), i));
            action.addProperty("action_status", PENDING);
            action.addProperty("task_remark", PENDING);
            action.addProperty("task_complete_date", PENDING);
            r.store().insert("dca_actions", "action_id", action);
        }
        dca.addProperty("action_status", PENDING);
        return Json.ok("Action submitted successfully", null);
    }

    private static JsonObject approverInsert(Request r) {
        JsonObject dca = own(r, r.field("dca_id"));
        if (dca == null)
            return Json.error("Audit not found");
        if (r.store().find("users", "user_id", r.field("Approver1")) == null)
            return Json.error("Please select Line Manager");
        dca.addProperty("Approver1", r.field("Approver1"));
        dca.addProperty("Approver2", r.field("Approver2"));
        return Json.ok("Approver added successfully", null);
    }

    /** One row per audit holding tasks of the user; Pending while one of them is. */
    private static JsonObject taskList(Request r) {
        Map<String, String> status = new LinkedHashMap<>();
        for (JsonObject action : r.store().where("dca_actions", "action_responsibility_id", r.query("user_id"))) {
            String dcaId = Store.str(action, "dca_id");
            if (!PENDING.equals(status.get(dcaId)))
                status.put(dcaId, Store.str(action, "action_status"));
        }
        JsonArray root = new JsonArray();
        for (Map.Entry<String, String> entry : status.entrySet()) {
            JsonObject row = row(r, r.store().find("dcas", "dca_id", entry.getKey()));
            row.addProperty("action_status", entry.getValue());
            root.add(row);
        }
        return Json.ok(root);
    }

    /** The audit's action rows, that responsibility's when one is given; an error status when there are none. */
    private static JsonObject taskDetail(Request r, String responsibility) {
        JsonObject dca = r.store().find("dcas", "dca_id", r.query("dca_id"));
        JsonArray root = new JsonArray();
        for (JsonObject action : dca == null ? new ArrayList<JsonObject>() : tasks(r, dca, responsibility))
            root.add(questionRow(r, dca, Store.str(action, "question_id"), action));
        return root.size() == 0 ? Json.error("Task not found") : Json.ok(root);
    }

    /** Closes the user's tasks of the questions sent with their remark and completion date. */
    private static JsonObject taskSubmit(Request r) {
        JsonObject dca = r.store().find("dcas", "dca_id", r.field("dca_id"));
        if (dca == null)
            return Json.error("Task not found");
        List<JsonObject> done = new ArrayList<>();
        for (String question : r.field("question_id").split(SEP, -1)) {
            JsonObject action = action(r, dca, question, r.field("user_id"));
            if (action == null)
                return Json.error("Task not found");
            done.add(action);
        }
        for (int i = 0; i < done.size(); i++) {
            done.get(i).addProperty("task_remark", at(r.field("task_remark"), i));
            done.get(i).addProperty("task_complete_date", at(r.field("task_complete_date"), i));
            done.get(i).addProperty("action_status", at(r.field("action_status"), i));
            done.get(i).addProperty("updated_at", Store.now());
        }
        String status = "Approved";
        for (JsonObject action : r.store().where("dca_actions", "dca_id", Store.str(dca, "dca_id"))) {
            if (Store.str(action, "action_status").equals(PENDING))
                status = PENDING;
        }
        dca.addProperty("action_status", status);
        return Json.ok("Task submitted successfully", null);
    }

    /** The audits whose line manager (Approver1) or Approver2 is the user. */
    private static JsonObject approverList(Request r) {
        if (r.user() == null)
            return Json.error("User not found");
        String userId = Store.str(r.user(), "user_id");
        List<JsonObject> found = new ArrayList<>(r.store().where("dcas", "Approver1", userId));
        found.addAll(r.store().where("dcas", "Approver2", userId));
        return list(r, found);
    }

    private static JsonObject approverAction(Request r) {
        JsonObject dca = r.store().find("dcas", "dca_id", r.field("dca_id"));
        String userId = r.field("user_id");
        if (dca == null || userId.isEmpty() || !(userId.equals(Store.str(dca, "Approver1")) || userId.equals(Store.str(dca, "Approver2"))))
            return Json.error("You are not the approver of this audit");
        String status = r.field("approve_status");
        if (!status.equals("approve") && !status.equals("reject"))
            return Json.error("Unknown approve status");
        dca.addProperty("approve_status", status.equals("approve") ? "Approved" : "Rejected");
        return Json.ok("Audit " + (status.equals("approve") ? "approved" : "rejected"), null);
    }

    /** For a safety user (the reviewers): the approved audits. */
    private static JsonObject reviewerList(Request r) {
        JsonObject user = r.user();
        boolean reviewer = user != null && Store.str(user, "user_role").equals("safety");
        return list(r, reviewer ? r.store().where("dcas", "approve_status", "Approved") : new ArrayList<JsonObject>());
    }

    private static JsonObject reviewerAction(Request r) {
        JsonObject dca = r.store().find("dcas", "dca_id", r.field("dca_id"));
        JsonObject user = r.user();
        if (dca == null || user == null || !Store.str(user, "user_role").equals("safety")
                || !Store.str(dca, "approve_status").equals("Approved"))
            return Json.error("You can not review this audit");
        String review = r.field("approver_review");
        if (!review.equals("good") && !review.equals("bad"))
            return Json.error("Unknown review");
        dca.addProperty("approver_review", review);
        return Json.ok("Review saved", null);
    }

    private static JsonObject list(Request r, List<JsonObject> dcas) {
        if (r.user() == null)
            return Json.error("User not found");
        JsonArray root = new JsonArray();
        for (JsonObject dca : dcas)
            root.add(row(r, dca));
        return Json.ok(root);
    }

    /** An audit as answered: with module_name, the auditor's name and the approvers' names. */
    private static JsonObject row(Request r, JsonObject dca) {
        JsonObject row = dca.deepCopy();
        JsonObject module = r.store().find("modules", "module_id", Store.str(dca, "module_id"));
        row.addProperty("module_name", module == null ? "" : Store.str(module, "module_name"));
        row.addProperty("name", name(r, Store.str(dca, "user_id")));
        row.addProperty("Approver1", name(r, Store.str(dca, "Approver1")));
        row.addProperty("Approver2", name(r, Store.str(dca, "Approver2")));
        return row;
    }

    /** An audit row for one question with that question's action fields ("" while none). */
    private static JsonObject questionRow(Request r, JsonObject dca, String questionId, JsonObject action) {
        JsonObject row = row(r, dca);
        JsonObject question = r.store().find("questions", "question_id", questionId);
        row.addProperty("question_id", questionId);
        row.addProperty("question_name", question == null ? "" : Store.str(question, "question_name"));
        for (String key : new String[]{"action_responsibility_id", "action_target_date", "action_remark", "action_benifit",
                "action_status", "priority", "task_remark", "task_complete_date"})
            row.addProperty(key, action == null ? "" : Store.str(action, key));
        row.addProperty("operator_name", "");
        return row;
    }

    private static String name(Request r, String userId) {
        JsonObject user = userId.isEmpty() ? null : r.store().find("users", "user_id", userId);
        return user == null ? "" : Store.str(user, "name");
    }

    /** The audit of that id when the asking user made it, else null. */
    private static JsonObject own(Request r, String dcaId) {
        JsonObject dca = r.store().find("dcas", "dca_id", dcaId);
        return dca != null && r.user() != null && Store.str(dca, "user_id").equals(Store.str(r.user(), "user_id")) ? dca : null;
    }

    /** Indexes of the Not Ok answers. */
    private static List<Integer> notOk(JsonObject dca) {
        List<Integer> found = new ArrayList<>();
        String[] answers = Store.str(dca, "dca_answer_ok").split(SEP, -1);
        for (int i = 0; i < answers.length; i++) {
            if (answers[i].equals("Not Ok"))
                found.add(i);
        }
        return found;
    }

    /** The action on the audit's question, of that responsibility when one is given. */
    private static JsonObject action(Request r, JsonObject dca, String questionId, String responsibility) {
        for (JsonObject action : tasks(r, dca, responsibility)) {
            if (Store.str(action, "question_id").equals(questionId))
                return action;
        }
        return null;
    }

    /** The audit's actions, of that responsibility when one is given. */
    private static List<JsonObject> tasks(Request r, JsonObject dca, String responsibility) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject action : r.store().where("dca_actions", "dca_id", Store.str(dca, "dca_id"))) {
            if (responsibility == null || Store.str(action, "action_responsibility_id").equals(responsibility))
                found.add(action);
        }
        return found;
    }

    /** The i-th of the "####"-joined values, "" when there are fewer. */
    private static String at(String joined, int i) {
        String[] values = joined.split(SEP, -1);
        return i < values.length ? values[i] : "";
    }
}
