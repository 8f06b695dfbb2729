/*
 * An immutable contact-us body. Gson writes its three fields under the keys email, subject and
 * message, and it has no getters, so it is only sent.
 */
package com.pelbemex.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a contact-us request.
 */
public class ContactMessage {

    @SerializedName("email")
    private final String email;

    @SerializedName("subject")
    private final String subject;

    @SerializedName("message")
    private final String message;

    public ContactMessage(String email, String subject, String message) {
        this.email = email;
        this.subject = subject;
        this.message = message;
    }
}
