/*
 * Receives the short link built for an article share and passes it, with the activity, to
 * Share.shareDeepLink, which starts sharing.
 */
package com.pelbemex.android.navigation;

import com.pelbemex.android.branchdeeplink.Share;

final class ShareUrlCallback implements Share.URLShortenerInterface {

    private final NavigationActivity activity;

    ShareUrlCallback(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void ready(String url) {
        Share.shareDeepLink(activity, url);
    }
}
