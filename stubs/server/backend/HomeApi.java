// Stand-in for the app's REST server (which cannot be had): the lists the dashboard loads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * v2/user/userApproverReviewerList, v2/unsafe/modules and apptab/list.
 */
public final class HomeApi {

    private static final String[] USER_KEYS = {"user_id", "name", "email", "user_role"};

    private HomeApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "v2/user/userApproverReviewerList", HomeApi::userApproverReviewerList);
        server.route("GET", "v2/unsafe/modules", HomeApi::unsafeModules);
        server.route("GET", "apptab/list", HomeApi::appTabs);
    }

    /**
     * Root {user_list, approver_list, safety_list}: every user, the users with role "approver",
     * those with role "safety". With a location_id, user_list holds only the users of that
     * location (their location_ids).
     */
    private static JsonObject userApproverReviewerList(Request request) {
        if (request.user() == null)
            return Json.error("User not found");
        String locationId = request.query("location_id");
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject user : request.store().list("users")) {
            if (locationId.isEmpty() || Store.has(user, "location_ids", locationId))
                users.add(user);
        }
        JsonObject root = new JsonObject();
        root.add("approver_list", Json.array(request.store().where("users", "user_role", "approver"), USER_KEYS));
        root.add("user_list", Json.array(users, USER_KEYS));
        root.add("safety_list", Json.array(request.store().where("users", "user_role", "safety"), USER_KEYS));
        return Json.ok(root);
    }

    /**
     * The unsafe modules (UA, UC) the user may use: the user's unsafe_module_ids.
     */
    private static JsonObject unsafeModules(Request request) {
        JsonObject user = request.user();
        if (user == null)
            return Json.error("User not found");
        JsonArray root = new JsonArray();
        for (JsonObject module : request.store().list("unsafe_modules")) {
            if (Store.has(user, "unsafe_module_ids", Store.str(module, "unsafe_module_id")))
                root.add(module.deepCopy());
        }
        return Json.ok(root);
    }

    /**
     * The active app tabs (app_tab_status "1").
     */
    private static JsonObject appTabs(Request request) {
        if (request.user() == null)
            return Json.error("User not found");
        return Json.ok(Json.array(request.store().where("app_tabs", "app_tab_status", "1")));
    }
}
