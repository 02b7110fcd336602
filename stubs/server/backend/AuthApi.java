// Stand-in for the app's REST server (which cannot be had): sign-in and sign-out.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Iterator;

/**
 * login, v1/login/azure and logout. A sign-in adds a "sessions" record {session_id, user_id,
 * authorization (a random token), device_token, device_type, app_id}; the token is what the app
 * then sends as Authorization. Signing in again from the same device replaces that device's
 * session.
 */
public final class AuthApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthApi() {
    }

    static void register(BackendServer server) {
        server.route("POST", "login", AuthApi::login);
        server.route("POST", "v1/login/azure", AuthApi::loginAzure);
        server.route("POST", "logout", AuthApi::logout);
    }

    private static JsonObject login(Request request) {
        String employeeId = request.field("employee_id").trim();
        String password = request.field("password");
        if (employeeId.isEmpty() || password.isEmpty())
            return Json.error("Please enter Employee ID and Password");
        JsonObject user = request.store().find("users", "employee_id", employeeId);
        if (user == null || !Store.str(user, "password").equals(password))
            return Json.error("Invalid Employee ID or Password");
        return Json.ok("Login successfully", signIn(request, user));
    }

    private static JsonObject loginAzure(Request request) {
        String email = request.field("email").trim();
        for (JsonObject user : request.store().list("users")) {
            if (!email.isEmpty() && Store.str(user, "email").equalsIgnoreCase(email))
                return Json.ok("Login successfully", signIn(request, user));
        }
        JsonObject answer = Json.error("No user is registered with " + email);
        answer.add("Root", new JsonArray());
        return answer;
    }

    private static JsonArray signIn(Request request, JsonObject user) {
        String userId = Store.str(user, "user_id");
        String deviceToken = request.field("device_token");
        Iterator<JsonObject> sessions = request.store().list("sessions").iterator();
        while (sessions.hasNext()) {
            JsonObject session = sessions.next();
            if (Store.str(session, "user_id").equals(userId) && Store.str(session, "device_token").equals(deviceToken))
                sessions.remove();
        }
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes)
            token.append(String.format("%02x", b));
        JsonObject session = new JsonObject();
        session.addProperty("user_id", userId);
        session.addProperty("authorization", token.toString());
        session.addProperty("device_token", deviceToken);
        session.addProperty("device_type", request.field("device_type"));
        session.addProperty("app_id", request.field("app_id"));
        request.store().insert("sessions", "session_id", session);

        JsonObject login = Json.pick(user, "user_id", "employee_id", "name", "user_role");
        login.addProperty("authorization", token.toString());
        JsonArray root = new JsonArray();
        root.add(login);
        return root;
    }

    /**
     * Drops the user's session of the device named by device_token, and the user's Azure AD
     * session (stored without a device token); the user's sessions on other devices stay.
     */
    private static JsonObject logout(Request request) {
        String userId = request.field("user_id");
        if (request.store().find("users", "user_id", userId) == null)
            return Json.error("User not found");
        String deviceToken = request.field("device_token");
        Iterator<JsonObject> sessions = request.store().list("sessions").iterator();
        while (sessions.hasNext()) {
            JsonObject session = sessions.next();
            String sessionDevice = Store.str(session, "device_token");
            if (Store.str(session, "user_id").equals(userId)
                    && (sessionDevice.equals(deviceToken) || sessionDevice.isEmpty()))
                sessions.remove();
        }
        return Json.status("success", "Logout successfully");
    }
}
