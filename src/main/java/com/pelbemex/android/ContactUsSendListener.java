/*
 * Forwards a click on any view it is set on to the activity's sendMessage, whichever view was
 * clicked.
 */
package com.pelbemex.android;

import android.view.View;

public final class ContactUsSendListener implements View.OnClickListener {
    public final ContactUsActivity activity;

    public ContactUsSendListener(ContactUsActivity contactUsActivity) {
        this.activity = contactUsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.sendMessage();
    }
}
