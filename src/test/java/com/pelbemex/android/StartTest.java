/*
 * Launches the app through its launcher entry and checks which screen follows the startup sync:
 * onboarding on a first run, the home tab once the "onboarding" flag is set in the "Korita"
 * preferences, and a Retry button with a toast when the locations fetch fails. The failure case
 * points the "locations.url" system property at an unreachable address, then puts the backend's
 * URL back so the retry succeeds. The last test launches twice and checks that the theme, a
 * bookmark and the saved home from the first session are still there on the second start.
 */
package com.pelbemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelbemex.android.base.CredentialsHandler;
import com.pelbemex.android.bookmarks.BookmarksManager;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.navigation.NavigationActivity;
import com.pelbemex.android.navigation.home.HomeManager;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.onboarding.NewsListSelectionActivity;
import com.pelbemex.android.premium.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 1: start and sync, then the route to onboarding or home; a failed sync offers Retry. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Resolving the launcher intent and asserting it names FirstActivity checks the manifest's
     * launcher entry as well; setup() takes the activity through create, start and resume, and
     * callers read back what it started.
     */
    private static FirstActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FirstActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(FirstActivity.class, launcher).setup().get();
    }

    @Test
    public void firstLaunchSyncsThenOpensOnboarding() {
        Backend.start();
        Intent next = Backend.nextStarted(launch());
        assertEquals(NewsListSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TESTID", CredentialsHandler.getAccessKeyId());
        assertEquals("TESTKEY", CredentialsHandler.getSecretAccessKey());
    }

    @Test
    public void onboardedUserGoesHome() {
        Backend.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("Korita", Context.MODE_PRIVATE)
                .edit().putBoolean("onboarding", true).apply();
        Intent next = Backend.nextStarted(launch());
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check; 1 is the same index
        // Backend.navigation(1) uses to open the home tab in the other tests.
        assertEquals(1, next.getIntExtra("NAVIGATION_DEFAULT", -1));
    }

    @Test
    public void failedSyncShowsRetryWhichSyncsAgain() {
        // The working URL, with its "{ENV}" placeholder left in, is saved so it can be restored
        // before Retry is tapped.
        String url = Backend.start().baseUrl() + "{ENV}/locations.json";
        // Port 1 on the loopback address is where the fetch is made to fail, so the sync ends in
        // error and Retry is shown.
        System.setProperty("locations.url", "http://127.0.0.1:1/{ENV}/locations.json");
        FirstActivity first = launch();
        Button retry = first.findViewById(R.id.retry);
        Backend.waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(first.getString(R.string.startup_error_message), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(first).getNextStartedActivity() == null);

        System.setProperty("locations.url", url);
        retry.performClick();
        // Retry hides itself as soon as it is tapped, before the repeated sync has finished.
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(NewsListSelectionActivity.class.getName(), Backend.nextStarted(first).getComponent().getClassName());

        // A locations answer that is no JSON still reports the sync done.
        System.setProperty("locations.url", Backend.start().baseUrl() + "{ENV}/missing.json");
        // A one-slot array lets the callback lambda store its answer; null means the callback has
        // not run yet, and that is what the wait polls for.
        Boolean[] synced = new Boolean[1];
        // The finally restores the working URL even when the wait fails, because system properties
        // stay set for the rest of the JVM.
        try {
            RestClient.getInstance().getPath(ok -> synced[0] = ok);
            Backend.waitFor(() -> synced[0] != null);
        } finally {
            System.setProperty("locations.url", url);
        }
        assertTrue(synced[0]);
    }

    @Test
    public void secondStartKeepsTheFirstSessionsThemeBookmarkAndHome() {
        Backend.start();
        // The first launch routes to onboarding, and that started intent is used to build the
        // onboarding activity; its list needs an adapter before right_text is tapped.
        NewsListSelectionActivity onboarding = Robolectric.buildActivity(NewsListSelectionActivity.class, Backend.nextStarted(launch())).setup().get();
        RecyclerView list = onboarding.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> list.getAdapter() != null);
        onboarding.findViewById(R.id.right_text).performClick();
        // Waiting until ten home rows are saved ensures the first session's home is on disk before
        // the second launch reads it.
        Backend.waitFor(() -> HomeManager.getInstance().getSavedItems().size() == 10);
        BookmarksManager.getInstance().saveItem(new Gson().fromJson("{\"articleId\":\"gb01\",\"title\":\"Park\"}", Article.class));
        PreferenceManager.getDefaultSharedPreferences(onboarding).edit().putInt(Constants.THEME, AppCompatDelegate.MODE_NIGHT_YES).apply();

        // The second launch goes straight to the home tab, which shows the onboarding state from
        // the first session was kept.
        assertEquals(NavigationActivity.class.getName(), Backend.nextStarted(launch()).getComponent().getClassName());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PreferenceManager.getDefaultSharedPreferences(onboarding).getInt(Constants.THEME, 0));
        assertEquals("gb01", BookmarksManager.getInstance().getItems().get(0).getArticleId());
        assertEquals(10, HomeManager.getInstance().getSavedItems().size());
    }
}
