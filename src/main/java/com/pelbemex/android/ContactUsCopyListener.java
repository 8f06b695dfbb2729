package com.pelbemex.android;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.pelbemex.android.premium.R;

public final class ContactUsCopyListener implements View.OnClickListener {
    public final ContactUsActivity activity;
    public final String text;

    public ContactUsCopyListener(ContactUsActivity contactUsActivity, String str) {
        this.activity = contactUsActivity;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        ContactUsActivity contactUsActivity = this.activity;
        String str = this.text;
        ((ClipboardManager) contactUsActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(contactUsActivity.getString(R.string.copied), str));
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(contactUsActivity, contactUsActivity.getString(R.string.copied), 0).show();
    }
}
