// Stand-in for the app's REST server (which cannot be had): the UA/UC forms of the app tabs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * approver_list, safety_list, plant/list, plant/location/list, plant/sublocation/list,
 * v2/apptab/empcontractor/list and the apptab/audit calls. An entry ("app_tab_audits") is raised
 * by its user; its action goes to the responsibility (who may close it as N/A "Approved", reject
 * it or reassign it to another user); the owner of its location approves or rejects it; once
 * approved, a safety user reviews it Good or Bad.
 */
public final class AppTabApi {

    private static final String[] USER_KEYS = {"user_id", "name", "email", "user_role"};
    private static final String[] TEXT_KEYS = {"user_id", "plant_id", "app_tab_id", "audit_location",
            "audit_sub_location", "audit_option", "audit_responsibility_id", "audit_linemanager_id",
            "audit_safety_partner_id", "audit_remark", "emp_constra_name", "audit_suggested_action",
            "audit_ua_option", "audit_ua_employee_category", "audit_ua_constractor_option",
            "audit_ua_constractor_category", "audit_ua_constractor_indentification", "audit_uc_category",
            "observed_by", "no_of_persons", "activity", "findings", "corrective_action"};
    private static final String[] ANSWER_KEYS = {"app_tab_audit_id", "app_id", "audit_image", "action_remark",
            "action_image", "action_target_date", "audit_action_status", "approve_status", "reviewer_review",
            "created_at", "updated_at", "app_tab_name", "plant_name", "task_assigned_by"};

    private AppTabApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "approver_list", r -> usersOfRole(r, "approver"));
        server.route("GET", "safety_list", r -> usersOfRole(r, "safety"));
        server.route("GET", "plant/list", AppTabApi::plants);
        server.route("GET", "plant/location/list", r -> children(r, "locations", "plant_id"));
        server.route("GET", "plant/sublocation/list", r -> children(r, "sub_locations", "location_id"));
        server.route("GET", "v2/apptab/empcontractor/list", AppTabApi::employees);
        server.route("POST", "apptab/audit/insert", AppTabApi::insert);
        server.route("GET", "apptab/audit/list", r -> list(r, "user_id"));
        server.route("GET", "apptab/audit/action/list", r -> list(r, "audit_responsibility_id"));
        server.route("GET", "apptab/audit/approver/list", r -> list(r, "approver"));
        server.route("GET", "apptab/audit/reviewer/list", r -> list(r, "reviewer"));
        server.route("POST", "apptab/audit/action/insert", AppTabApi::action);
        server.route("POST", "apptab/audit/approver/insert", AppTabApi::approve);
        server.route("POST", "apptab/audit/reviewer/insert", AppTabApi::review);
    }

    private static JsonObject usersOfRole(Request r, String role) {
        if (r.user() == null)
            return Json.error("User not found");
        return Json.ok(Json.array(r.store().where("users", "user_role", role), USER_KEYS));
    }

    private static JsonObject plants(Request r) {
        if (r.user() == null)
            return Json.error("User not found");
        return Json.ok(Json.array(r.store().list("plants")));
    }

    private static JsonObject children(Request r, String kind, String parentKey) {
        if (r.user() == null)
            return Json.error("User not found");
        return Json.ok(Json.array(r.store().where(kind, parentKey, r.query(parentKey))));
    }

    private static JsonObject employees(Request r) {
        if (r.user() == null)
            return Json.error("User not found");
        return Json.ok(Json.array(r.store().list("users"), "user_id", "name"));
    }

    private static JsonObject insert(Request r) {
        JsonObject user = r.user();
        if (user == null)
            return Json.error("User not found");
        if (r.store().find("app_tabs", "app_tab_id", r.field("app_tab_id")) == null)
            return Json.error("App tab not found");
        JsonObject location = r.store().find("locations", "location_id", r.field("audit_location"));
        if (location == null || !Store.str(location, "plant_id").equals(r.field("plant_id")))
            return Json.error("Please select a location of the plant");
        if (r.field("audit_option").isEmpty())
            return Json.error("Please select Unsafe Act or Unsafe Condition");
        String responsible = r.field("audit_responsibility_id");
        if (!responsible.isEmpty() && r.store().find("users", "user_id", responsible) == null)
            return Json.error("Responsibility not found");
        JsonObject audit = new JsonObject();
        for (String key : TEXT_KEYS)
            audit.addProperty(key, r.field(key));
        audit.addProperty("app_id", r.session() == null ? "" : Store.str(r.session(), "app_id"));
        audit.addProperty("audit_image", r.field("audit_image"));
        audit.addProperty("audit_action_status", "Pending");
        r.store().insert("app_tab_audits", "app_tab_audit_id", audit);
        return Json.ok("UA/UC submitted successfully", Json.pick(audit, "app_tab_audit_id"));
    }

    /**
     * The entries of the app tab for the user asking: raised by them, assigned to them, of the
     * locations they own (approver), or approved ones for a safety user (reviewer).
     */
    private static JsonObject list(Request r, String which) {
        JsonObject user = r.user();
        if (user == null)
            return Json.error("User not found");
        String userId = Store.str(user, "user_id");
        JsonArray root = new JsonArray();
        for (JsonObject audit : r.store().where("app_tab_audits", "app_tab_id", r.query("app_tab_id"))) {
            boolean mine = which.equals("approver") ? isApprover(r, audit, userId)
                    : which.equals("reviewer") ? isReviewer(audit, user) && approved(audit)
                    : Store.str(audit, which).equals(userId);
            if (mine)
                root.add(answer(r, audit));
        }
        return Json.ok(root);
    }

    private static JsonObject action(Request r) {
        JsonObject audit = r.store().find("app_tab_audits", "app_tab_audit_id", r.field("app_tab_audit_id"));
        if (audit == null)
            return Json.error("Entry not found");
        if (!Store.str(audit, "audit_responsibility_id").equals(r.field("user_id")))
            return Json.error("This entry is not assigned to you");
        if (!Store.str(audit, "audit_action_status").equals("Pending"))
            return Json.error("The action is already taken");
        String status = r.field("audit_action_status");
        String reassigned = r.field("audit_responsibility_re_assigned");
        if (!Arrays.asList("Approved", "Pending", "Reject").contains(status))
            return Json.error("Please select N/A, Reassign or Reject");
        if (status.equals("Pending")) {
            if (r.store().find("users", "user_id", reassigned) == null)
                return Json.error("Please select the user to reassign");
            audit.addProperty("audit_responsibility_id", reassigned);
        } else if (r.field("action_image").isEmpty()) {
            return Json.error("Please select the action image");
        }
        audit.addProperty("audit_action_status", status);
        audit.addProperty("action_remark", r.field("action_remark"));
        audit.addProperty("action_target_date", r.field("action_target_date"));
        audit.addProperty("action_image", r.field("action_image"));
        audit.addProperty("updated_at", Store.now());
        return Json.ok(status.equals("Pending") ? "Entry reassigned" : "Action submitted", new JsonArray());
    }

    private static JsonObject approve(Request r) {
        JsonObject audit = r.store().find("app_tab_audits", "app_tab_audit_id", r.field("app_tab_audit_id"));
        if (audit == null)
            return Json.error("Entry not found");
        if (!isApprover(r, audit, r.field("user_id")))
            return Json.error("You are not the approver of this entry");
        String status = r.field("approve_status");
        if (!status.equals("Approved") && !status.equals("Rejected"))
            return Json.error("Please approve or reject");
        if (approved(audit))
            return Json.error("The entry is already approved");
        audit.addProperty("approve_status", status);
        audit.addProperty("approved_by", r.field("user_id"));
        audit.addProperty("updated_at", Store.now());
        return Json.ok("Entry " + status.toLowerCase(), new JsonArray());
    }

    private static JsonObject review(Request r) {
        JsonObject audit = r.store().find("app_tab_audits", "app_tab_audit_id", r.field("app_tab_audit_id"));
        JsonObject user = r.user();
        if (audit == null || user == null)
            return Json.error("Entry not found");
        if (!isReviewer(audit, user) || !approved(audit))
            return Json.error("This entry is not for your review");
        String review = r.field("reviewer_review");
        if (!review.equals("Good") && !review.equals("Bad"))
            return Json.error("Please review Good or Bad");
        if (!Store.str(audit, "reviewer_review").isEmpty())
            return Json.error("The entry is already reviewed");
        audit.addProperty("reviewer_review", review);
        audit.addProperty("reviewed_by", Store.str(user, "user_id"));
        audit.addProperty("updated_at", Store.now());
        return Json.ok("Review submitted", new JsonArray());
    }

    /**
     * The line manager: the entry's audit_linemanager_id, else the owner of its location.
     */
    private static boolean isApprover(Request r, JsonObject audit, String userId) {
        String manager = Store.str(audit, "audit_linemanager_id");
        if (manager.isEmpty()) {
            JsonObject location = r.store().find("locations", "location_id", Store.str(audit, "audit_location"));
            manager = location == null ? "" : Store.str(location, "location_owner");
        }
        return !userId.isEmpty() && manager.equals(userId);
    }

    /**
     * The entry's safety partner, else any safety user.
     */
    private static boolean isReviewer(JsonObject audit, JsonObject user) {
        String partner = Store.str(audit, "audit_safety_partner_id");
        return partner.isEmpty() ? Store.str(user, "user_role").equals("safety")
                : partner.equals(Store.str(user, "user_id"));
    }

    private static boolean approved(JsonObject audit) {
        return Store.str(audit, "approve_status").equals("Approved");
    }

    /**
     * The entry as the screens show it: location, sub-location, plant, tab and raiser by name,
     * every key present.
     */
    private static JsonObject answer(Request r, JsonObject audit) {
        JsonObject copy = audit.deepCopy();
        List<String> keys = new ArrayList<>(Arrays.asList(TEXT_KEYS));
        keys.addAll(Arrays.asList(ANSWER_KEYS));
        for (String key : keys)
            copy.addProperty(key, Store.str(audit, key));
        copy.addProperty("audit_location", name(r, "locations", "location_id", Store.str(audit, "audit_location"), "location_name"));
        copy.addProperty("audit_sub_location", name(r, "sub_locations", "sub_location_id", Store.str(audit, "audit_sub_location"), "sub_location_name"));
        copy.addProperty("plant_name", name(r, "plants", "plant_id", Store.str(audit, "plant_id"), "plant_name"));
        copy.addProperty("app_tab_name", name(r, "app_tabs", "app_tab_id", Store.str(audit, "app_tab_id"), "app_tab_name"));
        copy.addProperty("task_assigned_by", name(r, "users", "user_id", Store.str(audit, "user_id"), "name"));
        return copy;
    }

    private static String name(Request r, String kind, String idKey, String id, String nameKey) {
        JsonObject record = r.store().find(kind, idKey, id);
        return record == null ? "" : Store.str(record, nameKey);
    }
}
