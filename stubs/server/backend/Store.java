// In-memory named collections of the backend stand-in, seeded from stubs/server/seed.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    private final Map<String, List<JsonObject>> data = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private int nextId = 1000;

    synchronized void load() {
        data.clear();
        smsCodes.clear();
        nextId = 1000;
        try {
            String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(seed).getAsJsonObject().entrySet())
                for (JsonElement row : e.getValue().getAsJsonArray()) list(e.getKey()).add(row.getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized List<JsonObject> list(String name) {
        return data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonObject row : list(name))
            if (value.equals(get(row, field))) return row;
        return null;
    }

    public synchronized String insert(String name, JsonObject row) {
        String id = String.valueOf(nextId++);
        if (!row.has("id")) row.addProperty("id", id);
        list(name).add(row);
        return get(row, "id");
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized void putSmsCode(String phone, String code) {
        smsCodes.put(phone, code);
    }

    static String get(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }
}
