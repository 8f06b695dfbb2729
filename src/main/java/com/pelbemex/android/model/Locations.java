/*
 * Gson model for two strings read from the JSON keys "static_content" and "dynamic_content";
 * either is null when its key is absent.
 */
package com.pelbemex.android.model;

import com.google.gson.annotations.SerializedName;

public class Locations {

    @SerializedName("static_content")
    private String staticContent;

    @SerializedName("dynamic_content")
    private String dynamicContent;

    public String getDynamicContent() {
        return dynamicContent;
    }

    public String getStaticContent() {
        return staticContent;
    }

}
