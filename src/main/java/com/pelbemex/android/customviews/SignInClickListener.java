/*
 * Stateless click handler, shared through the single INSTANCE, that posts a KoritaSignIn event on
 * the default EventBus and does not close the sign-in sheet itself.
 */
package com.pelbemex.android.customviews;

import android.view.View;

import com.pelbemex.android.utils.KoritaEvents;

import org.greenrobot.eventbus.EventBus;

public final class SignInClickListener implements View.OnClickListener {
    public static final SignInClickListener INSTANCE = new SignInClickListener();

    private SignInClickListener() {
    }

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new KoritaEvents.KoritaSignIn());
    }
}
