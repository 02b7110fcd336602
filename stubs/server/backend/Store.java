// Stand-in for the app's REST server (which cannot be had): its records, held in memory.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Records by kind ("users", "schedules", ...), each a JSON object whose values are strings, as
 * the server sends them. load() puts back the seed file /seed.json.
 */
public class Store {

    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();

    public synchronized void load() {
        kinds.clear();
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null)
                throw new IllegalStateException("seed.json is not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (!entry.getValue().isJsonArray())
                continue;
            List<JsonObject> records = list(entry.getKey());
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                JsonObject record = element.getAsJsonObject();
                if (record.has("day_offset"))
                    record.addProperty("date", day(record.get("day_offset").getAsInt()));
                records.add(record);
            }
        }
    }

    /**
     * The live list of a kind (an empty one is made for a new kind).
     */
    public synchronized List<JsonObject> list(String kind) {
        List<JsonObject> records = kinds.get(kind);
        if (records == null) {
            records = new ArrayList<>();
            kinds.put(kind, records);
        }
        return records;
    }

    public synchronized List<JsonObject> where(String kind, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : list(kind)) {
            if (str(record, key).equals(value))
                found.add(record);
        }
        return found;
    }

    public synchronized JsonObject find(String kind, String key, String value) {
        List<JsonObject> found = where(kind, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Adds a record under the next free numeric id in idKey, with created_at and updated_at set
     * when it has none.
     */
    public synchronized JsonObject insert(String kind, String idKey, JsonObject record) {
        long next = 1;
        for (JsonObject other : list(kind)) {
            try {
                next = Math.max(next, Long.parseLong(str(other, idKey)) + 1);
            } catch (NumberFormatException ignored) {
            }
        }
        record.addProperty(idKey, String.valueOf(next));
        if (!record.has("created_at"))
            record.addProperty("created_at", now());
        if (!record.has("updated_at"))
            record.addProperty("updated_at", str(record, "created_at"));
        list(kind).add(record);
        return record;
    }

    /**
     * A value as a string; "" when the key is missing or null.
     */
    public static String str(JsonObject record, String key) {
        JsonElement value = record.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * True when the record's array under key holds the value.
     */
    public static boolean has(JsonObject record, String key, String value) {
        if (!record.has(key) || !record.get(key).isJsonArray())
            return false;
        for (JsonElement element : record.getAsJsonArray(key)) {
            if (element.getAsString().equals(value))
                return true;
        }
        return false;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * The day that many days from today, as yyyy-MM-dd.
     */
    public static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
