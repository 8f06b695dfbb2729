/*
 * Lazily created singleton that wraps the application context and registers one high-importance
 * notification channel when it is first built. It hands out the system NotificationManager, which
 * ShowNotificationTask posts through on API 26 and later, where notifications need a channel.
 */
package com.pelbemex.android.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.premium.R;

@RequiresApi(api = Build.VERSION_CODES.O)
public class KoritaNotificationManager extends ContextWrapper {

    /**
     * Built on the first getInstance call and kept for the process, so the channel is registered
     * once.
     */
    private static KoritaNotificationManager instance;

    private NotificationManager manager;

    private KoritaNotificationManager(Context base) {
        super(base);
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // This channel id must match the id ShowNotificationTask passes to Notification.Builder.
        NotificationChannel channel = new NotificationChannel("com.pelbemex.android.MOST_READ", "MOST POPULAR CHANNEL", NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.enableVibration(false);
        channel.setLightColor(ContextCompat.getColor(base, R.color.colorPrimary));
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        manager.createNotificationChannel(channel);
    }

    public static KoritaNotificationManager getInstance() {
        if (instance == null)
            instance = new KoritaNotificationManager(KoritaApplication.getContext());
        return instance;
    }

    public NotificationManager getManager() {
        return manager;
    }
}
