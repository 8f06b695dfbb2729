/*
 * Hides the base activity's loader view. removeLoader posts it through runOnUiThread so the view
 * change happens on the UI thread.
 */
package com.pelbemex.android.base;

import android.view.View;

public final class LoaderHideRunnable implements Runnable {
    public final BaseActivity activity;

    @Override
    public final void run() {
        activity.baseBinding.loader.setVisibility(View.GONE);
    }

    public LoaderHideRunnable(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
