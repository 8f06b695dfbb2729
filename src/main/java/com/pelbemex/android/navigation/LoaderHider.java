/*
 * Hides the activity's loading view. It is posted through runOnUiThread so that the view change
 * runs on the main thread.
 */
package com.pelbemex.android.navigation;

import android.view.View;

final class LoaderHider implements Runnable {

    private final NavigationActivity activity;

    LoaderHider(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.binding.loader.setVisibility(View.GONE);
    }

}
