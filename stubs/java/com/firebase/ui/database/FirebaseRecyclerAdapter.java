/*
 * Stand-in for FirebaseUI for Realtime Database (its AAR needs firebase-database, which is not
 * served here): a RecyclerView adapter over the children of a query, refreshed while listening.
 */
package com.firebase.ui.database;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final String TAG = "FirebaseRecyclerAdapter";

    private final FirebaseRecyclerOptions<T> options;
    private final List<DataSnapshot> snapshots = new ArrayList<>();
    private boolean listening;

    private final ValueEventListener listener = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            snapshots.clear();
            for (DataSnapshot child : snapshot.getChildren()) snapshots.add(child);
            notifyDataSetChanged();
            onDataChanged();
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            onError(error);
        }
    };

    public FirebaseRecyclerAdapter(@NonNull FirebaseRecyclerOptions<T> options) {
        this.options = options;
    }

    /** Starts listening to the query; a second call while listening does nothing. */
    public void startListening() {
        if (listening) return;
        listening = true;
        options.query.addValueEventListener(listener);
    }

    /** Stops listening and empties the list. */
    public void stopListening() {
        if (!listening) return;
        listening = false;
        options.query.removeEventListener(listener);
        snapshots.clear();
        notifyDataSetChanged();
    }

    @NonNull
    public T getItem(int position) {
        return options.parser.parseSnapshot(snapshots.get(position));
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T model);

    /** Called after each full load of the query's children. */
    public void onDataChanged() {
    }

    public void onError(@NonNull DatabaseError error) {
        Log.w(TAG, error.getMessage());
    }
}
