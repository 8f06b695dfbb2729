/*
 * Wraps one home callback and passes every response list to it unchanged. It also holds a home
 * manager reference.
 */
package com.pelbemex.android.navigation.home;

import java.util.List;

public final class HomeCallbackForwarder implements HomeCallback {
    public final HomeManager homeManager;
    public final HomeCallback callback;

    @Override
    public final void onResponse(List list) {
        this.callback.onResponse(list);
    }

    public HomeCallbackForwarder(HomeManager homeManager, HomeCallback homeCallback) {
        this.homeManager = homeManager;
        this.callback = homeCallback;
    }
}
