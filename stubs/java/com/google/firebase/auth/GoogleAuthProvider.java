/*
 * Stand-in for Firebase Authentication (not served here): wraps a Google sign-in's tokens as a
 * credential.
 */
package com.google.firebase.auth;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    @NonNull
    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        if (TextUtils.isEmpty(idToken) && TextUtils.isEmpty(accessToken)) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new AuthCredential(idToken, accessToken);
    }
}
