/*
 * Splash screen that picks a default edition from the device locale, syncs remote data, then
 * decides where the user goes next. load starts the sync, and FirstActivitySyncCallback reports
 * back into handleSyncResult on the UI thread. That method either shows a retry button or compares
 * the stored build version with the installed one. A new version runs proceedUpdated, sometimes
 * after a HomeManager migration, while other runs go straight to proceed and goNow, which route
 * through ActivityCannon or open NavigationActivity. State lives in the "Korita" preferences
 * (edition, onboarding, firstRun, BuildVersion) and in the default preferences (theme, topic
 * flag).
 */
package com.pelbemex.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelbemex.android.bookmarks.BookmarksClient;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ActivityFirstBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.navigation.NavigationActivity;
import com.pelbemex.android.navigation.home.HomeManager;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.user.FirebaseAuthManager;

import java.util.Arrays;
import java.util.Locale;

public class FirstActivity extends AppCompatActivity {
    /**
     * Default for the launch counter when it is absent, and the first argument passed to
     * HomeManager.migrate.
     */
    public static final int NONE = 0;
    private ActivityFirstBinding binding;
    private boolean fromPush = false;
    /**
     * FirebaseAuth keeps its listeners for the whole process, so the sync is added once.
     */
    private static boolean authListenerAdded = false;
    private InterstitialAd interstitialAd;

    private final CountDownTimer timer = new CountDownTimer((ConfigsManager.integer("AdLoadWaitTime", 3)) * 1000, 1000) {
        @Override
        public void onFinish() {

            if (interstitialAd != null) {
                interstitialAd.show(FirstActivity.this);
            } else {
                goNow();
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {


            if (interstitialAd != null) {
                interstitialAd.show(FirstActivity.this);
                timer.cancel();
                binding.countText.setVisibility(View.GONE);

            } else {

                if (adFailed) {
                    goNow();
                    timer.cancel();
                } else {
                    binding.countText.setVisibility(View.VISIBLE);
                    binding.countText.setText(ConfigsManager.string("LoadingAdCount").replace("{NUM}", String.valueOf(millisUntilFinished / 1000)));

                }
            }
        }
    };


    private final FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {

            interstitialAd = null;
            goNow();
        }
    };
    private boolean adFailed = false;

    /**
     * Counts every construction of this activity in "AppInitLaunch": an absent value reads as 0
     * and is stored as 1, and a stored 4 becomes 5. It reads KoritaApplication's static context,
     * which Application.onCreate sets before any activity is created.
     */
    public FirstActivity() {

        int AppInitLaunch = KoritaApplication.getContext().getSharedPreferences("Korita", MODE_PRIVATE).getInt("AppInitLaunch", NONE);
        KoritaApplication.getContext().getSharedPreferences("Korita", MODE_PRIVATE).edit().putInt("AppInitLaunch", (AppInitLaunch + 1)).apply();
    }

    /**
     * Routes the user. With no "edition" key stored, or an empty country code or language, the
     * edition picker opens. A push launch with a non-empty "action" extra opens home, or the home
     * editor when onboarding is not done, and then fires that action on top. Otherwise a finished
     * onboarding opens NavigationActivity and an unfinished one opens the home editor.
     */
    private void goNow() {

        ActivityCannon cannon = ActivityCannon.INSTANCE;

        if (!KoritaApplication.getContext().getSharedPreferences("Korita", MODE_PRIVATE).contains("edition") || TextUtils.isEmpty(EditionManager.getCountryCode()) || TextUtils.isEmpty(EditionManager.getLanguage())) {
            cannon.fire(ActivityCannon.buildFire("GOTO_EDITION"), this);
            this.finish();
        } else {
            if (this.fromPush && !TextUtils.isEmpty(this.getIntent().getStringExtra("action"))) {
                if (this.getSharedPreferences("Korita", MODE_PRIVATE).getBoolean("onboarding", false)) {
                    cannon.fire(ActivityCannon.buildFire("GOTO_HOME"), this);
                } else {
                    cannon.fire(ActivityCannon.buildFire("GOTO_HOME_EDIT"), this);
                }

                cannon.fire(this.getIntent().getStringExtra("action"), this);
                this.finish();

            } else {

                if (this.getSharedPreferences("Korita", MODE_PRIVATE).getBoolean("onboarding", false)) {
                    loadHomeScreen();
                } else {

                    cannon.fire(ActivityCannon.buildFire("GOTO_HOME_EDIT"), this);
                }
            }
        }

        // The branches that start a screen without finishing, such as loadHomeScreen and the home
        // editor, still end this activity half a second later.
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, 500);


    }


    /**
     * Stops when the activity is already finishing, so a sync result that arrives after the user
     * left starts no other screen.
     */
    private void proceed() {

        if (this.isFinishing()) {
            return;
        }

        goNow();

    }

    /**
     * Runs after an app update is detected. It resets both the stored and the active theme to
     * follow the system and leaves three per-edition notification topics, whose codes come from
     * config with US, GB and GR as defaults. It then subscribes to the current edition's
     * most-popular topic, so edition "gb" gives "MostPopularTopic_GB".
     */
    private void proceedUpdated() {

        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(Constants.THEME, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM).apply();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

        String US = "Notifications_" + ConfigsManager.getInstance().getString("EditionUS", "US");
        FirebaseMessaging.getInstance().unsubscribeFromTopic(US);

        String GB = "Notifications_" + ConfigsManager.getInstance().getString("EditionGB", "GB");
        FirebaseMessaging.getInstance().unsubscribeFromTopic(GB);

        String GR = "Notifications_" + ConfigsManager.getInstance().getString("EditionGR", "GR");
        FirebaseMessaging.getInstance().unsubscribeFromTopic(GR);


        String mp_topic = "MostPopularTopic_" + EditionManager.getEdition().toUpperCase();
        FirebaseMessaging.getInstance().subscribeToTopic(mp_topic);


        // Bookmarks are migrated only while the client has no device ID yet.
        BookmarksClient client = BookmarksClient.INSTANCE;
        if (TextUtils.isEmpty(client.deviceID))
            client.migrate(DefaultFavouritesMigration.INSTANCE);

        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("MostPopularTopic_", true).apply();

        proceed();

    }

    /**
     * Called on the UI thread by FirstActivitySyncCallback. "firstRun" defaults to true and is
     * cleared at once, so only the first successful sync takes the first-run branch.
     */
    public void handleSyncResult(boolean success) {

        if (success) {

            boolean firstRun = getSharedPreferences("Korita", MODE_PRIVATE).getBoolean("firstRun", true);
            SharedPreferences preferences = getSharedPreferences("Korita", MODE_PRIVATE);
            preferences.edit().putBoolean("firstRun", false).apply();
            // Stays empty if the package lookup fails, and an empty name later counts as no
            // update.
            String versionName = "";

            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                versionName = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (firstRun) {

                String mp_topic = "MostPopularTopic_" + EditionManager.getEdition().toUpperCase();
                FirebaseMessaging.getInstance().subscribeToTopic(mp_topic);

                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("MostPopularTopic_", true).apply();

                // A first install is no new version: later runs compare against this one.
                getSharedPreferences("Korita", MODE_PRIVATE).edit().putString("BuildVersion", versionName).apply();

                proceed();

            } else {

                // Example: a stored "1.4" and an installed "1.5" store "1.5" and set needsUpdate,
                // and the next launch finds them equal and just proceeds.
                boolean needsUpdate;
                String storedVersion = getSharedPreferences("Korita", MODE_PRIVATE).getString("BuildVersion", "");

                if (TextUtils.isEmpty(versionName) || storedVersion.equals(versionName)) {
                    needsUpdate = false;
                } else {
                    getSharedPreferences("Korita", MODE_PRIVATE).edit().putString("BuildVersion", versionName).apply();
                    needsUpdate = true;
                }

                if (needsUpdate) {
                    // The home migration runs only if no "migrated" flag is set and a home is
                    // saved. Its completion returns through FirstActivityHomeMigration to
                    // continueUpdated, so proceedUpdated runs in both branches.
                    if (!getSharedPreferences("Korita", MODE_PRIVATE).getBoolean("migrated", false) && HomeManager.getInstance().hasSavedHome()) {
                        HomeManager.getInstance().migrate(NONE, Arrays.asList("gr", "gb"), new FirstActivityHomeMigration(this));
                    } else {
                        proceedUpdated();
                    }
                } else {
                    proceed();
                }
            }






        } else {
            // On a failed sync the spinner gives way to the retry button, whose click calls load
            // again.
            Toast.makeText(this, R.string.startup_error_message, Toast.LENGTH_SHORT).show();
            binding.progress.setVisibility(View.GONE);
            binding.retry.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows progress, hides retry and asks RestClient for the path. FirstActivitySyncCallback then
     * posts a failure straight back, or requests the secret first on success.
     */
    void load() {

        binding.progress.setVisibility(View.VISIBLE);
        binding.retry.setVisibility(View.GONE);

        RestClient.getInstance().getPath(new FirstActivitySyncCallback(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFirstBinding.inflate(getLayoutInflater());
        binding.retry.setText(R.string.retry);
        binding.retry.setOnClickListener(view -> load());

        setContentView(binding.getRoot());

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        fromPush = this.getIntent().getBooleanExtra("fromPush", false);


        // If "edition", "local" or "language" is missing, the config manager is reset and edition,
        // language and country come from the default locale. "el_GR" gives gr/el/GR, "es_ES" gives
        // es/es/ES, and anything else, "es_MX" included, falls back to gb/en/GB.
        if (!KoritaApplication.getContext().getSharedPreferences("Korita", MODE_PRIVATE).contains("edition") || !KoritaApplication.getContext().getSharedPreferences("Korita", MODE_PRIVATE).contains("local") || !KoritaApplication.getContext().getSharedPreferences("Korita", MODE_PRIVATE).contains("language")) {
            ConfigsManager.getInstance().resetInstance();
            String locale = Locale.getDefault().toString();
            if (locale.startsWith("el_")) {
                EditionManager.setEdition("gr");
                EditionManager.setLanguage("el");
                EditionManager.setCountryCode("GR");
            } else if (locale.startsWith("es_ES")) {
                EditionManager.setEdition("es");
                EditionManager.setLanguage("es");
                EditionManager.setCountryCode("ES");
            } else {
                EditionManager.setEdition("gb");
                EditionManager.setLanguage("en");
                EditionManager.setCountryCode("GB");
            }
        }


        load();



        // The flag is static, so a recreated FirstActivity in the same process skips this, while a
        // new process starts at false and adds the listener again.
        if (!authListenerAdded) {
            FirebaseAuth.getInstance().addAuthStateListener(FirebaseAuthManager::syncUserData);
            authListenerAdded = true;
        }


    }



    @Override
    protected void onDestroy() {
        binding.retry.setOnClickListener(null);
        super.onDestroy();
    }



    /**
     * Does not finish this activity itself; the delayed finish in goNow does that.
     */
    private void loadHomeScreen() {
        Intent myIntent;
        myIntent = new Intent(this, NavigationActivity.class);
        myIntent.putExtra("NAVIGATION_DEFAULT", 1);
        startActivity(myIntent);
        Log.v("startup_debug", "loadHomeScreen");
    }

    /**
     * Static entry point through which FirstActivityHomeMigration reaches the private
     * proceedUpdated.
     */
    public static void continueUpdated(FirstActivity activity) {
        activity.proceedUpdated();
    }

    /**
     * Result of the startup sync; FirstActivitySyncCallback passes false straight through when the
     * path request fails.
     */
    public interface SyncInterface {
        void synced(boolean success);
    }

}
