/*
 * Records that the privacy notice was accepted. On click it sets the PRIVACY_NOTICE flag in the
 * "Korita" preferences, tracks the privacy_accepted action and dismisses the bottom sheet that
 * holds the button.
 */
package com.pelbemex.android.navigation;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelbemex.android.Constants;

public final class PrivacyAcceptListener implements View.OnClickListener {
    public final NavigationActivity activity;
    public final BottomSheetDialog dialog;

    public PrivacyAcceptListener(NavigationActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences preferences = activity.getSharedPreferences("Korita", Context.MODE_PRIVATE);
        // apply() writes in the background, so the dialog is dismissed without waiting for the
        // disk.
        preferences.edit().putBoolean(Constants.PRIVACY_NOTICE, true).apply();
        activity.trackAction("privacy_accepted");
        dialog.dismiss();
    }
}
