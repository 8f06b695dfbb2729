/*
 * Case-insensitive id match used by UnselectedItemPredicate; it gives the same result as
 * MatchingIdPredicate, but getId runs on the target first, so a null target id throws.
 */
package com.pelbemex.android.onboarding;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.function.Predicate;

public final class SameIdPredicate implements Predicate {
    public final HomeViewModel target;

    @Override
    public final boolean test(Object o) {
        HomeViewModel model = (HomeViewModel) o;
        return target.getId().equalsIgnoreCase(model.getId());
    }

    public SameIdPredicate(HomeViewModel target) {
        super();
        this.target = target;
    }
}
