// Stand-in for the app's REST server (which cannot be had): one call as the server reads it.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
 * multipart body), uploaded files (saved by the server, given as URLs) and the
 * session of the Authorization token when one was sent.
 */
public class Request {

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?:^|;)\\s*filename=\"([^\"]*)\"");

    private final BackendServer server;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, List<String>> files = new LinkedHashMap<>();
    private JsonObject session;

    Request(BackendServer server, String rawQuery, Headers headers, byte[] body) throws IOException {
        this.server = server;
        decodeForm(rawQuery, query);
        MediaType type = headers.getFirst("Content-Type") == null ? null : MediaType.parse(headers.getFirst("Content-Type"));
        if (type == null || body.length == 0)
            return;
        String subtype = type.subtype().toLowerCase();
        if (subtype.equals("x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), fields);
        } else if (type.type().equalsIgnoreCase("multipart")) {
            readParts(body, type.parameter("boundary"));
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

    public Store store() {
        return server.store();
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

    /**
     * URLs of the files uploaded under a part name, in the order sent.
     */
    public List<String> files(String name) {
        List<String> urls = files.get(name);
        return urls == null ? new ArrayList<String>() : urls;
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
