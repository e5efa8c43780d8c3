/*
 * Stand-in for the realtime database service (com.google.firebase:firebase-database is not served
 * here): one in-memory tree for the whole app, whatever database URL a reference names. Its starting
 * contents come from the JSON file that the system property "database.json" names; without it the
 * tree starts empty. Bean and tree mapping is handed on to Jackson, through fields as well as getters
 * and setters. Events reach the listeners on the
 * main thread, as the service delivers them.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
    /** Keys that are 32-bit integers come first, in numeric order, then the others as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asInt(a), y = asInt(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null || y != null) return x != null ? -1 : 1;
            return a.compareTo(b);
        }
    };
    private static FirebaseDatabase instance;

    /** The whole tree: a TreeMap in key order for each inner node, or null when empty. */
    Object root;
    final List<Query.Listening> listenings = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String file = System.getProperty("database.json");
            if (file != null) {
                try {
                    instance.root = normalize(MAPPER.readValue(new File(file), Object.class));
                } catch (IOException e) {
                    throw new DatabaseException("Can't read " + file + ": " + e.getMessage());
                }
            }
        }
        return instance;
    }

    /** The URL's path is the node's path; the host is ignored, as the app has one database. */
    public DatabaseReference getReferenceFromUrl(String url) {
        return new DatabaseReference(this, split(URI.create(url).getPath()));
    }

    void set(List<String> path, Object value) {
        root = with(root, path, 0, normalize(value));
        for (Query.Listening listening : new ArrayList<>(listenings)) {
            listening.update();
        }
    }

    void post(Runnable event) {
        handler.post(event);
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : (path == null ? "" : path).split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
        return keys;
    }

    /** Copies the nodes along the path, so that snapshots already taken keep their values. */
    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll((Map<String, ?>) node);
        Object child = with(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) copy.remove(path.get(i));
        else copy.put(path.get(i), child);
        return copy.isEmpty() ? null : copy;
    }

    /** Maps become key-ordered trees without empty nodes, beans go through their getters, and whole numbers are Longs. */
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) ((Number) value).longValue() : (Object) d;
        }
        if (!(value instanceof Map)) return normalize(MAPPER.convertValue(value, Object.class));
        TreeMap<String, Object> tree = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = normalize(entry.getValue());
            if (child != null) tree.put(String.valueOf(entry.getKey()), child);
        }
        return tree.isEmpty() ? null : tree;
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }
}
