package com.pelbemex.android.navigation.home;

import android.text.TextUtils;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.Map;
import java.util.function.Function;

/**
 * Returns a new model whose type and data are replaced by their labels from the two maps. When no
 * non-empty label exists, the raw value is kept.
 */
public final class ViewModelLabelMapper implements Function {
    public final Map typeLabels;
    public final Map dataLabels;

    @Override
    public final Object apply(Object obj) {
        String str;
        Map map = this.typeLabels;
        Map map2 = this.dataLabels;
        HomeViewModel homeViewModel = (HomeViewModel) obj;
        if (!TextUtils.isEmpty((CharSequence) map.get(homeViewModel.type))) {
            str = (String) map.get(homeViewModel.type);
        } else {
            str = homeViewModel.type;
        }
        // The category is copied unchanged and the input model is not modified. For example, with
        // {"papers" → "Papers"}, type "papers" becomes "Papers", while an unmapped type stays as
        // it is.
        return new HomeViewModel(str, (String) (!TextUtils.isEmpty((CharSequence) map2.get(homeViewModel.data)) ? map2.get(homeViewModel.data) : homeViewModel.data), homeViewModel.category);
    }

    public ViewModelLabelMapper(Map map, Map map2) {
        this.typeLabels = map;
        this.dataLabels = map2;
    }
}
