/*
 * Receives the link built by Share.createBranchShareLink and passes it to Share.shareDeepLink,
 * with the search activity as host.
 */
package com.pelbemex.android.search;

import com.pelbemex.android.branchdeeplink.Share;

public final class ShareLinkReadyListener implements Share.URLShortenerInterface {
    public final SearchActivity activity;

    public ShareLinkReadyListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void ready(String link) {
        Share.shareDeepLink(this.activity, link);
    }
}
