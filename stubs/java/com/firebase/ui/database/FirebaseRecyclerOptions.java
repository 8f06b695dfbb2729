/*
 * Stand-in for FirebaseUI for Realtime Database (its AAR needs firebase-database, which is not
 * served here): the query a FirebaseRecyclerAdapter lists and how it parses each child.
 */
package com.firebase.ui.database;

import androidx.annotation.NonNull;

import com.google.firebase.database.Query;

public final class FirebaseRecyclerOptions<T> {
    final Query query;
    final SnapshotParser<T> parser;

    private FirebaseRecyclerOptions(Query query, SnapshotParser<T> parser) {
        this.query = query;
        this.parser = parser;
    }

    public static final class Builder<T> {
        private Query query;
        private SnapshotParser<T> parser;

        @NonNull
        public Builder<T> setQuery(@NonNull Query query, @NonNull SnapshotParser<T> parser) {
            this.query = query;
            this.parser = parser;
            return this;
        }

        @NonNull
        public FirebaseRecyclerOptions<T> build() {
            if (query == null) throw new IllegalStateException("Snapshot array cannot be null. Call setQuery.");
            return new FirebaseRecyclerOptions<>(query, parser);
        }
    }
}
