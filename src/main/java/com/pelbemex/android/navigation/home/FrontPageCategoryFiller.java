package com.pelbemex.android.navigation.home;

import android.text.TextUtils;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Fills in a missing category on front-page models, in place, using a map from data to category.
 */
public final class FrontPageCategoryFiller implements Consumer {
    public final HashMap categories;

    @Override
    public final void accept(Object obj) {
        String str;
        HashMap hashMap = this.categories;
        HomeViewModel homeViewModel = (HomeViewModel) obj;
        // Only front_page rows with an empty category are changed. A category that is already set
        // is kept.
        if ("front_page".equalsIgnoreCase(homeViewModel.type) && TextUtils.isEmpty(homeViewModel.category)) {
            String str2 = (String) hashMap.get(homeViewModel.data);
            if (!TextUtils.isEmpty(str2)) {
                str = str2;
            } else {
                // An absent or empty map entry defaults to "category_news".
                str = "category_news";
            }
            homeViewModel.category = str;
        }
    }

    public FrontPageCategoryFiller(HashMap hashMap) {
        this.categories = hashMap;
    }
}
