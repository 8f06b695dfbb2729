package com.pelbemex.android.navigation.home;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.List;
import java.util.function.Predicate;

import retrofit2.Response;

/**
 * Keeps models whose type is in the list, or whose category and data match some element of the
 * response body.
 */
public final class TypeOrResponseMatcher implements Predicate {
    public final List types;
    public final Response response;

    /**
     * Matches models whose type is listed or whose category and data appear in the response body.
     */
    @Override
    public final boolean test(Object obj) {
        HomeViewModel homeViewModel = (HomeViewModel) obj;
        // The type check short-circuits. When it fails, the body must be a non-null list of
        // HomeViewModel.
        return this.types.contains(homeViewModel.type) || ((List) this.response.body()).stream().anyMatch(new CategoryDataMatcher(homeViewModel));
    }

    public TypeOrResponseMatcher(List list, Response response) {
        this.types = list;
        this.response = response;
    }
}
