// Stand-in for the app's REST server (which cannot be had): EMAT (environment management audit).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * emat/* endpoints. An "emat_audits" record keeps the insert's fields as sent (lists joined with
 * "####", one entry per tab), plus audit_id, approve_status ("", Approved, Rejected) and
 * approver_review ("", good, bad). Each tab with findings makes an "emat_tasks" record {task_id,
 * emat_id, tab_id, user_id (the responsible user), action_target_date, action_status (Pending,
 * then what the task submit sends), task_remark, task_complete_date ("Pending" until done)}.
 * The line manager (Approver1) approves or rejects; a user with role "safety" reviews approved
 * audits.
 */
public final class EmatApi {

    private static final String SEP = "####";

    private EmatApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "emat/module", EmatApi::modules);
        s.route("GET", "emat/question", EmatApi::questions);
        s.route("POST", "emat/insert", EmatApi::insert);
        s.route("GET", "emat/list", r -> list(r, "list"));
        s.route("GET", "emat/action_list", r -> list(r, "action"));
        s.route("GET", "emat/task_list", r -> list(r, "task"));
        s.route("GET", "emat/approver/audit_list", r -> list(r, "approver"));
        s.route("GET", "emat/reviewer/audit_list", r -> list(r, "reviewer"));
        s.route("GET", "emat/action_detail", r -> detail(r, false));
        s.route("GET", "emat/task_detail", r -> detail(r, true));
        s.route("POST", "emat/task_submit", EmatApi::taskSubmit);
        s.route("POST", "emat/approver/action", EmatApi::approverAction);
        s.route("POST", "emat/reviewer/action", EmatApi::reviewerAction);
    }

    /** The emat modules, each with its lines under line_data. */
    private static JsonObject modules(Request r) {
        if (r.user() == null)
            return Json.error("User not found");
        JsonArray root = new JsonArray();
        for (JsonObject module : r.store().where("modules", "module_type", "emat")) {
            JsonObject item = Json.pick(module, "module_id", "module_name", "app_id", "status");
            item.add("line_data", Json.array(r.store().where("lines", "module_id", Store.str(module, "module_id")),
                    "line_id", "line_name", "module_id"));
            root.add(item);
        }
        return Json.ok(root);
    }

    /** The tabs holding questions of the line, in tab order, each with its question_list. */
    private static JsonObject questions(Request r) {
        if (r.user() == null)
            return Json.error("User not found");
        return Json.ok(tabs(r.store(), r.query("line_id")));
    }

    private static JsonArray tabs(Store store, String lineId) {
        JsonArray root = new JsonArray();
        for (JsonObject tab : store.list("tabs")) {
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject q : store.where("questions", "line_id", lineId)) {
                if (Store.str(q, "tab_id").equals(Store.str(tab, "tab_id")))
                    questions.add(q);
            }
            if (questions.isEmpty())
                continue;
            JsonObject item = Json.pick(tab, "tab_id", "tab_name", "tab_image");
            item.add("question_list", Json.array(questions,
                    "tab_id", "question_id", "line_id", "module_id", "question_name", "created_at"));
            root.add(item);
        }
        return root;
    }

    private static final String[] FIELDS = {"user_id", "app_id", "emat_type", "emat_description", "emat_area",
            "operator_name", "emat_answer", "question_id", "module_id", "line_id", "action_remark",
            "action_target_date", "action_responsibility_id", "question_id_notok", "tab_id", "action_status",
            "action_benifit", "priority", "Approver1", "Approver2", "schedule_id"};

    /**
     * Stores the audit and a task per tab with findings for its responsible user; marks the
     * schedule entry done.
     */
    private static JsonObject insert(Request r) {
        Store store = r.store();
        if (r.user() == null)
            return Json.error("User not found");
        String lineId = r.field("line_id");
        if (store.find("lines", "line_id", lineId) == null)
            return Json.error("Line not found");
        if (r.field("Approver1").isEmpty() || store.find("users", "user_id", r.field("Approver1")) == null)
            return Json.error("Please select the line manager");
        String[] answers = split(r.field("emat_answer"));
        if (answers.length != tabs(store, lineId).size())
            return Json.error("Please answer every tab");
        String[] notOk = split(r.field("question_id_notok"));
        String[] users = split(r.field("action_responsibility_id"));
        String[] dates = split(r.field("action_target_date"));
        for (int i = 0; i < notOk.length; i++) {
            if (store.find("users", "user_id", at(users, i)) == null)
                return Json.error("Please select the responsibility for every finding");
        }
        JsonObject audit = new JsonObject();
        for (String field : FIELDS)
            audit.addProperty(field, r.field(field));
        audit.addProperty("approve_status", "");
        audit.addProperty("approver_review", "");
        store.insert("emat_audits", "emat_id", audit);
        audit.addProperty("audit_id", "EMAT-" + Store.str(audit, "emat_id"));
        for (int i = 0; i < notOk.length; i++) {
            JsonObject task = new JsonObject();
            task.addProperty("emat_id", Store.str(audit, "emat_id"));
            task.addProperty("tab_id", notOk[i]);
            task.addProperty("user_id", users[i]);
            task.addProperty("action_target_date", at(dates, i));
            task.addProperty("action_status", "Pending");
            task.addProperty("task_remark", "");
            task.addProperty("task_complete_date", "Pending");
            store.insert("emat_tasks", "task_id", task);
        }
        JsonObject schedule = store.find("schedules", "schedule_id", r.field("schedule_id"));
        if (schedule != null)
            schedule.addProperty("schedule_audit_status", "Completed");
        return Json.ok("Audit submitted successfully", null);
    }

    /**
     * list: the user's audits; action: the user's audits with findings; task: audits with a task
     * of the user; approver: audits naming the user as line manager; reviewer: approved audits,
     * for a user with role safety. action_status: Pending while a task (of the user, for task) is
     * pending.
     */
    private static JsonObject list(Request r, String which) {
        JsonObject user = r.user();
        if (user == null)
            return Json.error("User not found");
        String userId = Store.str(user, "user_id");
        JsonArray root = new JsonArray();
        for (JsonObject audit : r.store().list("emat_audits")) {
            List<JsonObject> tasks = r.store().where("emat_tasks", "emat_id", Store.str(audit, "emat_id"));
            if (which.equals("task")) {
                tasks = new ArrayList<>(tasks);
                tasks.removeIf(t -> !Store.str(t, "user_id").equals(userId));
            }
            boolean shown;
            if (which.equals("approver"))
                shown = Store.str(audit, "Approver1").equals(userId);
            else if (which.equals("reviewer"))
                shown = Store.str(user, "user_role").equals("safety") && Store.str(audit, "approve_status").equals("Approved");
            else if (which.equals("task"))
                shown = !tasks.isEmpty();
            else
                shown = Store.str(audit, "user_id").equals(userId) && (which.equals("list") || !tasks.isEmpty());
            if (!shown)
                continue;
            JsonObject row = audit.deepCopy();
            String status = tasks.isEmpty() ? "" : "Approved";
            for (JsonObject task : tasks) {
                if (Store.str(task, "action_status").equals("Pending"))
                    status = "Pending";
            }
            row.addProperty("action_status", status);
            row.addProperty("name", name(r.store(), Store.str(audit, "user_id")));
            row.addProperty("Approver1", name(r.store(), Store.str(audit, "Approver1")));
            row.addProperty("Approver2", name(r.store(), Store.str(audit, "Approver2")));
            JsonObject module = r.store().find("modules", "module_id", Store.str(audit, "module_id"));
            row.addProperty("module_name", module == null ? "" : Store.str(module, "module_name"));
            root.add(row);
        }
        return Json.ok(root);
    }

    /**
     * One row per tab of the audit (action detail), or per task of the user on it (task detail):
     * tab name, audit id, the tab's operator name and answer, and for tasks the task's fields.
     */
    private static JsonObject detail(Request r, boolean tasksOnly) {
        JsonObject user = r.user();
        JsonObject audit = r.store().find("emat_audits", "emat_id", r.query("emat_id"));
        if (user == null || audit == null)
            return Json.error("Audit not found");
        String[] tabIds = split(Store.str(audit, "tab_id"));
        String[] operators = split(Store.str(audit, "operator_name"));
        String[] answers = split(Store.str(audit, "emat_answer"));
        JsonArray root = new JsonArray();
        for (int i = 0; i < tabIds.length; i++) {
            JsonObject tab = r.store().find("tabs", "tab_id", tabIds[i]);
            JsonObject row = new JsonObject();
            row.addProperty("tab_id", tabIds[i]);
            row.addProperty("question_id", tabIds[i]);
            row.addProperty("question_name", tab == null ? "" : Store.str(tab, "tab_name"));
            row.addProperty("audit_id", Store.str(audit, "audit_id"));
            row.addProperty("operator_name", at(operators, i));
            row.addProperty("question_remark", at(answers, i));
            if (tasksOnly) {
                JsonObject task = task(r.store(), audit, tabIds[i], Store.str(user, "user_id"));
                if (task == null)
                    continue;
                row.addProperty("task_remark", Store.str(task, "task_remark"));
                row.addProperty("task_complete_date", Store.str(task, "task_complete_date"));
            }
            root.add(row);
        }
        return Json.ok(root);
    }

    /** Closes the user's tasks of the audit named by question_id (tab ids), with remark and date. */
    private static JsonObject taskSubmit(Request r) {
        JsonObject user = r.user();
        JsonObject audit = r.store().find("emat_audits", "emat_id", r.field("emat_id"));
        if (user == null || audit == null)
            return Json.error("Audit not found");
        String[] tabIds = split(r.field("question_id"));
        String[] remarks = split(r.field("task_remark"));
        String[] statuses = split(r.field("action_status"));
        String[] dates = split(r.field("task_complete_date"));
        List<JsonObject> tasks = new ArrayList<>();
        for (String tabId : tabIds) {
            JsonObject task = task(r.store(), audit, tabId, Store.str(user, "user_id"));
            if (task == null)
                return Json.error("No task of yours on this audit");
            tasks.add(task);
        }
        for (int i = 0; i < tasks.size(); i++) {
            if (at(remarks, i).isEmpty() || at(dates, i).isEmpty())
                return Json.error("Please enter the remark and completion date of every task");
        }
        for (int i = 0; i < tasks.size(); i++) {
            tasks.get(i).addProperty("task_remark", remarks[i]);
            tasks.get(i).addProperty("task_complete_date", dates[i]);
            tasks.get(i).addProperty("action_status", at(statuses, i));
        }
        return Json.ok("Task submitted successfully", null);
    }

    private static JsonObject approverAction(Request r) {
        JsonObject audit = r.store().find("emat_audits", "emat_id", r.field("emat_id"));
        String status = r.field("approve_status");
        if (audit == null || !Store.str(audit, "Approver1").equals(r.field("user_id")))
            return Json.error("This audit is not waiting for your approval");
        if (!Store.str(audit, "approve_status").isEmpty())
            return Json.error("This audit is already " + Store.str(audit, "approve_status"));
        if (!status.equals("approve") && !status.equals("reject"))
            return Json.error("Unknown approve status");
        audit.addProperty("approve_status", status.equals("approve") ? "Approved" : "Rejected");
        audit.addProperty("updated_at", Store.now());
        return Json.ok("Audit " + Store.str(audit, "approve_status"), null);
    }

    private static JsonObject reviewerAction(Request r) {
        JsonObject user = r.user();
        JsonObject audit = r.store().find("emat_audits", "emat_id", r.field("emat_id"));
        String review = r.field("approver_review");
        if (user == null || audit == null || !Store.str(user, "user_role").equals("safety")
                || !Store.str(audit, "approve_status").equals("Approved"))
            return Json.error("This audit is not waiting for your review");
        if (!Store.str(audit, "approver_review").isEmpty())
            return Json.error("This audit is already reviewed");
        if (!review.equals("good") && !review.equals("bad"))
            return Json.error("Unknown review");
        audit.addProperty("approver_review", review);
        audit.addProperty("updated_at", Store.now());
        return Json.ok("Review saved", null);
    }

    private static JsonObject task(Store store, JsonObject audit, String tabId, String userId) {
        for (JsonObject task : store.where("emat_tasks", "emat_id", Store.str(audit, "emat_id"))) {
            if (Store.str(task, "tab_id").equals(tabId) && Store.str(task, "user_id").equals(userId))
                return task;
        }
        return null;
    }

    private static String name(Store store, String userId) {
        JsonObject user = store.find("users", "user_id", userId);
        return user == null ? "" : Store.str(user, "name");
    }

    /** "a####b" → [a, b]; "" → []; empty entries kept. */
    private static String[] split(String joined) {
        return joined.isEmpty() ? new String[0] : joined.split(SEP, -1);
    }

    private static String at(String[] values, int i) {
        return i < values.length ? values[i] : "";
    }
}
