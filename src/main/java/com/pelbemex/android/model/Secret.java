/*
 * Gson model of a "secret" and a "message"; the secret is Base64 text that decodes as UTF-8 to an
 * access key id and a secret access key joined by "::".
 */
package com.pelbemex.android.model;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import java.nio.charset.StandardCharsets;

public class Secret {

    @SerializedName("secret")
    private String secret;

    @SerializedName("message")
    private String message;

    /**
     * Each getter decodes the secret again; nothing is cached.
     */
    public String getAccessKeyId() {
        return new String(Base64.decode(secret, Base64.NO_WRAP), StandardCharsets.UTF_8).split("::")[0];
    }

    public String getSecret() {
        return secret;
    }

    /**
     * Index 1 exists only if the decoded text contains "::"; otherwise split returns a single
     * element and this throws ArrayIndexOutOfBoundsException.
     */
    public String getSecretAccessKey() {
        return new String(Base64.decode(secret, Base64.NO_WRAP), StandardCharsets.UTF_8).split("::")[1];
    }
}
