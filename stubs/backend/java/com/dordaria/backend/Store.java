/*
 * Stand-in for the app's backend server, which can't be had: its in-memory data, named
 * collections of JSON objects seeded from a plain JSON file.
 */
package com.dordaria.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections by name ("accounts", "companies", "cards", ...), each a list of JSON objects with a
 * numeric "id". Objects handed out are the stored ones, so editing them edits the store.
 */
public class Store {
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private long nextId = 1;

    /** Reads a seed file: one JSON object whose array members are collections of objects. */
    public static Store load(String resource) {
        Store store = new Store();
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("seed not found: " + resource);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                if (!entry.getValue().isJsonArray()) {
                    continue;
                }
                for (JsonElement item : entry.getValue().getAsJsonArray()) {
                    store.add(entry.getKey(), item.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed unreadable: " + resource, e);
        }
        return store;
    }

    public synchronized List<JsonObject> all(String name) {
        return new ArrayList<>(collection(name));
    }

    /** The objects whose field, read as text, equals value's text. */
    public synchronized List<JsonObject> where(String name, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : collection(name)) {
            JsonElement e = o.get(field);
            if (e != null && e.isJsonPrimitive() && e.getAsString().equals(String.valueOf(value))) {
                found.add(o);
            }
        }
        return found;
    }

    public synchronized JsonObject first(String name, String field, Object value) {
        List<JsonObject> found = where(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized JsonObject get(String name, long id) {
        return first(name, "id", id);
    }

    /** Stores the object, giving it a new id unless it has one. */
    public synchronized JsonObject add(String name, JsonObject o) {
        if (o.has("id")) {
            nextId = Math.max(nextId, o.get("id").getAsLong() + 1);
        } else {
            o.addProperty("id", nextId++);
        }
        collection(name).add(o);
        return o;
    }

    public synchronized boolean remove(String name, long id) {
        return collection(name).remove(get(name, id));
    }

    private List<JsonObject> collection(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }
}
