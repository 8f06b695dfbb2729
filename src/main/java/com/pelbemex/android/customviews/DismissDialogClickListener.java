/*
 * Click handler that dismisses the bottom sheet dialog given at construction; the clicked view is
 * ignored, so any button in that dialog can use it.
 */
package com.pelbemex.android.customviews;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissDialogClickListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
