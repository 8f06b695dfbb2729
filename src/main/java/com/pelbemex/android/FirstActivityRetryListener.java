/*
 * Click listener that restarts the startup sync by calling the held FirstActivity's load, which
 * shows progress and hides retry.
 */
package com.pelbemex.android;

import android.view.View;

public final class FirstActivityRetryListener implements View.OnClickListener {
    public final FirstActivity activity;

    public FirstActivityRetryListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.load();
    }
}
