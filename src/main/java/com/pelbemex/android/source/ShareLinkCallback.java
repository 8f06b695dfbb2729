/*
 * Hands a shortened share URL to Share.shareDeepLink from the stored SourceActivity once the
 * shortener calls ready.
 */
package com.pelbemex.android.source;

import com.pelbemex.android.branchdeeplink.Share;

public final class ShareLinkCallback implements Share.URLShortenerInterface {

    public final SourceActivity activity;

    @Override public final void ready(final String url) {
        Share.shareDeepLink(this.activity, url);
    }

    public ShareLinkCallback(final SourceActivity activity) {
        this.activity = activity;
    }
}
