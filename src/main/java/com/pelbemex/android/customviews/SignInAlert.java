/*
 * Builds and shows a bottom sheet asking the user to sign in, wires its skip and sign-in buttons,
 * and returns the dialog so the caller can dismiss it later.
 */
package com.pelbemex.android.customviews;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelbemex.android.databinding.AlertSignInBinding;

public class SignInAlert {
    public static BottomSheetDialog show(Context context) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        AlertSignInBinding binding = AlertSignInBinding.inflate(LayoutInflater.from(context), null, false);
        binding.skip.setOnClickListener(new SkipSignInClickListener(dialog));
        binding.signInButton.setOnClickListener(SignInClickListener.INSTANCE);
        dialog.setContentView(binding.getRoot());
        // With cancel turned off, back presses and outside taps cannot close the sheet, and within
        // it only the skip path dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
