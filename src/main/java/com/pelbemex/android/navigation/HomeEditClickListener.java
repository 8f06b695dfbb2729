/*
 * On click, builds a GOTO_HOME_EDIT fire string with ActivityCannon and fires it through the
 * shared cannon instance, with the holding activity as the target.
 */
package com.pelbemex.android.navigation;

import android.view.View;

import com.pelbemex.android.ActivityCannon;

public final class HomeEditClickListener implements View.OnClickListener {
    public final NavigationActivity activity;

    public HomeEditClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String fire = ActivityCannon
                .buildFire("GOTO_HOME_EDIT");
        ActivityCannon.INSTANCE
                .fire(fire, activity);
    }
}
