/*
 * Stateless predicate, shared through one instance, that keeps home models of any type except
 * "youtube_collection", comparing the type without regard to case.
 */
package com.pelbemex.android.navigation.home;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.function.Predicate;

public final class NonYoutubeFilter implements Predicate<HomeViewModel> {
    public static final NonYoutubeFilter INSTANCE = new NonYoutubeFilter();

    private NonYoutubeFilter() {
    }

    @Override
    public final boolean test(HomeViewModel homeViewModel) {
        return !homeViewModel.type.equalsIgnoreCase("youtube_collection");
    }
}
