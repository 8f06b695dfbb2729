/*
 * Checks whether a home model has the same category and the same data as one fixed target model.
 * Both fields must match, and letter case is ignored in each comparison.
 */
package com.pelbemex.android.navigation.home;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.function.Predicate;

public final class CategoryDataMatcher implements Predicate<HomeViewModel> {
    public final HomeViewModel target;

    @Override
    public final boolean test(HomeViewModel homeViewModel) {
        return homeViewModel.category.equalsIgnoreCase(this.target.category) && homeViewModel.data.equalsIgnoreCase(this.target.data);
    }

    public CategoryDataMatcher(HomeViewModel homeViewModel) {
        this.target = homeViewModel;
    }
}
