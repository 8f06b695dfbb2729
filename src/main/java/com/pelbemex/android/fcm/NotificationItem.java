/*
 * Serializable model of one push message. The constructor copies known keys from the message's
 * data map and stamps the receipt time, isValid allows display only for a non-empty title, and the
 * getters feed ShowNotificationTask.
 */
package com.pelbemex.android.fcm;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.google.firebase.messaging.RemoteMessage;

import java.io.Serializable;
import java.util.Date;

public class NotificationItem implements Serializable {

    /**
     * A fixed id keeps Java serialization from deriving one from the class shape.
     */
    private static final long serialVersionUID = 1230565231546L;

    private String title = "", message = "";
    private String imageURL = "";
    private String action = "";
    private String date = "";
    /**
     * Unlike the other strings, source has no empty default and stays null when the message lacks
     * a source key.
     */
    private String source;
    private String sourceImage = "";
    private long time;
    private long durationInMillis;

    public NotificationItem() {
    }

    /**
     * @return {@link NotificationItem#action}
     */
    public String getAction() {
        return action;
    }

    /**
     * @return {@link NotificationItem#imageURL}
     */
    public String getImageURL() {
        return imageURL;
    }

    /**
     * @return {@link NotificationItem#source}
     */
    public String getSource() {
        return source;
    }

    /**
     * @return {@link NotificationItem#time}
     */
    public long getTime() {
        return time;
    }

    /**
     * @return {@link NotificationItem#title}
     */
    public String getTitle() {
        return title;
    }

    /**
     * CHECK IF THE MODEL IS VALID
     *
     * @return TRUE IF {@link NotificationItem#title} IS NOT NULL OR EMPTY
     */
    public boolean isValid() {
        // TextUtils.isEmpty is true for both null and "", so a missing or blank title marks the
        // item invalid.
        return !TextUtils.isEmpty(title);
    }

    /**
     * BUILDS THE ITEM FROM THE DATA OF A RECEIVED MESSAGE
     *
     * @param remoteMessage {@link RemoteMessage}
     */
    public NotificationItem(RemoteMessage remoteMessage) {
        // Each key is copied only when present, so absent keys leave the defaults above in place.
        if (remoteMessage.getData() != null && remoteMessage.getData().containsKey("title"))
            this.title = remoteMessage.getData().get("title");
        if (remoteMessage.getData() != null && remoteMessage.getData().containsKey("msg"))
            this.message = remoteMessage.getData().get("msg");
        if (remoteMessage.getData() != null && remoteMessage.getData().containsKey("image"))
            this.imageURL = remoteMessage.getData().get("image");
        if (remoteMessage.getData() != null && remoteMessage.getData().containsKey("action"))
            this.action = remoteMessage.getData().get("action");
        if (remoteMessage.getData() != null && remoteMessage.getData().containsKey("source"))
            this.source = remoteMessage.getData().get("source");
        this.time = System.currentTimeMillis();
        this.date = DateFormat.format("dd.MM.yyyy", new java.util.Date(System.currentTimeMillis())).toString();
        // Seven days ahead of now: 7*24*60*60*1000 is 604,800,000 ms, which still fits in an int
        // before it is widened to long.
        this.durationInMillis = System.currentTimeMillis() + (7 * 24 * 60 * 60 * 1000);
    }
}
