/*
 * Stand-in for Firebase Realtime Database (not served here): a failed read or listen. The
 * in-memory tree has no rules or network, so it never raises one.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
