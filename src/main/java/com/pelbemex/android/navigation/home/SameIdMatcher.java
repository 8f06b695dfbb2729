/*
 * Predicate bound to one target home model; it accepts any model whose id equals the target's id,
 * with letter case ignored.
 */
package com.pelbemex.android.navigation.home;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.function.Predicate;

public final class SameIdMatcher implements Predicate<HomeViewModel> {
    public final HomeViewModel target;

    @Override
    public final boolean test(HomeViewModel homeViewModel) {
        return this.target.getId().equalsIgnoreCase(homeViewModel.getId());
    }

    public SameIdMatcher(HomeViewModel homeViewModel) {
        this.target = homeViewModel;
    }
}
