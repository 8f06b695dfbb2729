/*
 * Stand-in for Firebase core (not served here): the default app and its components. Only the
 * Remote Config component is offered.
 */
package com.google.firebase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final RemoteConfigComponent remoteConfig = new RemoteConfigComponent();

    private FirebaseApp() {
    }

    @NonNull
    public static synchronized FirebaseApp initializeApp(@NonNull Context context) {
        if (defaultApp == null) defaultApp = new FirebaseApp();
        return defaultApp;
    }

    @NonNull
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    /** The component of that type, or null when this app has none. */
    @Nullable
    public <T> T get(@NonNull Class<T> type) {
        return type == RemoteConfigComponent.class ? type.cast(remoteConfig) : null;
    }
}
