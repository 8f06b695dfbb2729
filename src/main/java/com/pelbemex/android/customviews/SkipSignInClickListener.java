/*
 * Handles skipping sign-in: with no current Firebase user it signs in anonymously and closes the
 * dialog when that task completes, otherwise it closes at once; either way it logs a skipped
 * login.
 */
package com.pelbemex.android.customviews;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.pelbemex.android.tracking.FBClient;

public final class SkipSignInClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public SkipSignInClickListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            // Dismissal waits on the task, so the sheet stays visible until anonymous sign-in
            // succeeds or fails.
            FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(new DismissOnCompleteListener(dialog));
        } else {
            dialog.dismiss();
        }
        FBClient.getInstance().trackEvent("login", "skipped");
    }
}
