package com.pelbemex.android.navigation.home;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.List;
import java.util.function.Predicate;

import retrofit2.Response;

/**
 * Keeps models whose type is in the list, or whose category and data match some element of the
 * response body.
 */
public final class TypeOrResponseMatcher implements Predicate<HomeViewModel> {
    public final List<String> types;
    public final Response<List<HomeViewModel>> response;

    /**
     * Matches models whose type is listed or whose category and data appear in the response body.
     */
    @Override
    public final boolean test(HomeViewModel homeViewModel) {
        // The type check short-circuits. When it fails, the body must be a non-null list of
        // HomeViewModel.
        return this.types.contains(homeViewModel.type) || this.response.body().stream().anyMatch(new CategoryDataMatcher(homeViewModel));
    }

    public TypeOrResponseMatcher(List<String> list, Response<List<HomeViewModel>> response) {
        this.types = list;
        this.response = response;
    }
}
