/*
 * Stateless click handler, shared through one static instance, that posts a LocationEvent on the
 * default EventBus for whichever subscriber handles location requests.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.weather;

import android.view.View;

import com.pelbemex.android.utils.KoritaEvents;

import org.greenrobot.eventbus.EventBus;

public final class LocationRequestListener implements View.OnClickListener {
    public static final LocationRequestListener instance = new LocationRequestListener();

    private LocationRequestListener() {
    }

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new KoritaEvents.LocationEvent());
    }
}
