/*
 * Wraps Firebase tracking behind a lazily created single instance that keeps a per-install random
 * identifier. The identifier is read from default shared preferences under "randomUUID", and
 * generated and stored when missing, so it survives restarts. articleRead writes a record of the
 * read into the Realtime Database under edition, date, article and that identifier, while the
 * track methods log Analytics events through a lazily created FirebaseAnalytics instance, skipping
 * null or empty input.
 */
package com.pelbemex.android.tracking;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.edition.EditionManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public class FBClient {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static FBClient fbclient;
    private FirebaseAnalytics firebaseAnalytics;
    private String randomUUID;

    private FBClient() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(KoritaApplication.getContext());
        this.randomUUID = preferences.getString("randomUUID", "");
        // An empty stored value counts as missing, so a new UUID is generated and saved with
        // apply.
        if (TextUtils.isEmpty(this.randomUUID)) {
            this.randomUUID = UUID.randomUUID().toString();
            PreferenceManager.getDefaultSharedPreferences(KoritaApplication.getContext()).edit().putString("randomUUID", this.randomUUID).apply();
        }
    }

    public static FBClient getInstance() {
        if (FBClient.fbclient == null) {
            FBClient.fbclient = new FBClient();
        }
        return FBClient.fbclient;
    }

    @SuppressLint("HardwareIds") public void articleRead(final String articleId, final String title) {
        // The config flag defaults to false, so reads are recorded unless it is set.
        if (ConfigsManager.bool("DisabledArticleRead", false)) {
            return;
        }
        final HashMap<String, String> values = new HashMap<String, String>();
        values.put("title", title);
        final Date now = new Date(System.currentTimeMillis());
        // Each part is formatted separately with Locale.UK, giving a two-digit day and month and a
        // four-digit year as path segments.
        final String day = new SimpleDateFormat("dd", Locale.UK).format(now);
        final String month = new SimpleDateFormat("MM", Locale.UK).format(now);
        final String year = new SimpleDateFormat("yyyy", Locale.UK).format(now);
        final DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        // The path ends in the article id and the install identifier, so a repeat read of the same
        // article on the same day overwrites one node with the latest title rather than adding
        // another.
        reference.child("/app-data/article-read").child(EditionManager.getEdition().toUpperCase()).child(year).child(month).child(day).child(articleId).child(this.randomUUID).setValue(values);
    }

    public FirebaseAnalytics getFirebaseAnalyticsInstance() {
        // Created on first use from the application context and then cached.
        if (this.firebaseAnalytics == null) {
            this.firebaseAnalytics = FirebaseAnalytics.getInstance(KoritaApplication.getContext());
        }
        return this.firebaseAnalytics;
    }

    public void trackAction(final String action) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        final Bundle bundle = new Bundle();
        // All actions share the action_performed event name and differ only in the action
        // parameter.
        bundle.putString("action", action);
        this.getFirebaseAnalyticsInstance().logEvent("action_performed", bundle);
    }

    public void trackEvent(final String event) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        this.getFirebaseAnalyticsInstance().logEvent(event, new Bundle());
    }

    public void trackEvent(final String event, final String itemName) {
        // Nothing is logged if either the event name or the item name is null or empty.
        if (TextUtils.isEmpty(event) || TextUtils.isEmpty(itemName)) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString("item_name", itemName);
        this.getFirebaseAnalyticsInstance().logEvent(event, bundle);
    }

    public void trackSourceEvent(final String source) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString("source", source);
        this.getFirebaseAnalyticsInstance().logEvent("source_visit", bundle);
    }
}
