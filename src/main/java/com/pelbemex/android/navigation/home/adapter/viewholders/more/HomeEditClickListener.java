/*
 * Click listener that asks the shared cannon to open the home-edit screen, tagging the request
 * with a "more" origin; it keeps no state besides that cannon.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.more;

import android.view.View;

import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.base.CannonInterface;

public final class HomeEditClickListener implements View.OnClickListener {
    public final CannonInterface cannonInterface;

    public HomeEditClickListener(CannonInterface cannonInterface) {
        this.cannonInterface = cannonInterface;
    }

    @Override
    public final void onClick(View view) {
        this.cannonInterface.fire(ActivityCannon.buildFire("GOTO_HOME_EDIT", "more"));
    }
}
