/*
 * Robolectric tests that drive NavigationActivity and check what the user sees and which requests
 * reach the local test backend. One test walks the bottom tabs and the back button. One shows the
 * privacy notice sheet until it is accepted and then relaunches until the review flow marks the
 * app rated. One checks that configs are downloaded again on resume only once five minutes have
 * passed. Preferences are written before each activity is built because the activity reads them as
 * it starts.
 */
package com.pelbemex.android.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.Backend;
import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.navigation.home.HomeScreenFragment;
import com.pelbemex.android.navigation.more.MoreFragment;
import com.pelbemex.android.navigation.newslist.NewsListFragment;
import com.pelbemex.android.navigation.papers.PapersFragment;
import com.pelbemex.android.navigation.videos.VideosFragment;
import com.pelbemex.android.onboarding.NewsListSelectionActivity;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Every test here runs on an emulated screen 480dp wide and 3000dp tall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class NavigationTest {

    @Before
    public void setUp() throws Exception {
        // Turns off java.util.logging output for the OkHttp client's logger so its messages do not
        // fill the test output.
        Logger.getLogger("okhttp3.OkHttpClient").setLevel(Level.OFF);
        Backend.sync();
    }

    /**
     * The preference file the tests seed; commit() writes synchronously, so the values are stored
     * before the activity reads them.
     */
    private static SharedPreferences prefs() {
        return KoritaApplication.getContext().getSharedPreferences("Korita", Context.MODE_PRIVATE);
    }

    /**
     * The fragment currently in R.id.container, i.e. the screen of the selected tab.
     */
    private static Fragment shown(NavigationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Only valid while the home screen is shown, since it looks up the home feed's list in the
     * shown fragment's view.
     */
    private static RecyclerView homeRows(NavigationActivity activity) {
        return shown(activity).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void tabsSwitchScreensAndTitlesAndBackGoesHome() {
        // Marks the notice as accepted so no sheet covers the home screen in this test.
        prefs().edit().putBoolean("privacy_notice", true).commit();
        // started without a tab, as a link starts it
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // An adapter on the home list means the feed has loaded.
        Backend.waitFor(() -> homeRows(activity).getAdapter() != null);
        assertTrue(shown(activity) instanceof HomeScreenFragment);
        assertEquals("Korita", activity.binding.toolbarTitle.getText().toString());
        assertEquals("Edit", activity.binding.edit.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.leftIcon.getVisibility());
        activity.binding.leftIcon.performClick();
        // The search icon on the left starts SearchActivity, checked by the class name of the
        // started intent's component.
        assertEquals(SearchActivity.class.getName(), Backend.nextStarted(activity).getComponent().getClassName());
        activity.binding.edit.performClick();
        assertEquals(NewsListSelectionActivity.class.getName(), Backend.nextStarted(activity).getComponent().getClassName());

        // re-tapping home scrolls the feed back to the top
        Fragment home = shown(activity);
        // Scrolls down first and waits until the first visible row is past 0, so the later return
        // to 0 proves the re-tap scrolled.
        homeRows(activity).scrollToPosition(8);
        Backend.waitFor(() -> ((LinearLayoutManager) homeRows(activity).getLayoutManager()).findFirstVisibleItemPosition() > 0);
        activity.binding.navigation.setSelectedItemId(R.id.navigation_home);
        Backend.waitFor(() -> ((LinearLayoutManager) homeRows(activity).getLayoutManager()).findFirstVisibleItemPosition() == 0);
        // Same instance: re-selecting the current tab keeps the fragment and does not rebuild it.
        assertSame(home, shown(activity));

        // Parallel arrays: index i gives the tab id, the fragment class it must show and its
        // toolbar title, e.g. index 0 is papers, PapersFragment, "Front pages".
        int[] tabs = {R.id.navigation_papers, R.id.navigation_news_list, R.id.navigation_videos, R.id.navigation_more};
        Class<?>[] screens = {PapersFragment.class, NewsListFragment.class, VideosFragment.class, MoreFragment.class};
        String[] titles = {"Front pages", "News lists", "Videos", "More"};
        for (int i = 0; i < tabs.length; i++) {
            activity.binding.navigation.setSelectedItemId(tabs[i]);
            Backend.waitFor(() -> true);
            assertEquals(screens[i], shown(activity).getClass());
            assertEquals(titles[i], activity.binding.toolbarTitle.getText().toString());
            // Off the home tab, Edit and the left icon are INVISIBLE, not GONE, so they keep their
            // space in the toolbar.
            assertEquals(View.INVISIBLE, activity.binding.edit.getVisibility());
            assertEquals(View.INVISIBLE, activity.binding.leftIcon.getVisibility());
        }

        // back on another tab returns home; back on home leaves
        activity.onBackPressed();
        Backend.waitFor(() -> true);
        assertTrue(shown(activity) instanceof HomeScreenFragment);
        // The bottom bar's selection is reset to home together with the fragment and title.
        assertEquals(R.id.navigation_home, activity.binding.navigation.getSelectedItemId());
        assertEquals("Korita", activity.binding.toolbarTitle.getText().toString());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyNoticeShowsUntilAcceptedThenReviewIsAsked() {
        // Notice not accepted and app not rated; AppInitLaunch is seeded at 2 so the launch count
        // starts from a known value.
        prefs().edit().putBoolean("privacy_notice", false).putBoolean("app_rated", false).putInt("AppInitLaunch", 2).commit();
        NavigationActivity activity = Backend.navigation(4).get();
        // The latest dialog is the privacy sheet shown on launch.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The more button opens the notice URL from the configs with ACTION_VIEW and leaves the
        // sheet open.
        sheet.findViewById(R.id.more).performClick();
        Intent notice = Backend.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, notice.getAction());
        assertEquals(ConfigsManager.string("PrivacyNoticeUrl"), notice.getDataString());
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.ok).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(prefs().getBoolean("privacy_notice", false));
        Backend.waitFor(() -> true);
        // Accepting does not rate the app on this launch.
        assertFalse(prefs().getBoolean("app_rated", false));

        // once accepted, no sheet; a later launch (about 39% of them) runs the review flow,
        // whose success marks the app rated
        for (int i = 0; i < 40 && !prefs().getBoolean("app_rated", false); i++) {
            // If each launch runs the review with chance 0.39, the chance that none of 40 does is
            // 0.61^40, about 3e-9. The latest dialog is still the dismissed sheet when no new one
            // appears, so the check below is not on null.
            Backend.navigation(4);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            Backend.waitFor(() -> true);
        }
        assertTrue(prefs().getBoolean("app_rated", false));
    }

    @Test
    public void configsAreDownloadedAgainOnResumeAfterFiveMinutes() {
        prefs().edit().putBoolean("privacy_notice", true).commit();
        // 301000 ms is five minutes and one second, just past the refresh age.
        ConfigsManager.CONFIGS_LAST_UPDATE_TIME = System.currentTimeMillis() - 301000L;
        ActivityController<NavigationActivity> controller = Backend.navigation(4);
        // Waits until the update time is within the last minute, i.e. the configs were downloaded
        // again.
        Backend.waitFor(() -> System.currentTimeMillis() - ConfigsManager.CONFIGS_LAST_UPDATE_TIME < 60000L);
        assertTrue(ConfigsManager.string("BaseUrl").startsWith(Backend.start().baseUrl()));

        int downloads = configRequests();
        // 299000 ms is one second short of five minutes, so the resume below must not download.
        ConfigsManager.CONFIGS_LAST_UPDATE_TIME = System.currentTimeMillis() - 299000L;
        controller.pause().resume();
        Backend.waitFor(() -> true);
        assertEquals(downloads, configRequests());
    }

    /**
     * Counts requests to the test backend whose path ends in /configs.json.
     */
    private static int configRequests() {
        return (int) Backend.start().requestedPaths().stream().filter(p -> p.endsWith("/configs.json")).count();
    }
}
