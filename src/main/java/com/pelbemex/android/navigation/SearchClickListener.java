/*
 * On click, builds a GOTO_SEARCH fire string and fires it through the shared ActivityCannon, with
 * the holding activity as the target.
 */
package com.pelbemex.android.navigation;

import android.view.View;

import com.pelbemex.android.ActivityCannon;

public final class SearchClickListener implements View.OnClickListener {
    public final NavigationActivity activity;

    public SearchClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String fire = ActivityCannon.buildFire("GOTO_SEARCH");
        ActivityCannon.INSTANCE.fire(fire, activity);
    }
}
