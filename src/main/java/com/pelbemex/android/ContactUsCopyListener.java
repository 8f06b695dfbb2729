/*
 * Copies a fixed string to the system clipboard when the bound view is clicked, labelling the clip
 * with the R.string.copied text. It then shows a short toast with that same text, using the
 * activity for both the clipboard service and the strings.
 */
package com.pelbemex.android;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelbemex.android.premium.R;

public final class ContactUsCopyListener implements View.OnClickListener {
    public final ContactUsActivity activity;
    public final String text;

    public ContactUsCopyListener(ContactUsActivity contactUsActivity, String text) {
        this.activity = contactUsActivity;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.copied), text));
        Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT).show();
    }
}
