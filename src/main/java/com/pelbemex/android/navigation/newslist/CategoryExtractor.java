/*
 * Maps each HomeViewModel to its category string. The fragment uses the shared INSTANCE to collect
 * the distinct categories of a news list.
 */
package com.pelbemex.android.navigation.newslist;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.function.Function;

public final class CategoryExtractor implements Function<HomeViewModel, String> {
    public static final CategoryExtractor INSTANCE = new CategoryExtractor();

    private CategoryExtractor() {}

    @Override public final String apply(HomeViewModel model) {
        return model.category;
    }
}
