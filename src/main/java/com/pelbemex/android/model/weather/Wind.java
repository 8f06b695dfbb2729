package com.pelbemex.android.model.weather;

import com.google.gson.annotations.SerializedName;

public class Wind {

    /**
     * Metres per second.
     */
    @SerializedName("speed")
    private double speed;

    /**
     * The bearing the wind blows from, in degrees.
     */
    @SerializedName("deg")
    private double deg;

    public double getSpeed() {
        return speed;
    }

    public double getDeg() {
        return deg;
    }
}
