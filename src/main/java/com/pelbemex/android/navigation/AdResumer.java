/*
 * Stateless shared consumer that resumes one banner. The navigation activity runs it over its ad
 * list when it resumes.
 */
package com.pelbemex.android.navigation;

import com.google.android.gms.ads.AdView;

import java.util.function.Consumer;

final class AdResumer implements Consumer<AdView> {

    static final AdResumer RESUMER = new AdResumer();

    private AdResumer() {
        super();
    }

    @Override
    public final void accept(AdView adView) {
        adView.resume();
    }
}
