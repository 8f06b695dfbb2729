/*
 * Stand-in for Firebase Realtime Database (not served here): a read of one location, optionally
 * ordered by a child's value and cut to the last N children, over the in-memory tree.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final List<String> path;
    private final String orderByChild;
    private final int limitToLast;

    Query(List<String> path, String orderByChild, int limitToLast) {
        this.path = path;
        this.orderByChild = orderByChild;
        this.limitToLast = limitToLast;
    }

    @NonNull
    public Query orderByChild(@NonNull String path) {
        return new Query(this.path, path, limitToLast);
    }

    @NonNull
    public Query limitToLast(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("Limit must be a positive integer!");
        return new Query(path, orderByChild, limit);
    }

    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        FirebaseDatabase.getInstance().listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        FirebaseDatabase.getInstance().listen(this, listener, true);
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        FirebaseDatabase.getInstance().unlisten(this, listener);
    }

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** What this query sees in the tree: the node itself, or its selected children in query order. */
    @SuppressWarnings("unchecked")
    Object view(Object root) {
        Object node = Values.get(root, path);
        if (!(node instanceof Map) || (orderByChild == null && limitToLast == 0)) return node;
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) node).entrySet());
        if (orderByChild != null) {
            List<String> by = Values.split(orderByChild);
            // Stable sort of key-ordered entries, so equal values stay in key order.
            children.sort(Comparator.comparing(e -> Values.get(e.getValue(), by), Values.VALUE_ORDER));
        }
        if (limitToLast > 0) children = children.subList(Math.max(0, children.size() - limitToLast), children.size());
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children) out.put(e.getKey(), e.getValue());
        return out;
    }
}
