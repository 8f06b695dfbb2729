package com.pelbemex.android;

import android.view.KeyEvent;
import android.widget.TextView;

import java.util.Objects;

public final class ContactUsEditorListener implements TextView.OnEditorActionListener {
    public final ContactUsActivity activity;

    public ContactUsEditorListener(ContactUsActivity contactUsActivity) {
        this.activity = contactUsActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ContactUsActivity contactUsActivity = this.activity;
        Objects.requireNonNull(contactUsActivity);
        // Sends on action ID 4, which is EditorInfo.IME_ACTION_SEND, and on 0, which is
        // unspecified (e.g. hardware Enter). It returns true for every action, so the event is
        // always consumed.
        if (4 == i || i == 0) {
            contactUsActivity.sendMessage();
        }
        return true;
    }
}
