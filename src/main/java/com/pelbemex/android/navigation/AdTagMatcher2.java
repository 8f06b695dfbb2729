package com.pelbemex.android.navigation;

import com.google.android.gms.ads.AdView;

import java.util.function.Predicate;

/**
 * Matches an AdView whose tag, as a string, equals the given tag ignoring case. A null tag reads
 * as "null".
 */
public final class AdTagMatcher2 implements Predicate {
    public final String tag;

    public AdTagMatcher2(String tag) {
        this.tag = tag;
    }

    @Override
    public final boolean test(Object obj) {
        String str = ((AdView) obj).getTag() + "";
        String str2 = this.tag;
        int i = NavigationActivity.PAPERS_TAB;
        return str2.equalsIgnoreCase(str);
    }
}
