// Stand-in for the app's REST server (which cannot be had): SAM (safety action meeting).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * sam/insert, sam/list, sam/detail, v2/sam/task/list, v2/sam/task/submit,
 * v2/sam/audit/approve/list and v2/sam/audit/approve/insert. A "sams" record keeps the fields the
 * app sent, its action_plan as sent (a JSON array of {"snoN": {action_plan_details, status,
 * responsibility, responsibility_id, target_date}}), approver_id and approve_status. Each action
 * row becomes a "sam_tasks" record for its responsible user (task_responsibility_id).
 */
public final class SamApi {

    private SamApi() {
    }

    static void register(BackendServer server) {
        server.route("POST", "sam/insert", SamApi::insert);
        server.route("GET", "sam/list", SamApi::list);
        server.route("GET", "sam/detail", SamApi::detail);
        server.route("GET", "v2/sam/task/list", SamApi::taskList);
        server.route("POST", "v2/sam/task/submit", SamApi::taskSubmit);
        server.route("GET", "v2/sam/audit/approve/list", SamApi::approveList);
        server.route("POST", "v2/sam/audit/approve/insert", SamApi::approve);
    }

    private static JsonObject insert(Request request) {
        JsonObject user = request.user();
        if (user == null)
            return Json.error("User not found");
        if (request.store().find("users", "user_id", request.field("approver_id")) == null)
            return Json.error("Please select an approver");
        JsonArray plan;
        try {
            plan = JsonParser.parseString(request.field("action_plan")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Json.error("Invalid action plan");
        }
        JsonObject sam = new JsonObject();
        for (String key : new String[]{"user_id", "app_id", "safety_theme", "date", "location", "sam_leader",
                "group_members", "sam_topic", "problem_fact", "action_plan", "approver_id"})
            sam.addProperty(key, request.field(key));
        for (String key : new String[]{"start_time", "end_time", "question", "brainstorming", "approver_remark",
                "task_submit_date", "approver_submit_date"})
            sam.addProperty(key, "");
        sam.addProperty("approve_status", "Pending");
        request.store().insert("sams", "sam_id", sam);
        for (JsonElement element : plan) {
            for (Map.Entry<String, JsonElement> row : element.getAsJsonObject().entrySet()) {
                JsonObject action = row.getValue().getAsJsonObject();
                JsonObject task = new JsonObject();
                task.addProperty("sam_id", Store.str(sam, "sam_id"));
                task.addProperty("sno", row.getKey());
                task.addProperty("task_responsibility_id", Store.str(action, "responsibility_id"));
                task.addProperty("suggestions_actions", Store.str(action, "action_plan_details"));
                task.addProperty("sno_status", Store.str(action, "status"));
                task.addProperty("task_target_date", Store.str(action, "target_date"));
                task.addProperty("task_assigned_by", Store.str(user, "name"));
                task.addProperty("task_status", "Pending");
                task.addProperty("task_remark", "");
                task.addProperty("task_completion_date", "");
                request.store().insert("sam_tasks", "sam_task_id", task);
            }
        }
        return Json.status("success", "SAM added successfully");
    }

    /**
     * The SAMs the user created.
     */
    private static JsonObject list(Request request) {
        if (request.user() == null)
            return Json.error("User not found");
        return Json.ok(Json.array(request.store().where("sams", "user_id", request.query("user_id"))));
    }

    /**
     * One SAM as a one-element list; each action row also carries its task's task_remark and
     * task_completion_date ("" until the task is submitted).
     */
    private static JsonObject detail(Request request) {
        JsonObject sam = request.store().find("sams", "sam_id", request.query("sam_id"));
        if (sam == null)
            return Json.error("SAM not found");
        JsonArray plan = JsonParser.parseString(Store.str(sam, "action_plan")).getAsJsonArray();
        for (JsonElement element : plan) {
            for (Map.Entry<String, JsonElement> row : element.getAsJsonObject().entrySet()) {
                JsonObject task = task(request.store(), Store.str(sam, "sam_id"), row.getKey());
                JsonObject action = row.getValue().getAsJsonObject();
                action.addProperty("task_remark", task == null ? "" : Store.str(task, "task_remark"));
                action.addProperty("task_completion_date", task == null ? "" : Store.str(task, "task_completion_date"));
            }
        }
        JsonObject answer = sam.deepCopy();
        answer.addProperty("action_plan", plan.toString());
        JsonArray root = new JsonArray();
        root.add(answer);
        return Json.ok(root);
    }

    private static JsonObject task(Store store, String samId, String sno) {
        for (JsonObject task : store.where("sam_tasks", "sam_id", samId)) {
            if (Store.str(task, "sno").equals(sno))
                return task;
        }
        return null;
    }

    /**
     * The tasks assigned to the user, each with its SAM's topic, leader, location, theme, facts
     * and members.
     */
    private static JsonObject taskList(Request request) {
        if (request.user() == null)
            return Json.error("User not found");
        JsonArray root = new JsonArray();
        for (JsonObject task : request.store().where("sam_tasks", "task_responsibility_id", request.query("user_id"))) {
            JsonObject sam = request.store().find("sams", "sam_id", Store.str(task, "sam_id"));
            JsonObject entry = Json.pick(sam, "sam_topic", "sam_leader", "location", "safety_theme", "problem_fact",
                    "group_members");
            for (Map.Entry<String, JsonElement> field : task.entrySet())
                entry.add(field.getKey(), field.getValue().deepCopy());
            entry.addProperty("user_id", Store.str(sam, "user_id"));
            root.add(entry);
        }
        return Json.ok(root);
    }

    /**
     * The responsible user completes a pending task with a remark and a completion date.
     */
    private static JsonObject taskSubmit(Request request) {
        JsonObject task = request.store().find("sam_tasks", "sam_task_id", request.field("sam_task_id"));
        if (task == null || !Store.str(task, "task_responsibility_id").equals(request.field("user_id")))
            return Json.error("Task not found");
        if (!Store.str(task, "task_status").equals("Pending"))
            return Json.error("Task already submitted");
        task.addProperty("task_status", "Completed");
        task.addProperty("task_remark", request.field("task_remark"));
        task.addProperty("task_completion_date", request.field("task_completion_date"));
        task.addProperty("updated_at", Store.now());
        return Json.status("success", "Task submitted successfully");
    }

    /**
     * The SAMs sent to the user for approval, each with its creator's name as username.
     */
    private static JsonObject approveList(Request request) {
        if (request.user() == null)
            return Json.error("User not found");
        JsonArray root = new JsonArray();
        for (JsonObject sam : request.store().where("sams", "approver_id", request.query("user_id"))) {
            JsonObject entry = sam.deepCopy();
            entry.addProperty("username", Store.str(request.store().find("users", "user_id", Store.str(sam, "user_id")), "name"));
            root.add(entry);
        }
        return Json.ok(root);
    }

    /**
     * The SAM's approver sets a pending SAM's approve_status (Approved or Rejected).
     */
    private static JsonObject approve(Request request) {
        JsonObject sam = request.store().find("sams", "sam_id", request.field("sam_id"));
        if (sam == null || !Store.str(sam, "approver_id").equals(request.field("user_id")))
            return Json.error("SAM not found");
        if (!Store.str(sam, "approve_status").equals("Pending"))
            return Json.error("SAM already " + Store.str(sam, "approve_status"));
        if (!request.field("approve_status").matches("Approved|Rejected"))
            return Json.error("Invalid status");
        sam.addProperty("approve_status", request.field("approve_status"));
        sam.addProperty("approver_submit_date", Store.now());
        return Json.status("success", "SAM " + request.field("approve_status") + " successfully");
    }
}
