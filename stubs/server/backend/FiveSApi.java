// Stand-in for the app's REST server (which cannot be had): 5S audits.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Check sheets and their questions (seed) and the stored audits (plants and locations: AppTabApi):
 * an "audits5s" record per audit (audit_unique_id, user_id of the auditor, checksheet, plant,
 * location, task_responsibility_id, audit_avg_score, audit_notok_status, task_status, and the
 * task's task_action_remark and task_completion_date) and an "audit5s_answers" record per answer.
 * A score at or below the question's audit_notok_range is not OK: the audit then has a task,
 * "Pending" for the responsible user until that user answers it with a remark ("Completed").
 */
public final class FiveSApi {

    private FiveSApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "audit5S/checksheet/list", r -> Json.ok(Json.array(r.store().list("checksheets"))));
        server.route("GET", "audit5S/checksheet/question/list", r -> Json.ok(Json.array(r.store().where("checksheet_questions", "checksheet_id", r.query("checksheet_id")))));
        server.route("POST", "audit5S/audit/insert", FiveSApi::insert);
        server.route("GET", "audit5S/audit/list", r -> list(r, "user_id", false));
        server.route("GET", "audit5S/audit/taskBy_me/list", r -> list(r, "user_id", true));
        server.route("GET", "audit5S/audit/taskTo_me/list", r -> list(r, "task_responsibility_id", true));
        server.route("GET", "audit5S/audit/view", r -> view(r, "user_id"));
        server.route("GET", "audit5S/audit/taskBy_me/view", r -> view(r, "user_id"));
        server.route("GET", "audit5S/audit/taskTo_me/view", r -> view(r, "task_responsibility_id"));
        server.route("POST", "audit5S/audit/taskTo_me/insert", FiveSApi::taskInsert);
    }

    /** An error answer that still carries an empty Root list, which the screens read as is. */
    private static JsonObject fail(String message) {
        JsonObject answer = Json.error(message);
        answer.add("Root", new JsonArray());
        return answer;
    }

    private static JsonObject insert(Request r) {
        Store store = r.store();
        JsonObject user = r.user();
        JsonObject checksheet = store.find("checksheets", "id", r.field("checksheet_id"));
        JsonObject plant = store.find("plants", "plant_id", r.field("plant_id"));
        if (user == null)
            return Json.error("User not found");
        if (checksheet == null)
            return Json.error("Check sheet not found");
        if (plant == null)
            return Json.error("Please select Plant");
        if (store.find("users", "user_id", r.field("task_responsibility_id")) == null)
            return Json.error("Please select Task Responsibility");
        JsonArray answers = JsonParser.parseString(r.field("audit_json_array").isEmpty() ? "[]" : r.field("audit_json_array")).getAsJsonArray();
        if (answers.size() == 0)
            return Json.error("All questions answer are required to submit");
        List<JsonObject> rows = new ArrayList<>();
        int total = 0;
        boolean notOk = false;
        for (JsonElement element : answers) {
            JsonObject answer = element.getAsJsonObject();
            JsonObject question = store.find("checksheet_questions", "id", Store.str(answer, "question_id"));
            if (question == null || !Store.str(question, "checksheet_id").equals(Store.str(checksheet, "id")))
                return Json.error("Question not found");
            int score = Integer.parseInt(Store.str(answer, "audit_range_score"));
            total += score;
            notOk |= score <= Integer.parseInt(Store.str(question, "audit_notok_range"));
            JsonObject row = new JsonObject();
            row.addProperty("question_id", Store.str(question, "id"));
            row.addProperty("question_name", Store.str(question, "question_name"));
            row.addProperty("audit_range_score", String.valueOf(score));
            row.addProperty("task_remark", Store.str(answer, "task_remark"));
            rows.add(row);
        }
        JsonObject audit = new JsonObject();
        audit.addProperty("user_id", Store.str(user, "user_id"));
        audit.addProperty("checksheet_id", Store.str(checksheet, "id"));
        audit.addProperty("checksheet_name", Store.str(checksheet, "checksheet_name"));
        audit.addProperty("app_id", Store.str(checksheet, "app_id"));
        audit.addProperty("task_responsibility_id", r.field("task_responsibility_id"));
        audit.addProperty("plant_id", Store.str(plant, "plant_id"));
        audit.addProperty("plant_name", Store.str(plant, "plant_name"));
        audit.addProperty("location_id", r.field("location_id"));
        audit.addProperty("location_name", r.field("location_name"));
        audit.addProperty("audit_avg_score", String.valueOf(Math.round(total * 100.0 / rows.size()) / 100.0));
        audit.addProperty("audit_notok_status", notOk ? "1" : "0");
        audit.addProperty("task_status", notOk ? "Pending" : "");
        store.insert("audits5s", "id", audit);
        audit.addProperty("audit_unique_id", "5S" + String.format("%05d", Integer.parseInt(Store.str(audit, "id"))));
        for (JsonObject row : rows) {
            row.addProperty("audit_unique_id", Store.str(audit, "audit_unique_id"));
            store.insert("audit5s_answers", "id", row);
        }
        return Json.ok("Audit submitted successfully", new JsonArray());
    }

    /** The audits whose userKey is the user asking, newest first; with tasks only, those having a task. */
    private static JsonObject list(Request r, String userKey, boolean tasksOnly) {
        if (r.user() == null)
            return fail("User not found");
        JsonArray root = new JsonArray();
        List<JsonObject> audits = r.store().where("audits5s", userKey, r.query("user_id"));
        for (int i = audits.size() - 1; i >= 0; i--) {
            if (!tasksOnly || !Store.str(audits.get(i), "task_status").isEmpty())
                root.add(audits.get(i).deepCopy());
        }
        return Json.ok(root);
    }

    /** One row per answer of the audit, each with the audit's own fields; only for the user in userKey. */
    private static JsonObject view(Request r, String userKey) {
        JsonObject audit = r.store().find("audits5s", "audit_unique_id", r.query("audit_unique_id"));
        if (audit == null || !Store.str(audit, userKey).equals(r.query("user_id")))
            return fail("Audit not found");
        JsonArray root = new JsonArray();
        for (JsonObject answer : r.store().where("audit5s_answers", "audit_unique_id", Store.str(audit, "audit_unique_id"))) {
            JsonObject row = audit.deepCopy();
            for (Map.Entry<String, JsonElement> field : answer.entrySet())
                row.add(field.getKey(), field.getValue().deepCopy());
            root.add(row);
        }
        return Json.ok(root);
    }

    /** The responsible user's answer to a pending task: a remark and a completion date close it. */
    private static JsonObject taskInsert(Request r) {
        JsonObject audit = r.store().find("audits5s", "audit_unique_id", r.field("audit_unique_id"));
        if (audit == null || !Store.str(audit, "task_responsibility_id").equals(r.field("user_id")))
            return Json.error("Task not found");
        if (!Store.str(audit, "task_status").equals("Pending"))
            return Json.error("Task already completed");
        if (r.field("task_action_remark").trim().isEmpty() || !r.field("task_completion_date").matches("\\d{4}-\\d{2}-\\d{2}"))
            return Json.error("Please send a remark and the completion date (yyyy-MM-dd)");
        audit.addProperty("task_status", "Completed");
        audit.addProperty("task_action_remark", r.field("task_action_remark").trim());
        audit.addProperty("task_completion_date", r.field("task_completion_date"));
        audit.addProperty("updated_at", Store.now());
        return Json.ok("Task submitted successfully", new JsonArray());
    }
}
