package com.pelbemex.android;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.Objects;

public final class ContactUsEditorListener implements TextView.OnEditorActionListener {
    public final ContactUsActivity activity;

    public ContactUsEditorListener(ContactUsActivity contactUsActivity) {
        this.activity = contactUsActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Objects.requireNonNull(activity);
        // Sends on EditorInfo.IME_ACTION_SEND and on IME_ACTION_UNSPECIFIED (e.g. hardware
        // Enter). It returns true for every action, so the event is always consumed.
        if (EditorInfo.IME_ACTION_SEND == actionId || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            activity.sendMessage();
        }
        return true;
    }
}
