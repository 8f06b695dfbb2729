/*
 * One name/value pair of an edition's configs, filled by Gson and Serializable so that it can be
 * stored inside ConfigsModel.
 */
package com.pelbemex.android.model.configs;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Config implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
