package com.pelbemex.android.customviews;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.databinding.AlertThemeBinding;
import com.pelbemex.android.tracking.FBClient;

/**
 * Applies the checked theme option. Modes passed on are 2 for night, 1 for day and -1 for auto.
 */
public final class ThemeSelectClickListener implements View.OnClickListener {
    public final AlertThemeBinding binding;
    public final int oldThemeMode;
    public final BottomSheetDialog dialog;
    public final Context context;

    public ThemeSelectClickListener(AlertThemeBinding alertThemeBinding, int i, BottomSheetDialog bottomSheetDialog, Context context) {
        this.binding = alertThemeBinding;
        this.oldThemeMode = i;
        this.dialog = bottomSheetDialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        AlertThemeBinding binding = this.binding;
        int oldThemeMode = this.oldThemeMode;
        BottomSheetDialog dialog = this.dialog;
        Context context = this.context;

        // The constructor's context must be an Activity, or the casts below fail.
        ActivityCannon cannon = ActivityCannon.INSTANCE;
        if (binding.themeNight.isChecked()) {
            // CHANGE_THEME is fired even when the chosen mode equals the current one.
            if (oldThemeMode == 2) {
                dialog.dismiss();
            }
            cannon.fire(ActivityCannon.buildFire("CHANGE_THEME", String.valueOf(2)), (Activity) context);
            FBClient.getInstance().trackEvent("theme_selected", "theme_night");
        } else if (binding.themeDay.isChecked()) {
            if (oldThemeMode == 1) {
                dialog.dismiss();
            }
            cannon.fire(ActivityCannon.buildFire("CHANGE_THEME", String.valueOf(1)), (Activity) context);
            FBClient.getInstance().trackEvent("theme_selected", "theme_day");
        } else if (binding.themeAuto.isChecked()) {
            if (oldThemeMode == -1) {
                dialog.dismiss();
            }
            cannon.fire(ActivityCannon.buildFire("CHANGE_THEME", String.valueOf(-1)), (Activity) context);
            FBClient.getInstance().trackEvent("theme_selected", "theme_auto");
        }
        // Runs on every click, including when no option is checked and nothing was fired.
        dialog.dismiss();
    }
}
