/*
 * Case-insensitive id match used by UnselectedIdPredicate: true when the tested model's id equals
 * the target's, so "abc" matches "ABC".
 */
package com.pelbemex.android.onboarding;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.function.Predicate;

public final class MatchingIdPredicate implements Predicate {
    public final HomeViewModel target;

    @Override
    public final boolean test(Object o) {
        HomeViewModel model = (HomeViewModel) o;
        // getId is called on the tested model first, so a null id there throws.
        return model.getId().equalsIgnoreCase(target.getId());
    }

    public MatchingIdPredicate(HomeViewModel target) {
        super();
        this.target = target;
    }
}
