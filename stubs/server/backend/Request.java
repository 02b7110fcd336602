// Stand-in for the app's REST server (which cannot be had): one call as the server reads it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Buffer;

/**
 * Query parameters, form fields (application/x-www-form-urlencoded, or the text parts of a
 * multipart body), uploaded files (saved by the server, given as URLs), a JSON body, and the
 * session of the Authorization token when one was sent.
 */
public class Request {

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?:^|;)\\s*filename=\"([^\"]*)\"");

    private final BackendServer server;
    private final String method;
    private final String path;
    private final Headers headers;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, List<String>> files = new LinkedHashMap<>();
    private JsonElement json;
    private JsonObject session;

    Request(BackendServer server, String method, String path, String rawQuery, Headers headers, byte[] body) throws IOException {
        this.server = server;
        this.method = method;
        this.path = path;
        this.headers = headers;
        decodeForm(rawQuery, query);
        MediaType type = headers.getFirst("Content-Type") == null ? null : MediaType.parse(headers.getFirst("Content-Type"));
        if (type == null || body.length == 0)
            return;
        String subtype = type.subtype().toLowerCase();
        if (subtype.equals("x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), fields);
        } else if (type.type().equalsIgnoreCase("multipart")) {
            readParts(body, type.parameter("boundary"));
        } else if (subtype.equals("json")) {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
    }

    private static void decodeForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty())
            return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private void readParts(byte[] body, String boundary) throws IOException {
        MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary);
        MultipartReader.Part part;
        while ((part = reader.nextPart()) != null) {
            String disposition = part.headers().get("Content-Disposition");
            String name = match(NAME, disposition);
            String filename = match(FILENAME, disposition);
            byte[] data = part.body().readByteArray();
            part.close();
            if (name == null)
                continue;
            if (filename != null) {
                String url = server.saveFile(filename, data);
                if (!files.containsKey(name))
                    files.put(name, new ArrayList<>());
                files.get(name).add(url);
                fields.put(name, url);
            } else {
                fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
        }
        reader.close();
    }

    private static String match(Pattern pattern, String text) {
        if (text == null)
            return null;
        Matcher matcher = pattern.matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    public BackendServer server() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    public String method() {
        return method;
    }

    /**
     * The path without its leading slash, as in ApiInterface ("v2/schedule/list").
     */
    public String path() {
        return path;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /**
     * A query parameter; "" when not sent.
     */
    public String query(String name) {
        String value = query.get(name);
        return value == null ? "" : value;
    }

    /**
     * A form field or text part (for a file part: the URL of the saved file); "" when not sent.
     */
    public String field(String name) {
        String value = fields.get(name);
        return value == null ? "" : value;
    }

    /**
     * A form field, else the query parameter of that name; "" when neither was sent.
     */
    public String param(String name) {
        return fields.containsKey(name) ? fields.get(name) : query(name);
    }

    public Map<String, String> fields() {
        return Collections.unmodifiableMap(fields);
    }

    /**
     * URLs of the files uploaded under a part name, in the order sent.
     */
    public List<String> files(String name) {
        List<String> urls = files.get(name);
        return urls == null ? new ArrayList<String>() : urls;
    }

    public Map<String, List<String>> files() {
        return Collections.unmodifiableMap(files);
    }

    /**
     * The JSON body, or null when the body was not JSON.
     */
    public JsonElement json() {
        return json;
    }

    void session(JsonObject session) {
        this.session = session;
    }

    /**
     * The session of the Authorization token sent, or null when the call sent none.
     */
    public JsonObject session() {
        return session;
    }

    /**
     * The user named by user_id (field or query), else the user of the session; null when none.
     */
    public JsonObject user() {
        String userId = param("user_id");
        if (userId.isEmpty() && session != null)
            userId = Store.str(session, "user_id");
        return userId.isEmpty() ? null : store().find("users", "user_id", userId);
    }
}
