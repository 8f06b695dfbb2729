package com.pelbemex.android.navigation;

import com.google.android.gms.ads.AdView;

import java.util.function.Consumer;

/**
 * Stateless singleton that pauses each AdView it receives. Any other element type throws
 * ClassCastException.
 */
public final class AdPauseConsumer implements Consumer {
    public static final AdPauseConsumer INSTANCE = new AdPauseConsumer();

    @Override
    public final void accept(Object obj) {
        int i = NavigationActivity.PAPERS_TAB;
        ((AdView) obj).pause();
    }

    private AdPauseConsumer() {}
}
