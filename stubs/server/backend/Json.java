// Stand-in for the app's REST server (which cannot be had): the answer envelopes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Builds the server's answers: every answer has "status" ("success", "error" or "invalid") and
 * "message"; a payload sits under "Root".
 */
public final class Json {

    private Json() {
    }

    public static JsonObject ok(String message, JsonElement root) {
        JsonObject answer = status("success", message);
        if (root != null)
            answer.add("Root", root);
        return answer;
    }

    public static JsonObject ok(JsonElement root) {
        return ok("Success", root);
    }

    public static JsonObject error(String message) {
        return status("error", message);
    }

    /**
     * The answer to a call whose Authorization token is not (or no longer) issued.
     */
    public static JsonObject invalid() {
        return status("invalid", "Your session has expired. Please login again.");
    }

    public static JsonObject status(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    /**
     * A copy of the given keys of a record (keys it lacks are left out).
     */
    public static JsonObject pick(JsonObject record, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (record.has(key))
                copy.add(key, record.get(key).deepCopy());
        }
        return copy;
    }

    public static JsonArray array(List<JsonObject> records, String... keys) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records)
            array.add(keys.length == 0 ? record.deepCopy() : pick(record, keys));
        return array;
    }
}
