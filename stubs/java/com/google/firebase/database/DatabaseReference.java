/*
 * Stand-in for Firebase Realtime Database (not served here): a location in the in-memory tree
 * that can be written, removed and extended with time-ordered push keys.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random random = new Random();
    private static final int[] lastRandom = new int[12];
    private static long lastPushTime;

    DatabaseReference(List<String> path) {
        super(path, null, 0);
    }

    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        List<String> child = new ArrayList<>(path);
        child.addAll(Values.split(pathString));
        return new DatabaseReference(child);
    }

    /** A child with a new key: 8 characters of creation time then 12 random ones, so keys sort by time. */
    @NonNull
    public DatabaseReference push() {
        return child(pushKey());
    }

    @Nullable
    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(path.subList(0, path.size() - 1));
    }

    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        FirebaseDatabase.getInstance().write(path, Values.toTree(value));
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> removeValue() {
        return setValue(null);
    }

    private static synchronized String pushKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, now /= 64) key[i] = PUSH_CHARS.charAt((int) (now % 64));
        if (sameTime) {
            // Same millisecond: count up from the last random part so keys keep their order.
            int i = 11;
            for (; i >= 0 && lastRandom[i] == 63; i--) lastRandom[i] = 0;
            if (i >= 0) lastRandom[i]++;
        } else {
            for (int i = 0; i < 12; i++) lastRandom[i] = random.nextInt(64);
        }
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(key);
    }
}
