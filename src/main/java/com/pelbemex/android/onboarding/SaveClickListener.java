/*
 * Save button handler: it sets the "onboarding" flag, logs a saved event, then hands off to the
 * adapter's save, which stores the selection, opens home and finishes the activity.
 */
package com.pelbemex.android.onboarding;

import android.content.Context;
import android.view.View;

import com.pelbemex.android.tracking.FBClient;

public final class SaveClickListener implements View.OnClickListener {

    public final NewsListSelectionActivity activity;
    public final NewsListSelectionActivity.EditHomeAdapter adapter;

    @Override
    public final void onClick(View v) {
        activity.getSharedPreferences("Korita", Context.MODE_PRIVATE).edit().putBoolean("onboarding", true).apply();
        FBClient.getInstance().trackEvent("homescreen", "saved");
        // Called last because save finishes the activity.
        adapter.save();
    }

    public SaveClickListener(NewsListSelectionActivity activity, NewsListSelectionActivity.EditHomeAdapter adapter) {
        super();
        this.activity = activity;
        this.adapter = adapter;
    }
}
