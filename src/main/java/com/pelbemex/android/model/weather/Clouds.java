/*
 * Holds the cloud figure that Gson fills from the JSON key "all".
 */
package com.pelbemex.android.model.weather;

import com.google.gson.annotations.SerializedName;

public class Clouds {

    @SerializedName("all")
    private int all;

    public int getAll() {
        return all;
    }
}
