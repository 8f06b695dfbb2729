/*
 * On click, fires a GOTO_EXTERNAL_LINK to the privacy notice URL through the shared cannon and
 * then tracks the privacy_more action.
 */
package com.pelbemex.android.navigation;

import android.view.View;

import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.configs.ConfigsManager;

public final class PrivacyNoticeClickListener implements View.OnClickListener {
    public final NavigationActivity activity;

    public PrivacyNoticeClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The URL is the PrivacyNoticeUrl config value; the literal is the fallback argument given
        // to ConfigsManager.string for that key.
        String fire = ActivityCannon
                .buildFire("GOTO_EXTERNAL_LINK",
                        ConfigsManager
                                .string("PrivacyNoticeUrl", "https://newsportal.example/privacynotice"));
        ActivityCannon.INSTANCE
                .fire(fire, activity);
        activity.trackAction("privacy_more");
    }
}
