/*
 * Single shared, stateless FavouritesMigration with no members of its own, which FirstActivity
 * hands to BookmarksClient.migrate.
 */
package com.pelbemex.android;

import com.pelbemex.android.bookmarks.BookmarksClient;

public final class DefaultFavouritesMigration implements BookmarksClient.FavouritesMigration {
    public static final DefaultFavouritesMigration INSTANCE = new DefaultFavouritesMigration();

    private DefaultFavouritesMigration() {
    }
}
