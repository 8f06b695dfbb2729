/*
 * Matches ad views whose tag, turned into text, equals the given tag ignoring case; a null tag
 * becomes the text "null".
 */
package com.pelbemex.android.navigation;

import com.google.android.gms.ads.AdView;

import java.util.function.Predicate;

public final class RequestedAdMatcher implements Predicate<AdView> {
    public final String tag;

    public RequestedAdMatcher(String tag) {
        this.tag = tag;
    }

    @Override
    public final boolean test(AdView adView) {
        return this.tag.equalsIgnoreCase(adView.getTag() + "");
    }
}
