/*
 * Matches models whose category equals the given name, ignoring case. setCategory uses it to keep
 * only the chosen category's items for a tab.
 */
package com.pelbemex.android.navigation.newslist;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.function.Predicate;

public final class CategoryFilter implements Predicate<HomeViewModel> {
    public final String category;

    public CategoryFilter(String category) {
        this.category = category;
    }

    @Override public final boolean test(HomeViewModel model) {
        return model.category.equalsIgnoreCase(category);
    }
}
