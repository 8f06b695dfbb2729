/*
 * Stand-in for Firebase Remote Config (not served here): there is no server, so fetching brings
 * nothing new and every value comes from the in-app defaults.
 */
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private volatile Map<String, String> defaults = new HashMap<>();

    FirebaseRemoteConfig() {
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Replaces all defaults; values are kept as strings, as Firebase does. */
    @NonNull
    public Task<Void> setDefaultsAsync(@NonNull Map<String, Object> defaults) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            Object v = e.getValue();
            values.put(e.getKey(), v instanceof byte[] ? new String((byte[]) v, StandardCharsets.UTF_8) : String.valueOf(v));
        }
        this.defaults = values;
        return Tasks.forResult(null);
    }

    /** Succeeds with false: nothing new was activated. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The default for key, or "" when there is none. */
    @NonNull
    public String getString(@NonNull String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }
}
