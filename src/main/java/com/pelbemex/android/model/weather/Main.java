/*
 * A Gson model of one forecast entry's temperatures. The fields are primitive doubles, so a key
 * missing from the JSON reads as 0.0 rather than null.
 */
package com.pelbemex.android.model.weather;

import com.google.gson.annotations.SerializedName;

/**
 * Temperatures of one forecast entry, in degrees Celsius.
 */
public class Main {

    @SerializedName("temp")
    private double temp;

    @SerializedName("temp_min")
    private double tempMin;

    @SerializedName("temp_max")
    private double tempMax;

    public double getTemp() {
        return temp;
    }

    public double getTempMin() {
        return tempMin;
    }

    public double getTempMax() {
        return tempMax;
    }
}
