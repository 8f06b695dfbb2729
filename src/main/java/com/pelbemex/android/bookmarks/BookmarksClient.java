/*
 * Restores a device's bookmarks from Firebase Realtime Database into BookmarksManager. The device
 * id is read from default shared preferences when the enum instance is created. migrate generates
 * and stores a random UUID if that id is empty, then reads the newest entries under bookmarks/
 * plus the id, once. Results arrive asynchronously on the listener: each child is converted
 * through Gson into an Article.FavouritePost, and the list, reversed to newest first, replaces the
 * manager's items. The manager then writes them to disk and backs them up.
 */
package com.pelbemex.android.bookmarks;

import android.annotation.SuppressLint;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.model.article.Article;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public enum BookmarksClient {

    INSTANCE;

    public interface FavouritesMigration {
    }

    /**
     * DeviceID for the user
     */
    @SuppressLint("HardwareIds")
    public String deviceID = PreferenceManager.getDefaultSharedPreferences(KoritaApplication.getContext()).getString("DEVICE_ID ", "");

    /**
     * Migrate Favourites data.
     *
     * @param callBack FavouritesMigration callback.
     */
    public void migrate(FavouritesMigration callBack) {

        // create an id if deviceId is not set.
        if (TextUtils.isEmpty(deviceID)) {
            // Storing the new id means later launches read the same value back and query the same
            // database path.
            deviceID = UUID.randomUUID().toString();
            PreferenceManager.getDefaultSharedPreferences(KoritaApplication.getContext()).edit().putString("DEVICE_ID ", deviceID).apply();
        }

        // load items from firebase
        Query query = FirebaseDatabase.getInstance()
                .getReference("bookmarks".concat("/").concat(deviceID));

        // favouritesMaxNum comes from config as a string; a non-numeric value such as "ten" falls
        // back to 30.
        int maxNum;
        try {
            maxNum = Integer.valueOf( ConfigsManager.getInstance().getString("favouritesMaxNum", "30") );
        } catch (NumberFormatException nfe) {
            maxNum = 30;
        }

        // Ordering by "added" then limitToLast keeps the maxNum children with the largest added
        // values, delivered in ascending order: with 40 stored and a limit of 30, the 10 oldest
        // are left out.
        query.orderByChild("added").limitToLast(maxNum)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // got posts from firebase
                        List<Article> itemList = new ArrayList<>();

                        // store posts in BookmarksManager
                        // convert FavouritePosts to Articles.
                        for (DataSnapshot doc : dataSnapshot.getChildren()) {
                            // The JSON round-trip turns the untyped value Firebase returns into a
                            // FavouritePost, which is added to the list as an Article.
                            Gson gson = new Gson();
                            String json = gson.toJson(doc.getValue());
                            Article.FavouritePost favouritePost = gson.fromJson(json, Article.FavouritePost.class);
                            itemList.add(favouritePost);
                        }

                        // reverse the order returned by firebase
                        Collections.reverse(itemList);

                        // setItems replaces the local list outright, so bookmarks kept only
                        // locally and absent from this result are dropped.
                        BookmarksManager.getInstance().setItems(itemList);
                    }

                    // A cancelled read changes nothing; the stored bookmarks stay as they were.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }

                });
    }
}
