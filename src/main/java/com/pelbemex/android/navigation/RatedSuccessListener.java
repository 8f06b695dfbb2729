/*
 * Success callback for the in-app review flow: it sets APP_RATED in the "Korita" preferences.
 * ReviewRequest attaches it to the task returned by launchReviewFlow.
 */
package com.pelbemex.android.navigation;

import android.content.Context;

import com.google.android.play.core.tasks.OnSuccessListener;
import com.pelbemex.android.Constants;

public final class RatedSuccessListener implements OnSuccessListener<Void> {
    public final NavigationActivity activity;

    public RatedSuccessListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Void aVoid) {
        activity.getSharedPreferences("Korita", Context.MODE_PRIVATE).edit().putBoolean(Constants.APP_RATED, true).apply();
    }
}
