/*
 * Application entry that runs before any activity. It applies the saved night mode and publishes
 * itself as the static context that code such as FirstActivity's constructor reads. It then starts
 * Firebase, Branch and the interactions manager and clears a reward time stored in the future.
 */
package com.pelbemex.android;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.firebase.client.Firebase;
import com.google.firebase.FirebaseApp;
import com.pelbemex.android.interactions.InteractionsManager;

import io.branch.referral.Branch;

public class KoritaApplication extends MultiDexApplication {


    /**
     * Set in onCreate and null until then, so getContext gives a usable value only after that.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Reads the same Constants.THEME key that FirstActivity writes after an update, and with
        // nothing stored the mode follows the system.
        AppCompatDelegate.setDefaultNightMode(PreferenceManager.getDefaultSharedPreferences(this).getInt(Constants.THEME, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));


        // Set before Firebase, Branch and the interactions manager start.
        KoritaApplication.context = this;
        Firebase.setAndroidContext(this);

        // The system property branch.url replaces Branch's API host and its CDN host (an https address).
        if (System.getProperty("branch.url") != null) {
            Branch.setAPIUrl(System.getProperty("branch.url"));
            Branch.setCDNBaseUrl(System.getProperty("branch.url"));
        }
        Branch.getAutoInstance(this);


        FirebaseApp.initializeApp(this);

        // A stored reward time that lies after now is reset to 0.
        long userRewardedPreference = PreferenceManager.getDefaultSharedPreferences(context).getLong("user_rewarded", -1);
        if (userRewardedPreference > System.currentTimeMillis()) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("user_rewarded", 0).apply();
        }

        InteractionsManager.init(this);





    }





}
