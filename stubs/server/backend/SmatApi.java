// Stand-in for the app's REST server (which cannot be had): SMAT (safety management audit).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * smat/module, smat/question and the audit calls of smat/... (the user lists safety_list and
 * approver_list are in AppTabApi). An insert stores a "smat_audits" record {smat_id, user_id, module_id, line_id,
 * smat_type, smat_area, operator_name, smat_answer, question_id, Approver1, approve_status,
 * approver_review, ...} with the values joined by "####" as sent; each Not OK answer adds a
 * "smat_tasks" record {task_id, smat_id, question_id, user_id (the responsible user),
 * question_remark (its "$$" details), action_status "Pending", task_remark,
 * task_complete_date "Pending"}.
 */
public final class SmatApi {

    private static final String SEP = "####";

    private SmatApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "smat/module", SmatApi::modules);
        server.route("GET", "smat/question", SmatApi::questions);
        server.route("POST", "smat/insert", SmatApi::insert);
        server.route("GET", "smat/list", SmatApi::list);
        server.route("GET", "smat/action_list", SmatApi::actionList);
        server.route("GET", "smat/action_detail", SmatApi::actionDetail);
        server.route("GET", "smat/task_list", SmatApi::taskList);
        server.route("GET", "smat/task_detail", SmatApi::taskDetail);
        server.route("POST", "smat/task_submit", SmatApi::taskSubmit);
        server.route("GET", "smat/approver/audit_list", SmatApi::approverList);
        server.route("POST", "smat/approver/action", SmatApi::approverAction);
        server.route("GET", "smat/reviewer/audit_list", SmatApi::reviewerList);
        server.route("POST", "smat/reviewer/action", SmatApi::reviewerAction);
    }

    /**
     * The active smat modules, each with its lines under line_data.
     */
    private static JsonObject modules(Request request) {
        if (request.user() == null)
            return Json.error("User not found");
        JsonArray root = new JsonArray();
        for (JsonObject module : request.store().where("modules", "module_type", "smat")) {
            if (!Store.str(module, "status").equals("1"))
                continue;
            JsonObject entry = Json.pick(module, "module_id", "module_name", "app_id", "status");
            entry.add("line_data", Json.array(request.store().where("lines", "module_id", Store.str(module, "module_id")),
                    "line_id", "line_name", "module_id"));
            root.add(entry);
        }
        return Json.ok(root);
    }

    private static JsonObject questions(Request request) {
        if (request.user() == null)
            return Json.error("User not found");
        JsonObject line = request.store().find("lines", "line_id", request.query("line_id"));
        if (line == null)
            return Json.error("Line not found");
        JsonObject module = request.store().find("modules", "module_id", Store.str(line, "module_id"));
        JsonArray root = new JsonArray();
        for (JsonObject question : request.store().where("questions", "line_id", Store.str(line, "line_id"))) {
            JsonObject entry = Json.pick(question, "question_id", "module_id", "line_id", "question_name",
                    "smat_area", "question_image", "created_at");
            entry.addProperty("module_name", module == null ? "" : Store.str(module, "module_name"));
            entry.addProperty("line_name", Store.str(line, "line_name"));
            root.add(entry);
        }
        return Json.ok(root);
    }

    /**
     * Stores the audit: one smat_answer item per question_id; the Not OK items line up with
     * question_id_notok, action_responsibility_id and action_target_date, and each makes a task
     * for its responsible user. Approver1 (the line manager) must be a user.
     */
    private static JsonObject insert(Request request) {
        Store store = request.store();
        JsonObject user = request.user();
        if (user == null)
            return Json.error("User not found");
        JsonObject line = store.find("lines", "line_id", request.field("line_id"));
        if (line == null || !Store.str(line, "module_id").equals(request.field("module_id")))
            return Json.error("Please select a module and line");
        String[] answers = split(request.field("smat_answer"));
        String[] questionIds = split(request.field("question_id"));
        if (request.field("smat_answer").isEmpty() || answers.length != questionIds.length)
            return Json.error("Please answer every question");
        String[] notOkIds = split(request.field("question_id_notok"));
        String[] responsible = split(request.field("action_responsibility_id"));
        String[] targetDates = split(request.field("action_target_date"));
        List<String> remarks = new ArrayList<>();
        for (String answer : answers) {
            if (answer.contains("$$"))
                remarks.add(answer);
        }
        int notOk = request.field("question_id_notok").isEmpty() ? 0 : notOkIds.length;
        if (notOk != remarks.size() || responsible.length < notOk || targetDates.length < notOk)
            return Json.error("Please fill the details of every Not OK answer");
        for (int i = 0; i < notOk; i++) {
            if (store.find("users", "user_id", responsible[i]) == null)
                return Json.error("Please select the responsibility of every Not OK answer");
        }
        if (store.find("users", "user_id", request.field("Approver1")) == null)
            return Json.error("Select Line Manager");

        JsonObject audit = new JsonObject();
        for (String key : new String[]{"user_id", "app_id", "smat_type", "smat_description", "smat_area",
                "operator_name", "smat_answer", "question_id", "module_id", "line_id", "action_remark",
                "action_target_date", "action_responsibility_id", "question_id_notok", "action_status",
                "action_benifit", "priority", "Approver1", "Approver2", "schedule_id"})
            audit.addProperty(key, request.field(key));
        audit.addProperty("approve_status", "");
        audit.addProperty("approver_review", "");
        store.insert("smat_audits", "smat_id", audit);
        audit.addProperty("audit_id", "SMAT-" + Store.str(audit, "smat_id"));
        for (int i = 0; i < notOk; i++) {
            JsonObject task = new JsonObject();
            task.addProperty("smat_id", Store.str(audit, "smat_id"));
            task.addProperty("question_id", notOkIds[i]);
            task.addProperty("user_id", responsible[i]);
            task.addProperty("question_remark", remarks.get(i));
            task.addProperty("action_target_date", targetDates[i]);
            task.addProperty("action_status", "Pending");
            task.addProperty("task_remark", "");
            task.addProperty("task_complete_date", "Pending");
            store.insert("smat_tasks", "task_id", task);
        }
        JsonObject schedule = store.find("schedules", "schedule_id", request.field("schedule_id"));
        if (schedule != null && Store.str(schedule, "user_id").equals(Store.str(user, "user_id")))
            schedule.addProperty("schedule_audit_status", "Completed");
        return Json.status("success", "SMAT audit submitted successfully");
    }

    /**
     * The user's own audits.
     */
    private static JsonObject list(Request request) {
        if (request.user() == null)
            return Json.error("User not found");
        return Json.ok(rows(request, request.store().where("smat_audits", "user_id", request.query("user_id")), null));
    }

    /**
     * The user's own audits with Not OK answers; action_status is "Pending" while one of their
     * tasks is open.
     */
    private static JsonObject actionList(Request request) {
        if (request.user() == null)
            return Json.error("User not found");
        List<JsonObject> audits = new ArrayList<>();
        for (JsonObject audit : request.store().where("smat_audits", "user_id", request.query("user_id"))) {
            if (!tasks(request, audit, null).isEmpty())
                audits.add(audit);
        }
        return Json.ok(rows(request, audits, null));
    }

    /**
     * The Not OK answers of one of the user's audits.
     */
    private static JsonObject actionDetail(Request request) {
        JsonObject audit = request.store().find("smat_audits", "smat_id", request.query("smat_id"));
        if (audit == null || !Store.str(audit, "user_id").equals(request.query("user_id")))
            return Json.error("Audit not found");
        return Json.ok(details(request, audit, tasks(request, audit, null)));
    }

    /**
     * The audits holding tasks for the user; action_status is "Pending" while one is open.
     */
    private static JsonObject taskList(Request request) {
        String userId = request.query("user_id");
        if (request.user() == null)
            return Json.error("User not found");
        List<JsonObject> audits = new ArrayList<>();
        for (JsonObject audit : request.store().list("smat_audits")) {
            if (!tasks(request, audit, userId).isEmpty())
                audits.add(audit);
        }
        return Json.ok(rows(request, audits, userId));
    }

    private static JsonObject taskDetail(Request request) {
        JsonObject audit = request.store().find("smat_audits", "smat_id", request.query("smat_id"));
        List<JsonObject> tasks = audit == null ? new ArrayList<JsonObject>() : tasks(request, audit, request.query("user_id"));
        if (tasks.isEmpty())
            return Json.error("Task not found");
        return Json.ok(details(request, audit, tasks));
    }

    /**
     * Closes the user's tasks of the audit: task_remark, action_status and task_complete_date
     * per question_id, all joined by "####"; every remark is required.
     */
    private static JsonObject taskSubmit(Request request) {
        JsonObject audit = request.store().find("smat_audits", "smat_id", request.field("smat_id"));
        String[] questionIds = split(request.field("question_id"));
        String[] remarks = split(request.field("task_remark"));
        String[] statuses = split(request.field("action_status"));
        String[] dates = split(request.field("task_complete_date"));
        List<JsonObject> found = new ArrayList<>();
        for (String questionId : questionIds) {
            for (JsonObject task : audit == null ? new ArrayList<JsonObject>() : tasks(request, audit, request.field("user_id"))) {
                if (Store.str(task, "question_id").equals(questionId))
                    found.add(task);
            }
        }
        if (found.isEmpty() || found.size() != questionIds.length)
            return Json.error("Task not found");
        if (remarks.length != found.size() || statuses.length != found.size())
            return Json.error("Please input all task remark values");
        for (int i = 0; i < found.size(); i++) {
            if (remarks[i].trim().isEmpty())
                return Json.error("Please input all task remark values");
        }
        for (int i = 0; i < found.size(); i++) {
            found.get(i).addProperty("task_remark", remarks[i]);
            found.get(i).addProperty("action_status", statuses[i]);
            found.get(i).addProperty("task_complete_date", i < dates.length ? dates[i] : "");
            found.get(i).addProperty("updated_at", Store.now());
        }
        return Json.status("success", "Task submitted successfully");
    }

    /**
     * The audits whose line manager (Approver1) is the user.
     */
    private static JsonObject approverList(Request request) {
        if (request.user() == null)
            return Json.error("User not found");
        return Json.ok(rows(request, request.store().where("smat_audits", "Approver1", request.query("user_id")), null));
    }

    /**
     * approve_status "approve" or "reject" by the audit's line manager, once.
     */
    private static JsonObject approverAction(Request request) {
        JsonObject audit = request.store().find("smat_audits", "smat_id", request.field("smat_id"));
        if (audit == null || !Store.str(audit, "Approver1").equals(request.field("user_id")))
            return Json.error("Audit not found");
        if (!Store.str(audit, "approve_status").isEmpty())
            return Json.error("This audit is already " + Store.str(audit, "approve_status").toLowerCase());
        String action = request.field("approve_status");
        if (!action.equals("approve") && !action.equals("reject"))
            return Json.error("Unknown action");
        audit.addProperty("approve_status", action.equals("approve") ? "Approved" : "Rejected");
        audit.addProperty("updated_at", Store.now());
        return Json.status("success", "Audit " + audit.get("approve_status").getAsString().toLowerCase());
    }

    /**
     * For a safety user: the audits the line manager has acted on.
     */
    private static JsonObject reviewerList(Request request) {
        JsonObject user = request.user();
        if (user == null)
            return Json.error("User not found");
        List<JsonObject> audits = new ArrayList<>();
        for (JsonObject audit : request.store().list("smat_audits")) {
            if (isReviewer(user) && !Store.str(audit, "approve_status").isEmpty())
                audits.add(audit);
        }
        return Json.ok(rows(request, audits, null));
    }

    /**
     * approver_review "good" or "bad" by a safety user, once the line manager has acted.
     */
    private static JsonObject reviewerAction(Request request) {
        JsonObject user = request.user();
        JsonObject audit = request.store().find("smat_audits", "smat_id", request.field("smat_id"));
        if (user == null || !isReviewer(user) || audit == null || Store.str(audit, "approve_status").isEmpty())
            return Json.error("Audit not found");
        if (!Store.str(audit, "approver_review").isEmpty())
            return Json.error("This audit is already reviewed");
        String review = request.field("approver_review");
        if (!review.equals("good") && !review.equals("bad"))
            return Json.error("Unknown review");
        audit.addProperty("approver_review", review);
        audit.addProperty("updated_at", Store.now());
        return Json.status("success", "Review saved");
    }

    private static boolean isReviewer(JsonObject user) {
        return Store.str(user, "user_role").equals("safety");
    }

    /**
     * The tasks of an audit, of one user when userId is not null.
     */
    private static List<JsonObject> tasks(Request request, JsonObject audit, String userId) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject task : request.store().where("smat_tasks", "smat_id", Store.str(audit, "smat_id"))) {
            if (userId == null || Store.str(task, "user_id").equals(userId))
                tasks.add(task);
        }
        return tasks;
    }

    /**
     * List rows: the audit with the auditor's name, the module name and, for the action and
     * task lists, action_status "Pending" while a task (of taskUserId, else any) is open, else
     * "Approved".
     */
    private static JsonArray rows(Request request, List<JsonObject> audits, String taskUserId) {
        JsonArray rows = new JsonArray();
        for (JsonObject audit : audits) {
            JsonObject row = audit.deepCopy();
            JsonObject auditor = request.store().find("users", "user_id", Store.str(audit, "user_id"));
            JsonObject module = request.store().find("modules", "module_id", Store.str(audit, "module_id"));
            row.addProperty("name", auditor == null ? "" : Store.str(auditor, "name"));
            row.addProperty("module_name", module == null ? "" : Store.str(module, "module_name"));
            row.addProperty("Approver1", name(request, Store.str(audit, "Approver1")));
            row.addProperty("Approver2", name(request, Store.str(audit, "Approver2")));
            String status = "Approved";
            for (JsonObject task : tasks(request, audit, taskUserId)) {
                if (Store.str(task, "action_status").equals("Pending"))
                    status = "Pending";
            }
            row.addProperty("action_status", status);
            rows.add(row);
        }
        return rows;
    }

    private static String name(Request request, String userId) {
        JsonObject user = request.store().find("users", "user_id", userId);
        return user == null ? "" : Store.str(user, "name");
    }

    /**
     * Detail rows, one per task: the question and the audit's area and operator at its place.
     */
    private static JsonArray details(Request request, JsonObject audit, List<JsonObject> tasks) {
        List<String> questionIds = Arrays.asList(split(Store.str(audit, "question_id")));
        String[] areas = split(Store.str(audit, "smat_area"));
        String[] operators = split(Store.str(audit, "operator_name"));
        JsonArray rows = new JsonArray();
        for (JsonObject task : tasks) {
            int at = questionIds.indexOf(Store.str(task, "question_id"));
            JsonObject question = request.store().find("questions", "question_id", Store.str(task, "question_id"));
            JsonObject row = Json.pick(audit, "smat_id", "audit_id", "user_id", "module_id", "line_id");
            row.add("question_id", task.get("question_id"));
            row.addProperty("question_name", question == null ? "" : Store.str(question, "question_name"));
            row.addProperty("smat_area", at >= 0 && at < areas.length ? areas[at] : "");
            row.addProperty("operator_name", at >= 0 && at < operators.length ? operators[at] : "");
            row.addProperty("action_responsibility_id", Store.str(task, "user_id"));
            for (String key : new String[]{"question_remark", "action_target_date", "action_status", "task_remark", "task_complete_date"})
                row.add(key, task.get(key));
            rows.add(row);
        }
        return rows;
    }

    private static String[] split(String joined) {
        return joined.split(SEP, -1);
    }
}
