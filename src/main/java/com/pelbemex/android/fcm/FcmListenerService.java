/*
 * Receives push messages, turns each message's data into a NotificationItem and, when that item
 * has a title, posts a ShowNotificationTask to the main thread to display it. New tokens are only
 * logged.
 */
package com.pelbemex.android.fcm;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FcmListenerService extends FirebaseMessagingService {

    private static final String TAG = FcmListenerService.class.getSimpleName();

    /**
     * CALLED WHEN A NEW MESSAGE ARRIVES
     *
     * @param remoteMessage {@link RemoteMessage}
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            NotificationItem item = new NotificationItem(remoteMessage);
            if (item.isValid()) {
                // The task inflates a view and feeds Picasso, so it runs on the main looper
                // instead of the thread that delivered the message.
                new Handler(Looper.getMainLooper()).post(new ShowNotificationTask(this, item));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        Log.d(TAG, "Refreshed token: " + token);
    }
}
