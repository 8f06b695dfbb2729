/*
 * Stand-in for Firebase Remote Config (not served here): the FirebaseApp component that hands
 * out one FirebaseRemoteConfig per namespace.
 */
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigComponent {
    private final Map<String, FirebaseRemoteConfig> instances = new HashMap<>();

    @NonNull
    public synchronized FirebaseRemoteConfig get(@NonNull String namespace) {
        FirebaseRemoteConfig config = instances.get(namespace);
        if (config == null) {
            config = new FirebaseRemoteConfig();
            instances.put(namespace, config);
        }
        return config;
    }
}
