/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): banner sizes in dp.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    public AdSize(int width, int height) {
    }
}
