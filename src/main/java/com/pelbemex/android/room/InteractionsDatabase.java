/*
 * The Room database holding the liked, unliked and commented tables, built at most once per
 * process through getDatabase.
 */
package com.pelbemex.android.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's local database of the user's likes, dislikes and comments.
 */
@Database(entities = {LikedArticle.class, UnLikedArticle.class, CommentedArticle.class}, version = 1, exportSchema = false)
public abstract class InteractionsDatabase extends RoomDatabase {

    private static volatile InteractionsDatabase instance;

    public abstract InteractionsDao interactionsDao();

    static InteractionsDatabase getDatabase(final Context context) {
        if (instance == null) {
            // This is double-checked locking on the volatile field: the outer check skips the lock
            // once the database is built, and the inner check stops two threads that both saw null
            // from each building a database.
            synchronized (InteractionsDatabase.class) {
                if (instance == null) {
                    // The application context is used so that the database holds no reference to
                    // the activity or service that first asked for it.
                    instance = Room.databaseBuilder(context.getApplicationContext(), InteractionsDatabase.class, "interactions_database").build();
                }
            }
        }
        return instance;
    }
}
