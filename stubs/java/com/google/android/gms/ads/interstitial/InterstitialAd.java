/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): this premium build
 * is never given an interstitial, so no instance is ever loaded.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);
}
