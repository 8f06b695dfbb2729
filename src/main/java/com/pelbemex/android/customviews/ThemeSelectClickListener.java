/*
 * Applies the theme chosen in the theme sheet by checking the night, day and auto radio buttons in
 * that order, firing a CHANGE_THEME request through ActivityCannon with the matching
 * AppCompatDelegate mode, logging the choice and closing the dialog. The constructor captures the
 * mode that was active when the sheet opened, and each branch compares the new choice against it.
 */
package com.pelbemex.android.customviews;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.databinding.AlertThemeBinding;
import com.pelbemex.android.tracking.FBClient;

public final class ThemeSelectClickListener implements View.OnClickListener {
    public final AlertThemeBinding binding;
    /**
     * Mode active when the sheet was built, one of the AppCompatDelegate MODE_NIGHT constants
     * compared below.
     */
    public final int oldThemeMode;
    public final BottomSheetDialog dialog;
    public final Context context;

    public ThemeSelectClickListener(AlertThemeBinding alertThemeBinding, int oldThemeMode, BottomSheetDialog bottomSheetDialog, Context context) {
        this.binding = alertThemeBinding;
        this.oldThemeMode = oldThemeMode;
        this.dialog = bottomSheetDialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ActivityCannon cannon = ActivityCannon.INSTANCE;
        if (binding.themeNight.isChecked()) {
            // Picking the mode already active dismisses the sheet early; the request is still
            // fired and logged afterwards.
            if (oldThemeMode == AppCompatDelegate.MODE_NIGHT_YES) {
                dialog.dismiss();
            }
            // The mode travels as its integer in string form, for example MODE_NIGHT_YES becomes
            // "2"; context must be an Activity or the cast throws ClassCastException.
            cannon.fire(ActivityCannon.buildFire("CHANGE_THEME", String.valueOf(AppCompatDelegate.MODE_NIGHT_YES)), (Activity) context);
            FBClient.getInstance().trackEvent("theme_selected", "theme_night");
        } else if (binding.themeDay.isChecked()) {
            if (oldThemeMode == AppCompatDelegate.MODE_NIGHT_NO) {
                dialog.dismiss();
            }
            cannon.fire(ActivityCannon.buildFire("CHANGE_THEME", String.valueOf(AppCompatDelegate.MODE_NIGHT_NO)), (Activity) context);
            FBClient.getInstance().trackEvent("theme_selected", "theme_day");
        } else if (binding.themeAuto.isChecked()) {
            if (oldThemeMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                dialog.dismiss();
            }
            cannon.fire(ActivityCannon.buildFire("CHANGE_THEME", String.valueOf(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)), (Activity) context);
            FBClient.getInstance().trackEvent("theme_selected", "theme_auto");
        }
        // Runs even when no button is checked, so every click closes the sheet, with or without a
        // theme request.
        dialog.dismiss();
    }
}
