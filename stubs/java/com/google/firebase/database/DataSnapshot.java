/*
 * Stand-in for Firebase Realtime Database (not served here): an unchanging copy of the data at a
 * location (or of a query's children, in query order) when an event was raised.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    @Nullable
    public String getKey() {
        return key;
    }

    /** String, Long, Double, Boolean, HashMap or ArrayList (children keyed 0..n), or null. */
    @Nullable
    public Object getValue() {
        return Values.toPlain(node);
    }

    @NonNull
    public DataSnapshot child(@NonNull String path) {
        List<String> segments = Values.split(path);
        return new DataSnapshot(segments.isEmpty() ? key : segments.get(segments.size() - 1), Values.get(node, segments));
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }
}
