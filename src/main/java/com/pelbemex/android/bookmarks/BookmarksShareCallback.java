/*
 * Receives the link built by Share for a bookmarked article and passes it, with the held
 * BookmarksActivity, to Share.shareDeepLink.
 */
package com.pelbemex.android.bookmarks;

import com.pelbemex.android.branchdeeplink.Share;

public final class BookmarksShareCallback implements Share.URLShortenerInterface {
    public final BookmarksActivity activity;

    public BookmarksShareCallback(BookmarksActivity bookmarksActivity) {
        this.activity = bookmarksActivity;
    }

    @Override // com.pelbemex.android.branchdeeplink.Share.URLShortenerInterface
    public final void ready(String link) {
        Share.shareDeepLink(this.activity, link);
    }
}
