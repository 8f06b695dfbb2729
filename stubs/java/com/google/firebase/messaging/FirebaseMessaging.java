/*
 * Stand-in for Firebase Cloud Messaging (not served here): topic subscriptions are kept in memory
 * for the process. getSubscribedTopics() is a hook for tests and has no counterpart in Firebase.
 */
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private static final Pattern TOPIC = Pattern.compile("[a-zA-Z0-9_.~%-]{1,900}");
    private static final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    private FirebaseMessaging() {
    }

    @NonNull
    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** The topics subscribed now, live (tests may clear it). */
    @NonNull
    public static Set<String> getSubscribedTopics() {
        return topics;
    }

    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        if (!TOPIC.matcher(topic).matches()) return Tasks.forException(invalid(topic));
        topics.add(topic);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> unsubscribeFromTopic(@NonNull String topic) {
        if (!TOPIC.matcher(topic).matches()) return Tasks.forException(invalid(topic));
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    private static IllegalArgumentException invalid(String topic) {
        return new IllegalArgumentException("Invalid topic name: " + topic + " does not match the allowed format " + TOPIC);
    }
}
