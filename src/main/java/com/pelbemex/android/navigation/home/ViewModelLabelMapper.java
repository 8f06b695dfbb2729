/*
 * Builds a new home model whose type and data are swapped for labels from two lookup maps. The
 * category is copied as is, and the input model is left unchanged.
 */
package com.pelbemex.android.navigation.home;

import android.text.TextUtils;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.Map;
import java.util.function.Function;

public final class ViewModelLabelMapper implements Function<HomeViewModel, HomeViewModel> {
    public final Map<String, String> typeLabels;
    public final Map<String, String> dataLabels;

    @Override
    public final HomeViewModel apply(HomeViewModel homeViewModel) {
        String type;
        // A missing or empty label keeps the original value. For example, with typeLabels mapping
        // "papers" to "Papers", a "papers" model becomes "Papers" while an unmapped type passes
        // through.
        if (!TextUtils.isEmpty(typeLabels.get(homeViewModel.type))) {
            type = typeLabels.get(homeViewModel.type);
        } else {
            type = homeViewModel.type;
        }
        return new HomeViewModel(type, !TextUtils.isEmpty(dataLabels.get(homeViewModel.data)) ? dataLabels.get(homeViewModel.data) : homeViewModel.data, homeViewModel.category);
    }

    public ViewModelLabelMapper(Map<String, String> typeLabels, Map<String, String> dataLabels) {
        this.typeLabels = typeLabels;
        this.dataLabels = dataLabels;
    }
}
