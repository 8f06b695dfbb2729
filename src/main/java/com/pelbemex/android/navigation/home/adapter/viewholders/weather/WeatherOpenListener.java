/*
 * Click handler for the weather row's title that asks ActivityCannon to run the GOTO_WEATHER
 * command from the row's Activity and then logs a Weather source event.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.weather;

import android.app.Activity;
import android.view.View;

import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.databinding.ViewWeatherCollectionBinding;
import com.pelbemex.android.tracking.FBClient;

public final class WeatherOpenListener implements View.OnClickListener {
    public final ViewWeatherCollectionBinding binding;

    public WeatherOpenListener(ViewWeatherCollectionBinding viewWeatherCollectionBinding) {
        this.binding = viewWeatherCollectionBinding;
    }

    @Override
    public final void onClick(View view) {
        // The binding's root context is cast to Activity, so the row must be inflated with an
        // Activity context or this throws ClassCastException.
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_WEATHER"), (Activity) binding.getRoot().getContext());
        FBClient.getInstance().trackSourceEvent("Weather");
    }
}
