/*
 * Selects a banner whose tag, as text, equals the given tag, ignoring case. A missing tag becomes
 * the text "null".
 */
package com.pelbemex.android.navigation;

import com.google.android.gms.ads.AdView;

import java.util.function.Predicate;

final class AdTagMatcher implements Predicate<AdView> {

    private final String tag;

    AdTagMatcher(String tag) {
        this.tag = tag;
    }

    @Override
    public final boolean test(AdView adView) {
        return tag.equalsIgnoreCase(String.valueOf(adView.getTag()));
    }
}
