/*
 * Holds the "pod" text that Gson fills from the JSON object.
 */
package com.pelbemex.android.model.weather;

import com.google.gson.annotations.SerializedName;

public class Sys {

    @SerializedName("pod")
    private String pod;

    public String getPod() {
        return pod;
    }
}
