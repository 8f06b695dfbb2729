package com.pelbemex.android.model.weather;

/**
 * What the weather screens show of one forecast entry, formatted for display.
 */
public interface WeatherItemInterface {
    String getDate();

    String getDescription();

    String getDetailedWind();

    String getIconID();

    String getJustTime();

    String getTemp();

    String getTempMore();

    String getTime();

    int getWindDegree();

    String getWindValue();
}
