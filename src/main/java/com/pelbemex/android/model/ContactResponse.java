package com.pelbemex.android.model;

import com.google.gson.annotations.SerializedName;

public class ContactResponse {

    /**
     * Reads the JSON key exactly as spelled here; false when the key is absent.
     */
    @SerializedName("sucess")
    private boolean sucess;

    public boolean isSucess() {
        return sucess;
    }
}
