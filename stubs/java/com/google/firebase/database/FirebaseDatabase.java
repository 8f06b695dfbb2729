/*
 * Stand-in for Firebase Realtime Database (not served here): one in-memory tree kept for the
 * process, with value listeners told on the main thread whenever the data they watch changes.
 * Nothing is sent to or read from a server, and nothing survives the process.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    private FirebaseDatabase() {
    }

    @NonNull
    public static FirebaseDatabase getInstance() {
        return instance;
    }

    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.emptyList());
    }

    @NonNull
    public DatabaseReference getReference(@NonNull String path) {
        return getReference().child(path);
    }

    synchronized void write(List<String> path, Object tree) {
        root = Values.set(root, path, 0, tree);
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.once || !related(r.query.path, path)) continue;
            Object view = r.query.view(root);
            if (!Objects.equals(view, r.last)) deliver(r, view);
        }
    }

    synchronized void listen(Query query, ValueEventListener listener, boolean once) {
        Registration r = new Registration(query, listener, once);
        registrations.add(r);
        deliver(r, query.view(root));
    }

    synchronized void unlisten(Query query, ValueEventListener listener) {
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.listener == listener && r.query.path.equals(query.path)) {
                r.active = false;
                registrations.remove(r);
            }
        }
    }

    private void deliver(Registration r, Object view) {
        r.last = view;
        DataSnapshot snapshot = new DataSnapshot(r.query.key(), view);
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (!r.active) return;
                if (r.once) {
                    r.active = false;
                    registrations.remove(r);
                }
            }
            r.listener.onDataChange(snapshot);
        });
    }

    /** A write at one path changes what is seen at its ancestors and descendants. */
    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        boolean active = true;
        Object last;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }
}
