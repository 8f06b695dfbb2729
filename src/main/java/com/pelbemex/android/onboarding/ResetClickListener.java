/*
 * Reset button handler for the selection screen: it sets the "onboarding" flag, clears the home
 * selection through HomeManager, reloads the screen and logs a reset event.
 */
package com.pelbemex.android.onboarding;

import android.content.Context;
import android.view.View;

import com.pelbemex.android.navigation.home.HomeManager;
import com.pelbemex.android.tracking.FBClient;

import java.util.Objects;

public final class ResetClickListener implements View.OnClickListener {

    public final NewsListSelectionActivity activity;
    public final NewsListSelectionActivity.EditHomeAdapter adapter;

    @Override
    public final void onClick(View v) {
        activity.getSharedPreferences("Korita", Context.MODE_PRIVATE).edit().putBoolean("onboarding", true).apply();
        Objects.requireNonNull(adapter);

        // Clearing comes before loadAll, so the reload reads back whatever selection HomeManager
        // holds after the clear.
        HomeManager.getInstance().clearAll();
        activity.loadAll();
        FBClient.getInstance().trackEvent("homescreen", "reset");
    }

    public ResetClickListener(NewsListSelectionActivity activity, NewsListSelectionActivity.EditHomeAdapter adapter) {
        super();
        this.activity = activity;
        this.adapter = adapter;
    }
}
