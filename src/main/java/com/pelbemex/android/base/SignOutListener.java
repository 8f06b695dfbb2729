/*
 * Finishes a sign-out once the Google sign-out task completes, without checking whether it
 * succeeded. It clears the shared user, posts UserAuth so subscribers refresh, and records a
 * log_out action through the activity.
 */
package com.pelbemex.android.base;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pelbemex.android.user.FirebaseAuthManager;
import com.pelbemex.android.utils.KoritaEvents;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class SignOutListener implements OnCompleteListener {
    public final BaseActivity activity;

    @Override
    public final void onComplete(Task task) {
        Objects.requireNonNull(activity);
        FirebaseAuthManager.getInstance().setUser(null);
        EventBus.getDefault().post(new KoritaEvents.UserAuth());
        activity.trackAction("log_out");
    }

    public SignOutListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
