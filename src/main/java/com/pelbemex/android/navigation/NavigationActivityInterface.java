package com.pelbemex.android.navigation;

import android.os.Parcelable;

/**
 * What the tab fragments ask of their host: the loader and the home list's kept scroll state.
 */
public interface NavigationActivityInterface {
    void showLoader();

    void removeLoader();

    void setHomeScreenState(Parcelable state);

    Parcelable getHomeScreenState();
}
