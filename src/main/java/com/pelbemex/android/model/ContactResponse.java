package com.pelbemex.android.model;

import com.google.gson.annotations.SerializedName;

public class ContactResponse {

    /**
     * Reads the JSON key "sucess", spelled so by the server; false when the key is absent.
     */
    @SerializedName("sucess")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
