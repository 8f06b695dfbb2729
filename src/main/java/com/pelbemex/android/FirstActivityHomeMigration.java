/*
 * Bridges HomeManager's migration callback back to FirstActivity: when the home migration
 * completes, the held activity resumes its post-update steps through continueUpdated.
 */
package com.pelbemex.android;

import com.pelbemex.android.navigation.home.HomeManager;

public final class FirstActivityHomeMigration implements HomeManager.Migration {
    public final FirstActivity activity;

    public FirstActivityHomeMigration(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public final void completed() {
        FirstActivity.continueUpdated(this.activity);
    }
}
