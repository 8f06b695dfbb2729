/*
 * Stand-in for Firebase Cloud Messaging (not served here): a received message's data payload,
 * built with RemoteMessage.Builder as in Firebase.
 */
package com.google.firebase.messaging;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;

    private RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    @NonNull
    public Map<String, String> getData() {
        return data;
    }

    public static class Builder {
        private final Map<String, String> data = new LinkedHashMap<>();

        public Builder(@NonNull String to) {
            if (TextUtils.isEmpty(to)) throw new IllegalArgumentException("Invalid to: " + to);
        }

        @NonNull
        public Builder addData(@NonNull String key, @Nullable String value) {
            data.put(key, value);
            return this;
        }

        @NonNull
        public RemoteMessage build() {
            return new RemoteMessage(data);
        }
    }
}
