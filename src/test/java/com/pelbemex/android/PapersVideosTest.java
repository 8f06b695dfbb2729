/*
 * Robolectric tests, with native graphics, for the papers tab (fragment tag "0") and the videos
 * tab (tag "3") of NavigationActivity, plus a direct check of how FrontPagesManager groups papers
 * under day headers. setUp syncs Backend and stores the privacy_notice flag before each test. The
 * tab tests open the navigation activity on a tab, wait for adapters, lay the activity out so rows
 * are bound, read titles with texts(), and click rows to check the started intent and the activity
 * it opens. The Spanish-edition tests switch EditionManager and reset ConfigsManager so the next
 * lookups read that edition's configs.
 */
package com.pelbemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.model.frontpages.Paper;
import com.pelbemex.android.navigation.NavigationActivity;
import com.pelbemex.android.papers.FrontPagesManager;
import com.pelbemex.android.papers.fragment.FrontPageFragment;
import com.pelbemex.android.papers.zoom.ZoomFrontPageActivity;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.youtube.YoutubeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PapersVideosTest {

    /**
     * Builds the expected header strings; it uses the default locale, and its output shape is what
     * the header pattern in the first test checks.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("EEE d MMM yyyy", Locale.getDefault());

    @Before
    public void setUp() throws Exception {
        Backend.sync();
        // commit writes synchronously, so the flag is stored before the test starts any activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("Korita", Context.MODE_PRIVATE)
                .edit().putBoolean("privacy_notice", true).commit();
    }

    @Test
    public void papersTabShowsFrontPagesByDayAndOpensOneZoomed() {
        NavigationActivity nav = Backend.navigation(0).get();
        View papers = nav.getSupportFragmentManager().findFragmentByTag("0").getView();
        ViewPager pager = papers.findViewById(R.id.view_pager);
        TabLayout tabs = papers.findViewById(R.id.tab_layout);
        Backend.waitFor(() -> pager.getAdapter() != null);
        // The gb edition has two paper groups, so the tab strip is visible with National and
        // Sport.
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("National", tabs.getTabAt(0).getText().toString());
        assertEquals("Sport", tabs.getTabAt(1).getText().toString());

        Backend.layout(nav);
        RecyclerView list = frontPages(nav, "gb_national").getView().findViewById(R.id.recycler_view);
        // Child 0 is a day header in the form of DAY, child 1 the first paper under it.
        assertTrue(texts(list).get(0).matches("\\w{3} \\d{1,2} \\w{3} \\d{4}"));
        assertEquals("Larkspur Gazette", texts(list).get(1));

        // the next page loads as the list nears its end
        Backend.waitFor(() -> paperRows(list) == 6);
        // The follow-up request names the group and passes pgb04 as lastItemId, so paging is keyed
        // on an item id rather than a page number.
        assertTrue(Backend.start().requestedPaths().contains("/dynamic/prod/papers?type=gb_national&lastItemId=pgb04"));

        // Child 1 is clicked because child 0 is the header; the paper's click starts the zoom
        // screen with the image url.
        list.getChildAt(1).performClick();
        Intent zoom = Backend.nextStarted(nav);
        assertEquals(ZoomFrontPageActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(Backend.start().baseUrl() + "static/img/front1.png", zoom.getStringExtra("url"));
        ZoomFrontPageActivity page = Robolectric.buildActivity(ZoomFrontPageActivity.class, zoom).setup().get();
        ImageView image = page.findViewById(R.id.image);
        // Passes only once the zoom screen's image has loaded a picture.
        Backend.waitForPicture(image);
    }

    @Test
    public void videosTabShowsCarouselsAndOpensTheVideoInItsList() {
        NavigationActivity nav = Backend.navigation(3).get();
        RecyclerView rows = nav.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.recycler_view);
        // The first layout binds the carousel rows; their inner adapters arrive later, so a second
        // layout is needed to bind the carousel items.
        Backend.waitFor(() -> rows.getAdapter() != null);
        Backend.layout(nav);
        Backend.waitFor(() -> carousel(rows, 0).getAdapter() != null && carousel(rows, 1).getAdapter() != null);
        Backend.layout(nav);
        // Each outer row's title is its carousel name, in the order the lists come.
        assertEquals(Arrays.asList("News in video", "Sport highlights"), texts(rows));
        RecyclerView news = carousel(rows, 0);
        assertEquals("The riverside park plan explained", texts(news).get(0));

        // next page of the carousel
        news.scrollToPosition(3);
        Backend.layout(nav);
        Backend.waitFor(() -> news.getAdapter().getItemCount() == 6);
        news.scrollToPosition(0);
        Backend.layout(nav);

        news.getChildAt(1).performClick();
        Intent video = Backend.nextStarted(nav);
        assertEquals(YoutubeActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("vidgb02", video.getStringExtra("videoId"));
        // The intent carries the clicked video's id and its position in the carousel, here 1.
        assertEquals(1, video.getIntExtra("VIDEO_LIST_POSITION", -1));
        YoutubeActivity player = Robolectric.buildActivity(YoutubeActivity.class, video).setup().get();
        Backend.layout(player);
        TextView title = player.findViewById(R.id.title);
        assertEquals("First train on the reopened line", title.getText().toString());
        RecyclerView list = player.findViewById(R.id.recycler_view);
        // The player receives the whole carousel, all 6 videos, and clicking another one changes
        // the title in place without starting a new activity.
        assertEquals(6, list.getAdapter().getItemCount());
        list.getChildAt(2).performClick();
        assertEquals("Inside the extended library", title.getText().toString());
    }

    @Test
    public void oneTabHidesTheTabsAndItsListKeepsItsHeaderOnReturn() {
        // The es edition has a single paper group, so the tab strip is hidden. The loop runs
        // twice: the second pass checks the same list after leaving the tab and coming back.
        EditionManager.setEdition("es");
        EditionManager.setLanguage("es");
        EditionManager.setCountryCode("ES");
        ConfigsManager.getInstance().resetInstance();
        NavigationActivity nav = Backend.navigation(0).get();
        for (int visit = 0; visit < 2; visit++) {
            View papers = nav.getSupportFragmentManager().findFragmentByTag("0").getView();
            ViewPager pager = papers.findViewById(R.id.view_pager);
            Backend.waitFor(() -> pager.getAdapter() != null);
            assertEquals(View.GONE, papers.findViewById(R.id.tab_layout).getVisibility());
            Backend.layout(nav);
            List<String> rows = texts(frontPages(nav, "es_nacional").getView().findViewById(R.id.recycler_view));
            // both papers are from an hour before the current hour
            String day = DAY.format(new Date((System.currentTimeMillis() / 3600000L - 1) * 3600000L));
            assertEquals(Arrays.asList(day, "Larkspur Gazette"), rows.subList(0, 2));

            // Selecting another tab and then papers again, with the looper idled each time, makes
            // the second pass read the tab as rebuilt on return.
            nav.binding.navigation.setSelectedItemId(R.id.navigation_news_list);
            shadowOf(Looper.getMainLooper()).idle();
            nav.binding.navigation.setSelectedItemId(R.id.navigation_papers);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void videosTabWithoutListsShowsTheErrorImage() {
        // Only the edition is switched, and the test expects no video lists: the error image
        // shows, the progress bar is gone and no adapter is set.
        EditionManager.setEdition("es");
        ConfigsManager.getInstance().resetInstance();
        NavigationActivity nav = Backend.navigation(3).get();
        View videos = nav.getSupportFragmentManager().findFragmentByTag("3").getView();
        Backend.waitFor(() -> videos.findViewById(R.id.error_image).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, videos.findViewById(R.id.progress_bar).getVisibility());
        assertNull(((RecyclerView) videos.findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void frontPagesAreGroupedUnderDayHeaders() {
        FrontPagesManager manager = FrontPagesManager.getInstance();
        long day = 86400000L;
        // Noon local time keeps the offsets on known days: noon minus 3 hours is the same day, and
        // noon minus a day plus 8 hours is 20:00 the day before.
        long noon = LocalDate.of(2024, 5, 14).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // The list is taken before reSetGroup and still shows the new contents afterwards, so
        // reSetGroup fills the group's existing list in place.
        ArrayList<Paper> held = manager.getGroup("g");

        manager.reSetGroup("g", papers(noon, noon - 3 * 3600000L, noon - day + 8 * 3600000L));
        // Result: a header for noon's day, p0 and p1, then a header for the previous day and p2;
        // headers carry the HEADER category.
        assertEquals(Arrays.asList(DAY.format(new Date(noon)), "p0", "p1", DAY.format(new Date(noon - day)), "p2"), titles(held));
        assertEquals("HEADER", held.get(0).getCategory());
        assertEquals("HEADER", held.get(3).getCategory());

        // a next page goes on under the day the list ends with
        manager.setGroup("g", papers(noon - day, noon - 2 * day));
        // The new p0 falls on the same day as the last header, so no header is added before it;
        // p1, two days back, gets its own header.
        assertEquals(Arrays.asList(DAY.format(new Date(noon)), "p0", "p1", DAY.format(new Date(noon - day)), "p2",
                "p0", DAY.format(new Date(noon - 2 * day)), "p1"), titles(manager.getGroup("g")));
    }

    // ---- helpers ----

    private static ArrayList<Paper> papers(long... millis) {
        // Each paper is parsed from JSON with title "p" plus its index and a timestamp string in
        // seconds, so millis are divided by 1000.
        ArrayList<Paper> r = new ArrayList<>();
        for (int i = 0; i < millis.length; i++) {
            r.add(new Gson().fromJson("{\"title\":\"p" + i + "\",\"category\":\"g\",\"timestamp\":\"" + millis[i] / 1000 + "\"}", Paper.class));
        }
        return r;
    }

    private static List<String> titles(List<Paper> papers) {
        List<String> r = new ArrayList<>();
        papers.forEach(p -> r.add(p.getTitle()));
        return r;
    }

    private static FrontPageFragment frontPages(NavigationActivity nav, String group) {
        // Paper tabs are child fragments of the tab-"0" fragment, matched by their GROUP_ID
        // argument; failing with AssertionError names the missing group in the test result.
        for (Fragment f : nav.getSupportFragmentManager().findFragmentByTag("0").getChildFragmentManager().getFragments()) {
            if (f instanceof FrontPageFragment && group.equals(f.getArguments().getString(Constants.GROUP_ID))) {
                return (FrontPageFragment) f;
            }
        }
        throw new AssertionError("no tab " + group);
    }

    /** The paper rows the list holds (all, not only those on screen). */
    private static int paperRows(RecyclerView list) {
        // Counts adapter items of view type 1, the paper rows, so day headers are left out.
        int r = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 1) r++;
        }
        return r;
    }

    private static RecyclerView carousel(RecyclerView rows, int index) {
        // Each outer row holds its own nested RecyclerView under the same id.
        return rows.getChildAt(index).findViewById(R.id.recycler_view);
    }



    /**
     * Reads only the children laid out at the moment, so results depend on the last layout and
     * scroll position.
     */
    private static List<String> texts(ViewGroup list) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            r.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return r;
    }
}
