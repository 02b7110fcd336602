// Stand-in for the app's REST server (which cannot be had): one endpoint's work.
package backend;

import com.google.gson.JsonObject;

/**
 * Answers one request with the JSON object the server sends back (status, message, Root ...).
 */
public interface Handler {

    JsonObject handle(Request request) throws Exception;
}
