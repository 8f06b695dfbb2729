/*
 * Stand-in for Firebase Authentication (not served here): the outcome of a sign-in or link.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    @Nullable
    FirebaseUser getUser();
}
