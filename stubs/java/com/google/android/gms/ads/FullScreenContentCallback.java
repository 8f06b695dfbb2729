/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the callback of a
 * full-screen ad.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
