/*
 * Pauses each AdView it is given; the one shared instance can be passed to forEach over a
 * collection of ad views.
 */
package com.pelbemex.android.navigation;

import com.google.android.gms.ads.AdView;

import java.util.function.Consumer;

public final class AdPauseConsumer implements Consumer<AdView> {
    public static final AdPauseConsumer INSTANCE = new AdPauseConsumer();

    @Override
    public final void accept(AdView adView) {
        adView.pause();
    }

    private AdPauseConsumer() {}
}
