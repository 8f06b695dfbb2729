/*
 * Matches models whose category equals the given name, ignoring case. CategoryCountComparator
 * counts the second compared category's items with it.
 */
package com.pelbemex.android.navigation.newslist;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.function.Predicate;

public final class CategoryNameFilter implements Predicate<HomeViewModel> {
    public final String category;

    public CategoryNameFilter(String category) {
        this.category = category;
    }

    @Override public final boolean test(HomeViewModel model) {
        return model.category.equalsIgnoreCase(category);
    }
}
