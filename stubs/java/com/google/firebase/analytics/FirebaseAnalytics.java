/*
 * Stand-in for Google Analytics for Firebase (not served here): events are kept in memory for the
 * process, nothing is uploaded. getLoggedEvents() is a hook for tests and has no counterpart in
 * Firebase.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** Every event logged so far as (name, parameters), oldest first, live (tests may clear it). */
    @NonNull
    public static List<Pair<String, Bundle>> getLoggedEvents() {
        return events;
    }

    /** Names must be 1-40 letters, digits or underscores, start with a letter, and not use a reserved prefix. */
    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        if (!name.matches("[a-zA-Z][a-zA-Z0-9_]{0,39}") || name.matches("(firebase_|google_|ga_).*")) {
            Log.e(TAG, "Invalid event name, event dropped: " + name);
            return;
        }
        events.add(Pair.create(name, params == null ? new Bundle() : new Bundle(params)));
    }

    /** Logged as a "screen_view" event with "screen_name" and "screen_class". */
    public void setCurrentScreen(@NonNull Activity activity, @Nullable String screenName, @Nullable String screenClassOverride) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName());
        logEvent("screen_view", params);
    }
}
