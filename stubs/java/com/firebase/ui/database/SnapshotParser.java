/*
 * Stand-in for FirebaseUI for Realtime Database (its AAR needs firebase-database, which is not
 * served here): turns one child snapshot into the adapter's model.
 */
package com.firebase.ui.database;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;

public interface SnapshotParser<T> {
    @NonNull
    T parseSnapshot(@NonNull DataSnapshot snapshot);
}
