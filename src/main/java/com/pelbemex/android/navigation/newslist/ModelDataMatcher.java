/*
 * Matches models whose data equals the stored model's data, ignoring case. setCategory uses it
 * with noneMatch to decide whether a data value is new.
 */
package com.pelbemex.android.navigation.newslist;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.function.Predicate;

public final class ModelDataMatcher implements Predicate<HomeViewModel> {
    public final HomeViewModel homeModel;

    public ModelDataMatcher(HomeViewModel homeModel) {
        this.homeModel = homeModel;
    }

    @Override public final boolean test(HomeViewModel model) {
        return model.data.equalsIgnoreCase(homeModel.data);
    }
}
