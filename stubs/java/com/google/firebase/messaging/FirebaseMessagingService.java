/*
 * Stand-in for Firebase Cloud Messaging (not served here): the service an app extends to receive
 * messages. No messages arrive by themselves; a host or test calls onMessageReceived with a
 * RemoteMessage built by RemoteMessage.Builder.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onNewToken(@NonNull String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
