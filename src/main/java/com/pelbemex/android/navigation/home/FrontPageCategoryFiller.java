/*
 * Fills in the category of front-page home models that have none. It looks the category up in a
 * supplied map keyed by the model's data.
 */
package com.pelbemex.android.navigation.home;

import android.text.TextUtils;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.HashMap;
import java.util.function.Consumer;

public final class FrontPageCategoryFiller implements Consumer<HomeViewModel> {
    public final HashMap<String, String> categories;

    @Override
    public final void accept(HomeViewModel homeViewModel) {
        String category;
        // Models of any other type, or whose category is already set, are left unchanged. The type
        // check ignores letter case.
        if ("front_page".equalsIgnoreCase(homeViewModel.type) && TextUtils.isEmpty(homeViewModel.category)) {
            String mapped = categories.get(homeViewModel.data);
            // A missing entry and an entry mapped to an empty string are treated alike, so both
            // give the model "category_news".
            if (!TextUtils.isEmpty(mapped)) {
                category = mapped;
            } else {
                category = "category_news";
            }
            homeViewModel.category = category;
        }
    }

    public FrontPageCategoryFiller(HashMap<String, String> categories) {
        this.categories = categories;
    }
}
