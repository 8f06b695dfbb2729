/*
 * Matches models whose data equals the stored model's data, ignoring case. setCategory uses it to
 * find the entry already kept for that data value.
 */
package com.pelbemex.android.navigation.newslist;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.function.Predicate;

public final class ModelDataFilter implements Predicate<HomeViewModel> {
    public final HomeViewModel homeModel;

    public ModelDataFilter(HomeViewModel homeModel) {
        this.homeModel = homeModel;
    }

    @Override public final boolean test(HomeViewModel model) {
        return model.data.equalsIgnoreCase(homeModel.data);
    }
}
