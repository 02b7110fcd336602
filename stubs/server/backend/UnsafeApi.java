// Stand-in for the app's REST server (which cannot be had): unsafe act (UA) and unsafe condition
// (UC) observations.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * v2/location/qrcodedata, apptab/contractor/list and the v2/unsafe audit, task and approval calls.
 * An observation is an "unsafe_audits" record: the observer (user_id) reports it with a picture for
 * a location; the location's owner (area_owner_id) gets it as a task, completes it with a picture
 * and a remark, and the observer then approves it or reschedules it with a remark.
 * audit_status: "1" Pending, "2" Approved; task_status: "0" Pending, "1" Rescheduled, "2" Completed.
 */
public final class UnsafeApi {

    private UnsafeApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "v2/location/qrcodedata", UnsafeApi::qrCodeData);
        server.route("GET", "apptab/contractor/list", UnsafeApi::contractors);
        server.route("POST", "v2/unsafe/audit/store", UnsafeApi::storeAudit);
        server.route("GET", "v2/unsafe/audit/list", r -> list(r, "user_id", null));
        server.route("GET", "v2/unsafe/audit/detail", UnsafeApi::detail);
        server.route("GET", "v2/unsafe/task/list", r -> list(r, "area_owner_id", null));
        server.route("POST", "v2/unsafe/task/store", UnsafeApi::storeTask);
        server.route("GET", "v2/unsafe/approval/list", r -> list(r, "user_id", "2"));
        server.route("POST", "v2/unsafe/approval/store", UnsafeApi::storeApproval);
    }

    /**
     * The location a QR code names, with its owner; an unknown location answers empty values.
     */
    private static JsonObject qrCodeData(Request request) {
        if (request.user() == null)
            return Json.error("User not found");
        JsonObject root = new JsonObject();
        JsonObject location = request.store().find("locations", "location_id", request.query("location_id"));
        JsonObject owner = location == null ? null : request.store().find("users", "user_id", Store.str(location, "location_owner"));
        root.addProperty("location_id", location == null ? "" : Store.str(location, "location_id"));
        root.addProperty("location_name", location == null ? "" : Store.str(location, "location_name"));
        root.addProperty("location_owner", location == null ? "" : Store.str(location, "location_owner"));
        root.addProperty("location_owner_name", owner == null ? "" : Store.str(owner, "name"));
        return Json.ok(root);
    }

    private static JsonObject contractors(Request request) {
        if (request.user() == null)
            return Json.error("User not found");
        return Json.ok(Json.array(request.store().where("contractors", "app_tab_id", request.query("app_tab_id")),
                "contractor_id", "contractor_name"));
    }

    private static JsonObject storeAudit(Request request) {
        JsonObject user = request.user();
        if (user == null)
            return Json.error("User not found");
        String moduleId = request.field("unsafe_module_id");
        if (!Store.has(user, "unsafe_module_ids", moduleId))
            return Json.error("You may not report in this module");
        JsonObject location = request.store().find("locations", "location_id", request.field("area_id"));
        JsonObject owner = request.store().find("users", "user_id", request.field("area_owner_id"));
        if (location == null || owner == null)
            return Json.error("Invalid location");
        if (request.files("audit_image").isEmpty())
            return Json.error("Please select image.");
        JsonObject audit = new JsonObject();
        audit.addProperty("app_id", "1");
        for (String key : new String[]{"user_id", "area_id", "area_owner_id", "audit_image", "audit_remark",
                "audit_employee_name", "audit_contractor_name", "audit_contractor_id", "unsafe_module_id"})
            audit.addProperty(key, request.field(key));
        for (String key : new String[]{"task_image", "task_remark", "audit_approval_remark", "audit_approved_by",
                "task_completed_at", "audit_approved_at", "deleted_at"})
            audit.addProperty(key, "");
        audit.addProperty("audited_by", Store.str(user, "name"));
        audit.addProperty("area_owner_name", Store.str(owner, "name"));
        audit.addProperty("location_name", Store.str(location, "location_name"));
        status(audit, "1", "0");
        request.store().insert("unsafe_audits", "unsafe_audit_id", audit);
        return Json.status("success", "Observation submitted successfully");
    }

    /**
     * The user's observations of a module: those whose key (observer or area owner) is the user;
     * with a task status only those whose task has that status.
     */
    private static JsonObject list(Request request, String key, String taskStatus) {
        JsonObject user = request.user();
        if (user == null)
            return Json.error("User not found");
        JsonArray root = new JsonArray();
        for (JsonObject audit : request.store().where("unsafe_audits", key, Store.str(user, "user_id"))) {
            if (Store.str(audit, "unsafe_module_id").equals(request.query("unsafe_module_id"))
                    && (taskStatus == null || Store.str(audit, "task_status").equals(taskStatus)))
                root.add(audit.deepCopy());
        }
        return Json.ok(root);
    }

    private static JsonObject detail(Request request) {
        JsonObject audit = request.store().find("unsafe_audits", "unsafe_audit_id", request.query("unsafe_audit_id"));
        return audit == null ? Json.error("Observation not found") : Json.ok(audit.deepCopy());
    }

    /**
     * The area owner completes the task of an observation with a picture and a remark.
     */
    private static JsonObject storeTask(Request request) {
        JsonObject audit = request.store().find("unsafe_audits", "unsafe_audit_id", request.field("unsafe_audit_id"));
        if (audit == null || !Store.str(audit, "area_owner_id").equals(request.field("user_id")))
            return Json.error("Task not found");
        if (Store.str(audit, "task_status").equals("2"))
            return Json.error("Task is already completed");
        audit.addProperty("task_image", request.field("task_image"));
        audit.addProperty("task_remark", request.field("task_remark"));
        audit.addProperty("task_completed_at", Store.now());
        status(audit, "1", "2");
        return Json.status("success", "Task submitted successfully");
    }

    /**
     * The observer approves a completed task (approve_action "1") or reschedules it ("2") with a
     * remark, which gives the task back to the area owner.
     */
    private static JsonObject storeApproval(Request request) {
        JsonObject audit = request.store().find("unsafe_audits", "unsafe_audit_id", request.field("unsafe_audit_id"));
        JsonObject user = request.user();
        if (audit == null || user == null || !Store.str(audit, "user_id").equals(Store.str(user, "user_id")))
            return Json.error("Observation not found");
        if (!Store.str(audit, "task_status").equals("2") || Store.str(audit, "audit_status").equals("2"))
            return Json.error("Nothing to approve");
        String action = request.field("approve_action");
        if (!action.equals("1") && !action.equals("2"))
            return Json.error("Invalid action");
        audit.addProperty("audit_approval_remark", request.field("audit_approval_remark"));
        audit.addProperty("audit_approved_by", Store.str(user, "name"));
        audit.addProperty("audit_approved_at", Store.now());
        if (action.equals("1"))
            status(audit, "2", "2");
        else
            status(audit, "1", "1");
        return Json.status("success", action.equals("1") ? "Approved" : "Rescheduled");
    }

    private static void status(JsonObject audit, String auditStatus, String taskStatus) {
        audit.addProperty("audit_status", auditStatus);
        audit.addProperty("audit_status_name", auditStatus.equals("2") ? "Approved" : "Pending");
        audit.addProperty("task_status", taskStatus);
        audit.addProperty("task_status_name", taskStatus.equals("2") ? "Completed" : taskStatus.equals("1") ? "Rescheduled" : "Pending");
        audit.addProperty("updated_at", Store.now());
    }
}
