/*
 * Stand-in for Firebase Realtime Database (not served here): told the value at a location or
 * query, on the main thread.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
