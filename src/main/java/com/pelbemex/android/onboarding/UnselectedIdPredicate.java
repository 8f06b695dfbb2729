/*
 * True when no selected element has the tested model's id, ignoring case; the adapter uses it to
 * find the first row that is not selected.
 */
package com.pelbemex.android.onboarding;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.ArrayList;
import java.util.function.Predicate;

public final class UnselectedIdPredicate implements Predicate {
    public final ArrayList selected;

    @Override
    public final boolean test(Object model) {
        // An empty selection lets every model pass.
        return selected.stream().noneMatch(new MatchingIdPredicate((HomeViewModel) model));
    }

    public UnselectedIdPredicate(ArrayList selected) {
        super();
        this.selected = selected;
    }
}
