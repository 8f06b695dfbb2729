/*
 * True when the tested model's id, ignoring case, matches no selected element; the adapter uses it
 * to drop selected items from the full list so none appears twice.
 */
package com.pelbemex.android.onboarding;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.ArrayList;
import java.util.function.Predicate;

public final class UnselectedItemPredicate implements Predicate {
    public final ArrayList selected;

    @Override
    public final boolean test(Object model) {
        // An empty selection keeps every item.
        return selected.stream().noneMatch(new SameIdPredicate((HomeViewModel) model));
    }

    public UnselectedItemPredicate(ArrayList selected) {
        super();
        this.selected = selected;
    }
}
