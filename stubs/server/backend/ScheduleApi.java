// Stand-in for the app's REST server (which cannot be had): the audit schedule.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * v2/schedule/list and v2/schedule/audit_status/list. A "schedules" record holds schedule_id,
 * user_id, module_type (smat, emat, dca), module_id, line_id, date (yyyy-MM-dd) and
 * schedule_audit_status as stored ("Pending" or "Completed"; an audit done for the schedule sets
 * "Completed"). A pending entry of a past day is answered as "Skip".
 */
public final class ScheduleApi {

    private ScheduleApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "v2/schedule/list", ScheduleApi::list);
        server.route("GET", "v2/schedule/audit_status/list", ScheduleApi::statusList);
    }

    /**
     * The user's entries of the day given (date yyyy-MM-dd): schedule_id, module_type, module_id,
     * module_name (the module's name), line_id,
     * schedule_audit_status (Pending, Skip or Completed).
     */
    private static JsonObject list(Request request) {
        JsonObject user = request.user();
        if (user == null)
            return Json.error("User not found");
        String date = request.query("date");
        if (!isDay(date))
            return Json.error("Please send the date as yyyy-MM-dd");
        JsonArray root = new JsonArray();
        for (JsonObject schedule : userSchedules(request, user)) {
            if (!Store.str(schedule, "date").equals(date))
                continue;
            JsonObject entry = Json.pick(schedule, "schedule_id", "module_type", "module_id", "line_id");
            entry.addProperty("module_name", name(request.store(), schedule));
            entry.addProperty("schedule_audit_status", status(schedule));
            root.add(entry);
        }
        return Json.ok(root);
    }

    /**
     * One entry per day with entries of the user: date (MM/dd/yyyy) and the colour of its dot,
     * "Red" when one was skipped, else "Orange" while one is pending, else "Green".
     */
    private static JsonObject statusList(Request request) throws ParseException {
        JsonObject user = request.user();
        if (user == null)
            return Json.error("User not found");
        if (!isDay(request.query("date")))
            return Json.error("Please send the date as yyyy-MM-dd");
        Map<String, List<String>> days = new TreeMap<>();
        for (JsonObject schedule : userSchedules(request, user)) {
            String date = Store.str(schedule, "date");
            if (!days.containsKey(date))
                days.put(date, new ArrayList<String>());
            days.get(date).add(status(schedule));
        }
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat out = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        JsonArray root = new JsonArray();
        for (Map.Entry<String, List<String>> day : days.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("date", out.format(in.parse(day.getKey())));
            entry.addProperty("schedule_audit_status", day.getValue().contains("Skip") ? "Red"
                    : day.getValue().contains("Pending") ? "Orange" : "Green");
            root.add(entry);
        }
        return Json.ok(root);
    }

    private static List<JsonObject> userSchedules(Request request, JsonObject user) {
        return request.store().where("schedules", "user_id", Store.str(user, "user_id"));
    }

    private static String status(JsonObject schedule) {
        if (Store.str(schedule, "schedule_audit_status").equalsIgnoreCase("Completed"))
            return "Completed";
        return Store.str(schedule, "date").compareTo(Store.day(0)) < 0 ? "Skip" : "Pending";
    }

    private static String name(Store store, JsonObject schedule) {
        JsonObject module = store.find("modules", "module_id", Store.str(schedule, "module_id"));
        return module == null ? "" : Store.str(module, "module_name");
    }

    private static boolean isDay(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        try {
            return date.length() == 10 && format.parse(date) != null;
        } catch (ParseException e) {
            return false;
        }
    }
}
