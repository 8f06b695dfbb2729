package com.pelbemex.android.navigation.home;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.List;

/**
 * Receives the home items, or null when none could be loaded.
 */
public interface HomeCallback {
    void onResponse(List<HomeViewModel> list);
}
