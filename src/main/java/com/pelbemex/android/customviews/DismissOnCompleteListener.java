/*
 * Task completion callback that dismisses the given bottom sheet dialog once the task finishes,
 * whether it succeeded or failed, because the Task result is never inspected.
 */
package com.pelbemex.android.customviews;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissOnCompleteListener implements OnCompleteListener {
    public final BottomSheetDialog dialog;

    public DismissOnCompleteListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onComplete(Task task) {
        this.dialog.dismiss();
    }
}
