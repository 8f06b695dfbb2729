package com.pelbemex.android.model.weather;

import com.google.gson.annotations.SerializedName;

/**
 * One weather condition: its text and its icon id.
 */
public class Weather {

    @SerializedName("description")
    private String description;

    @SerializedName("icon")
    private String icon;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
