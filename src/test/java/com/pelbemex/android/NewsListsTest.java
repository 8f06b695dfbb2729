/*
 * Tests for the news lists tab, the source pages, the most-read screen and the way article links
 * open. setUp syncs the test backend, sets ConfigsManager.CONFIGS_LAST_UPDATE_TIME to zero, marks
 * the privacy notice as accepted and clears the default preferences, so link and follow settings
 * start unset. Screens are reached either through the tab's grid, via sourceIntent, or by
 * ActivityCannon fires from a bare host, via openSource. Grid titles are read with texts(). Native
 * graphics mode lets logo bitmaps be drawn, so their pixel alpha can be checked.
 */
package com.pelbemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.mostread.MostReadActivity;
import com.pelbemex.android.navigation.NavigationActivity;
import com.pelbemex.android.navigation.home.HomeManager;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.source.SourceActivity;
import com.pelbemex.android.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsListsTest {

    @Before
    public void setUp() throws Exception {
        Backend.sync();
        ConfigsManager.CONFIGS_LAST_UPDATE_TIME = 0;
        RuntimeEnvironment.getApplication().getSharedPreferences("Korita", Context.MODE_PRIVATE)
                .edit().putBoolean("privacy_notice", true).commit();
        // commit() writes at once, so each test starts with empty default preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    @Test
    public void newsListsTabShowsCategoriesAndOpensSources() {
        // Tab index 2 of the navigation screen; its fragment is found by the tag "2".
        NavigationActivity nav = Backend.navigation(2).get();
        View fragment = nav.getSupportFragmentManager().findFragmentByTag("2").getView();
        RecyclerView grid = fragment.findViewById(R.id.recycler_view);
        TabLayout tabs = fragment.findViewById(R.id.tab_layout);
        // The grid adapter and the category tabs both fill in asynchronously, so the test waits
        // for both.
        Backend.waitFor(() -> grid.getAdapter() != null && tabs.getTabCount() > 0);

        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) labels.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(List.of("News", "Sport", "Technology", "Most read", "Front pages", "Weather"), labels);

        Backend.layout(nav);
        // The first tab's grid holds the source cells and the category cells together, in this
        // order.
        List<String> names = texts(grid, R.id.title);
        assertEquals(List.of("Larkspur Gazette", "Millbrook Courier", "Byteway Review", "News", "Pitchline Weekly",
                "Sport", "Most read", "Front pages", "Weather"), names);

        // logos come with the configs the navigation screen downloads
        Backend.waitFor(() -> !ConfigsManager.image("Pitchline Weekly").isEmpty());
        // Selecting the Sport tab narrows the grid to its sources plus the Sport cell.
        tabs.getTabAt(1).select();
        Backend.layout(nav);
        assertEquals(List.of("Larkspur Gazette", "Pitchline Weekly", "Sport"), texts(grid, R.id.title));
        ImageView logo = grid.getChildAt(1).findViewById(R.id.logo);
        // The logo loads asynchronously; the test waits on this view before reading its bitmap.
        Backend.waitForPicture(logo);
        Bitmap circle = ((BitmapDrawable) logo.getDrawable()).getBitmap();
        // A circular crop: the corner pixel's alpha, which is its top byte (>>> 24), is 0, while
        // the centre pixel's is 0xff.
        assertEquals(0, circle.getPixel(0, 0) >>> 24);
        assertEquals(0xff, circle.getPixel(circle.getWidth() / 2, circle.getHeight() / 2) >>> 24);

        // The second cell, Pitchline Weekly, opens SourceActivity with a HomeViewModel extra that
        // carries the source name and the selected tab's category.
        grid.getChildAt(1).performClick();
        Intent source = Backend.nextStarted(nav);
        assertEquals(SourceActivity.class.getName(), source.getComponent().getClassName());
        HomeViewModel model = (HomeViewModel) source.getSerializableExtra("MODEL");
        assertEquals("Pitchline Weekly", model.data);
        assertEquals("category_sport", model.category);

        // Tab 3 is Most read, and its first cell opens MostReadActivity rather than a source page.
        tabs.getTabAt(3).select();
        Backend.layout(nav);
        grid.getChildAt(0).performClick();
        assertEquals(MostReadActivity.class.getName(), Backend.nextStarted(nav).getComponent().getClassName());
    }

    @Test
    public void sourcePageShowsPagesAndFollowPinsIt() {
        // sourceIntent returns the intent the tab starts for the News cell, so the source page
        // gets the same model a real tap would give it.
        SourceActivity source = Robolectric.buildActivity(SourceActivity.class, sourceIntent("News")).setup().get();
        RecyclerView grid = source.findViewById(R.id.container);
        TextView follow = source.findViewById(R.id.follow);
        assertEquals("News", ((TextView) source.findViewById(R.id.toolbar_title)).getText().toString());
        Backend.waitFor(() -> grid.getAdapter() != null);
        // The first page holds 10 articles; scrolling to the last one loads the next page, which
        // brings the count to 12 and shows up as a request to the articles path.
        assertEquals(10, grid.getAdapter().getItemCount());

        Backend.layout(source);
        grid.scrollToPosition(9);
        Backend.layout(source);
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 12);
        assertTrue(Backend.start().requestedPaths().stream().anyMatch(p -> p.startsWith("/dynamic/prod/articles?")));

        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals("Add to home", follow.getText().toString());
        // Following hides the button and adds the model to HomeManager; a new source page for the
        // same cell then starts with the button hidden.
        follow.performClick();
        assertEquals(View.GONE, follow.getVisibility());
        HomeViewModel model = (HomeViewModel) source.getIntent().getSerializableExtra("MODEL");
        assertTrue(HomeManager.getInstance().contains(model));
        SourceActivity again = Robolectric.buildActivity(SourceActivity.class, sourceIntent("News")).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.follow).getVisibility());
    }

    @Test
    public void tappingAnArticleOpensItsPage() {
        SourceActivity source = openSource("Larkspur Gazette", "category_news");
        RecyclerView grid = source.findViewById(R.id.container);
        assertEquals("Larkspur Gazette", ((TextView) source.findViewById(R.id.toolbar_title)).getText().toString());
        // This source has 5 articles.
        assertEquals(5, grid.getAdapter().getItemCount());
        Backend.layout(source);
        // The article's page URL on the test backend.
        String url = Backend.start().baseUrl() + "static/pages/gb01.html";

        // Custom Tab by default (UsesChromeTabs)
        grid.getChildAt(0).performClick();
        Intent tab = Backend.nextStarted(source);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(url, tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));

        // in-app when open_links_internally is set
        PreferenceManager.getDefaultSharedPreferences(source).edit().putBoolean("open_links_internally", true).commit();
        // With the preference set, the same cell starts WebActivity with the URL in web_url, and
        // its WebView loads that URL.
        grid.getChildAt(0).performClick();
        Intent web = Backend.nextStarted(source);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("web_url"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        WebView view = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());

        // GOTO_EXTERNAL_LINK still opens a Custom Tab while in-app links are on.
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_EXTERNAL_LINK", "https://example.org/x"), source);
        Intent external = Backend.nextStarted(source);
        assertEquals("https://example.org/x", external.getDataString());
        assertTrue(external.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void mostReadShowsTheEditionsMostReadArticles() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_MOST_READ"), host);
        Intent intent = Backend.nextStarted(host);
        MostReadActivity mostRead = Robolectric.buildActivity(MostReadActivity.class, intent).setup().get();
        RecyclerView grid = mostRead.findViewById(R.id.container);
        Backend.waitFor(() -> grid.getAdapter() != null);
        assertEquals("Most read", ((TextView) mostRead.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(8, grid.getAdapter().getItemCount());
        Backend.layout(mostRead);
        assertEquals("Late goal settles the derby", texts(grid, R.id.title).get(0));
        assertEquals(View.GONE, mostRead.findViewById(R.id.follow).getVisibility());
    }

    @Test
    public void withoutCustomTabsGotoWebFallsBackAndExternalLinksDrop() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // checkActivities(true) makes a start fail when no activity resolves it, so no Custom Tab
        // can open; the finally block turns checking off again for later tests.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        try {
            ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_WEB", "https://example.org/a"), host);
            Intent web = shadowOf(host).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            // GOTO_WEB falls back to WebActivity with the URL in web_url, while GOTO_EXTERNAL_LINK
            // below starts nothing.
            assertEquals("https://example.org/a", web.getStringExtra("web_url"));

            ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_EXTERNAL_LINK", "https://example.org/b"), host);
            assertNull(shadowOf(host).getNextStartedActivity());
        } finally {
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
    }

    @Test
    public void sourcePageWithoutArticlesOrNextPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_SOURCE", "Nowhere Times", "category_news"), host);
        SourceActivity empty = Robolectric.buildActivity(SourceActivity.class, Backend.nextStarted(host)).setup().get();
        // This source has no articles: once loading ends no adapter is set and the loader is
        // hidden.
        Backend.waitFor(() -> !empty.isLoading());
        assertNull(((RecyclerView) empty.findViewById(R.id.container)).getAdapter());
        assertEquals(View.GONE, empty.findViewById(R.id.loader).getVisibility());

        // one page only: scrolling asks for no next page
        SourceActivity single = openSource("Millbrook Courier", "category_news");
        Backend.layout(single);
        ((RecyclerView) single.findViewById(R.id.container)).scrollToPosition(4);
        Backend.layout(single);
        // Scrolling to the last of the single page's five articles leaves loading off, and no
        // request names this source.
        assertFalse(single.isLoading());
        assertTrue(Backend.start().requestedPaths().stream().noneMatch(p -> p.contains("source=Millbrook")));

        // a model without a source opens an empty page
        Intent noSource = new Intent(host, SourceActivity.class).putExtra("MODEL", new HomeViewModel("collection", null, "category_news"));
        // The intent is built by hand with a null second argument in the model, bypassing the
        // cannon, and the page still finishes loading with no adapter.
        SourceActivity blank = Robolectric.buildActivity(SourceActivity.class, noSource).setup().get();
        Backend.waitFor(() -> !blank.isLoading());
        assertNull(((RecyclerView) blank.findViewById(R.id.container)).getAdapter());
    }

    // ---- helpers ----

    /** What the news lists tab starts for the cell of that name on its first tab. */
    private static Intent sourceIntent(String name) {
        // Clicks the first attached cell whose title matches and returns the intent
        // NavigationActivity started; throws with the name if no cell matches.
        NavigationActivity nav = Backend.navigation(2).get();
        RecyclerView grid = nav.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.recycler_view);
        Backend.waitFor(() -> grid.getAdapter() != null);
        Backend.layout(nav);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (name.equals(((TextView) cell.findViewById(R.id.title)).getText().toString())) {
                cell.performClick();
                return Backend.nextStarted(nav);
            }
        }
        throw new AssertionError("no cell " + name);
    }

    private static SourceActivity openSource(String source, String category) {
        // Fires GOTO_SOURCE with the source and category from a bare host, builds the
        // SourceActivity that was started and waits until its grid has an adapter.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_SOURCE", source, category), host);
        SourceActivity activity = Robolectric.buildActivity(SourceActivity.class, Backend.nextStarted(host)).setup().get();
        RecyclerView grid = activity.findViewById(R.id.container);
        Backend.waitFor(() -> grid.getAdapter() != null);
        return activity;
    }



    /**
     * Text of the view with the given id in each attached child, in child order; every child must
     * contain a TextView with that id.
     */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            r.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return r;
    }
}
