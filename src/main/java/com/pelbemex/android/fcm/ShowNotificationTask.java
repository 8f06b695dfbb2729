/*
 * Runs on the main thread to show one push as a custom notification. It bumps an unread counter,
 * builds a tap intent that opens FirstActivity, and fills a collapsed and an expanded RemoteViews
 * layout. It then posts the notification under a fixed id and lets Picasso load the item's image
 * into both layouts. The path splits on API level because the channel-based builder and
 * KoritaNotificationManager exist only from API 26.
 */
package com.pelbemex.android.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.pelbemex.android.FirstActivity;
import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.utils.Utils;
import com.squareup.picasso.Picasso;

public final class ShowNotificationTask implements Runnable {

    public final FcmListenerService service;
    public final NotificationItem item;

    public ShowNotificationTask(FcmListenerService service, NotificationItem item) {
        this.service = service;
        this.item = item;
    }

    @Override
    public final void run() {
        // Repeats the title check made before posting, so a task built directly with an untitled
        // item shows nothing.
        if (!TextUtils.isEmpty(item.getTitle())) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(service);
            // Reads the stored count, defaulting to 0 when unset, and writes it back plus one;
            // apply saves asynchronously.
            preferences.edit().putInt("newMessagesCount", preferences.getInt("newMessagesCount", 0) + 1).apply();
            Intent intent = new Intent(service.getApplicationContext(), FirstActivity.class);
            intent.putExtra("fromPush", true);
            // FirstActivity receives fromPush and the item's action, which is empty when the
            // message had no action key.
            intent.putExtra("action", item.getAction());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Request code 1 is the same for every push, so FLAG_UPDATE_CURRENT replaces the
            // extras of the existing PendingIntent with this item's.
            PendingIntent contentIntent = PendingIntent.getActivity(service.getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Expanded layout; the relative time text is produced by an inflated RelativeTimeTextView
            RemoteViews bigViews = new RemoteViews(KoritaApplication.getContext().getPackageName(), R.layout.notification_item);
            bigViews.setTextViewText(R.id.name, ConfigsManager.string("AppName"));
            RelativeTimeTextView bigTimeView = (RelativeTimeTextView) LayoutInflater.from(service.getBaseContext()).inflate(R.layout.time_textview, null);
            bigTimeView.setReferenceTime(item.getTime());
            bigViews.setTextViewText(R.id.source, Utils.getSafeText(item.getSource()));
            bigViews.setTextViewText(R.id.notification_short_message, Utils.getSafeText(item.getTitle()));
            // The text is copied once as a string, so the shown relative time stays as it was when
            // posted.
            bigViews.setTextViewText(R.id.time, bigTimeView.getText().toString());

            // Collapsed layout
            RemoteViews smallViews = new RemoteViews(KoritaApplication.getContext().getPackageName(), R.layout.notification_small);
            smallViews.setTextViewText(R.id.notification_short_message, Utils.getSafeText(item.getTitle()));
            smallViews.setTextViewText(R.id.name, ConfigsManager.string("AppName"));
            RelativeTimeTextView smallTimeView = (RelativeTimeTextView) LayoutInflater.from(service.getBaseContext()).inflate(R.layout.time_textview, null);
            smallTimeView.setReferenceTime(item.getTime());
            smallViews.setTextViewText(R.id.source, Utils.getSafeText(item.getSource()));
            smallViews.setTextViewText(R.id.time, smallTimeView.getText().toString());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification notification = new Notification.Builder(service, "com.pelbemex.android.MOST_READ")
                        .setSmallIcon(R.drawable.not_icon)
                        .setContentText(Utils.getSafeText(item.getTitle()))
                        .setCustomContentView(smallViews)
                        .setCustomBigContentView(bigViews)
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent)
                        .build();
                // Id 99 is fixed, so each new push replaces the previous notification rather than
                // stacking.
                KoritaNotificationManager.getInstance().getManager().notify(99, notification);
                if (!TextUtils.isEmpty(item.getImageURL())) {
                    // Picasso loads asynchronously and, given the same id and notification,
                    // re-posts it when each image arrives, so the notification first appears
                    // without the image.
                    Picasso.with(service).load(item.getImageURL()).into(bigViews, R.id.notification_icon, 99, notification);
                    Picasso.with(service).load(item.getImageURL()).into(smallViews, R.id.notification_icon, 99, notification);
                }
            } else {
                // Before API 26 there are no channels, so PRIORITY_HIGH sets prominence and the
                // system NotificationManager is used directly.
                Notification notification = new NotificationCompat.Builder(service)
                        .setSmallIcon(R.drawable.not_icon)
                        .setContentText(Utils.getSafeText(item.getTitle()))
                        .setContent(smallViews)
                        .setCustomBigContentView(bigViews)
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .build();
                ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(99, notification);
                if (!TextUtils.isEmpty(item.getImageURL())) {
                    Picasso.with(service).load(item.getImageURL()).into(bigViews, R.id.notification_icon, 99, notification);
                    Picasso.with(service).load(item.getImageURL()).into(smallViews, R.id.notification_icon, 99, notification);
                }
            }
        }
    }
}
