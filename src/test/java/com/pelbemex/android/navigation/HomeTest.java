/*
 * Tests the home tab and the code behind it: HomeManager keeps the list of home rows per edition,
 * loading it from the backend or from disk, and saving, pinning, filtering and clearing it;
 * EditHomeActivity edits that list; HomeScreenFragmentAdapter maps each HomeViewModel type to a
 * view holder and appends a footer row. setUp syncs with the test backend, waits until the
 * downloaded BaseUrl points at it, accepts the privacy notice and resets HomeManager, so each test
 * starts from the content's home. The 8000dp-tall qualifier lets every row be laid out at once, so
 * view holders can be found by adapter position.
 */
package com.pelbemex.android.navigation;

import static com.pelbemex.android.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.gson.Gson;
import com.pelbemex.android.Backend;
import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.base.KoritaItemTouchHelper;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.model.article.Articles;
import com.pelbemex.android.navigation.home.HomeManager;
import com.pelbemex.android.navigation.home.HomeScreenFragmentAdapter;
import com.pelbemex.android.navigation.home.adapter.viewholders.ads.banner.BannerAdViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.collection.CollectionViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.commented.CommentedCollectionViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.frontpage.FrontPageViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.more.MoreNewsViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.mostread.MostReadViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.papers.PapersViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.weather.WeatherViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.youtube.YoutubeCollection;
import com.pelbemex.android.navigation.home.edit.EditHomeActivity;
import com.pelbemex.android.navigation.home.model.CollectionViewModel;
import com.pelbemex.android.onboarding.NewsListSelectionActivity;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.source.SourceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h8000dp")
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        // OkHttp's logger is switched off to keep the test output quiet.
        Logger.getLogger("okhttp3.OkHttpClient").setLevel(Level.OFF);
        Backend.sync();
        // the BaseUrl API (papers, comments) is built from the downloaded configs
        ConfigsManager.getInstance().downloadConfigurations();
        // The papers and comments API is built from BaseUrl, so rows that use it only reach the
        // test backend once this config has arrived.
        Backend.waitFor(() -> ConfigsManager.string("BaseUrl").startsWith(Backend.start().baseUrl()));
        // commit writes the flag synchronously, unlike apply, so it is on disk before any activity
        // is built.
        KoritaApplication.getContext().getSharedPreferences("Korita", Context.MODE_PRIVATE).edit().putBoolean("privacy_notice", true).commit();
        // HomeManager is a singleton, and resetting it drops any home a previous test loaded or
        // saved.
        HomeManager.getInstance().resetInstance();
    }

    private static RecyclerView.ViewHolder row(RecyclerView rows, int position) {
        // Null when the row at that position has not been laid out.
        return rows.findViewHolderForAdapterPosition(position);
    }

    private static List<String> ids(List<HomeViewModel> items) {
        // Homes are compared by id, because a home loaded back from disk is made of new objects.
        return items.stream().map(HomeViewModel::getId).collect(Collectors.toList());
    }

    @Test
    public void homeShowsARowForEachTypeFromTheContent() throws Exception {
        NavigationActivity activity = Backend.navigation(1).get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> texts(rows).containsAll(Arrays.asList("London", "Sport", "News in video", "National", "Most commented", "Add more news")));

        // The content's ten rows plus the footer give eleven holders; the banner ad holder sits at
        // position 4 between most read and the Sport collection.
        Class<?>[] holders = {WeatherViewHolder.class, FrontPageViewHolder.class, CollectionViewHolder.class,
                MostReadViewHolder.class, BannerAdViewHolder.class, CollectionViewHolder.class, YoutubeCollection.class,
                PapersViewHolder.class, CommentedCollectionViewHolder.class, CollectionViewHolder.class, MoreNewsViewHolder.class};
        assertEquals(holders.length, rows.getAdapter().getItemCount());
        for (int i = 0; i < holders.length; i++) assertEquals(holders[i], row(rows, i).getClass());

        assertTrue(texts(row(rows, 0).itemView).containsAll(Arrays.asList("London", "14°C")));
        assertTrue(texts(row(rows, 1).itemView).containsAll(Arrays.asList("Larkspur Gazette", "Council approves new riverside park", "Library extends weekend hours")));
        // With the default remote config the front page leaves out this third headline; the last
        // test shows it once "home_minimal" is "false".
        assertFalse(texts(row(rows, 1).itemView).contains("New cycle lane links the two stations"));
        assertEquals(Arrays.asList("Millbrook Courier", "Rail line reopens after repairs"), texts(row(rows, 2).itemView).subList(0, 2));
        // The collection row's inner list holds four articles, and its title takes the colour
        // given in the content.
        assertEquals(4, ((RecyclerView) row(rows, 2).itemView.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(Color.parseColor("#0D47A1"), ((TextView) row(rows, 2).itemView.findViewById(R.id.title)).getCurrentTextColor());
        // The source logo becomes visible only after it loads, hence the wait.
        Backend.waitFor(() -> row(rows, 2).itemView.findViewById(R.id.logo).getVisibility() == View.VISIBLE);
        assertEquals("Most read", texts(row(rows, 3).itemView).get(0));
        assertEquals(6, ((RecyclerView) row(rows, 3).itemView.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The ad row stays in the list but is hidden.
        assertEquals(View.GONE, row(rows, 4).itemView.getVisibility());
        assertEquals(Arrays.asList("Sport", "Late goal settles the derby"), texts(row(rows, 5).itemView).subList(0, 2));
        assertEquals("News in video", texts(row(rows, 6).itemView).get(0));
        // The papers row shows only its title.
        assertEquals(Collections.singletonList("National"), texts(row(rows, 7).itemView));
        assertEquals(Arrays.asList("Most commented", "Late goal settles the derby"), texts(row(rows, 8).itemView).subList(0, 2));
        assertEquals(Collections.singletonList("Add more news"), texts(row(rows, 10).itemView));

        // "more" of a collection opens its source page; the footer opens the lists to add
        row(rows, 2).itemView.findViewById(R.id.more_layout).performClick();
        Intent source = Backend.nextStarted(activity);
        assertEquals(SourceActivity.class.getName(), source.getComponent().getClassName());
        assertEquals("Millbrook Courier", source.getStringExtra("source"));
        // The source page gets both the collection's name and its category.
        assertEquals("category_news", source.getStringExtra("category"));
        row(rows, 10).itemView.performClick();
        assertEquals(NewsListSelectionActivity.class.getName(), Backend.nextStarted(activity).getComponent().getClassName());

        // pull to refresh shows the rows again and stops the spinner
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh);
        // The private listener field is read by reflection and called directly, which stands in
        // for a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Keeping the old adapter lets the wait detect that the refresh built a new one, rather
        // than matching the texts already shown.
        RecyclerView.Adapter before = rows.getAdapter();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Backend.waitFor(() -> rows.getAdapter() != before && texts(rows).contains("Most commented"));
        assertFalse(swipe.isRefreshing());
        assertEquals(holders.length, rows.getAdapter().getItemCount());
    }

    @Test
    public void editHomeReordersDeletesResetsAndSaves() {
        EditHomeActivity edit = Robolectric.buildActivity(EditHomeActivity.class).setup().get();
        RecyclerView list = edit.findViewById(R.id.recycler_view);
        // The edit list shows the ten content rows with no footer, unlike the home tab's eleven.
        Backend.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 10);
        assertEquals(Arrays.asList("Weather", "Weather"), texts(list.getChildAt(0)).subList(0, 2));
        assertEquals(Arrays.asList("Larkspur Gazette", "News"), texts(list.getChildAt(1)).subList(0, 2));
        assertEquals(Arrays.asList("Sport", "Sport"), texts(list.getChildAt(5)).subList(0, 2));

        // delete the weather row, drag the front page below the collection; back keeps nothing
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        ((KoritaItemTouchHelper.ItemTouchHelperInterface) list.getAdapter()).onItemMove(0, 1);
        Backend.waitFor(() -> list.getChildCount() == 9);
        assertEquals("Millbrook Courier", texts(list.getChildAt(0)).get(0));
        assertEquals("Larkspur Gazette", texts(list.getChildAt(1)).get(0));
        // Back opens the home tab and finishes without saving, so loading the home still gives ten
        // rows with weather first.
        edit.onBackPressed();
        assertEquals(NavigationActivity.class.getName(), Backend.nextStarted(edit).getComponent().getClassName());
        assertTrue(edit.isFinishing());
        List<HomeViewModel> kept = new ArrayList<>();
        // The assertion right after the call shows the callback has run by the time loadHome
        // returns, as the home was already loaded.
        HomeManager.getInstance().loadHome(kept::addAll);
        assertEquals(10, kept.size());
        assertEquals("weatherCollection", kept.get(0).type);

        // Reset brings the content's home back; Save stores the edited order and goes home
        edit = Robolectric.buildActivity(EditHomeActivity.class).setup().get();
        RecyclerView list2 = edit.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> list2.getChildCount() == 10);
        list2.getChildAt(9).findViewById(R.id.delete).performClick();
        Backend.waitFor(() -> list2.getChildCount() == 9);
        // right_text_inner is the Reset button, which brings the list back to the content's ten
        // rows.
        edit.findViewById(R.id.right_text_inner).performClick();
        Backend.waitFor(() -> list2.getChildCount() == 10);
        // one touch helper, the reset list's, drives the list
        assertEquals(1, list2.getItemDecorationCount());
        ((KoritaItemTouchHelper.ItemTouchHelperInterface) list2.getAdapter()).onItemMove(2, 3);
        list2.getChildAt(0).findViewById(R.id.delete).performClick();
        Backend.waitFor(() -> list2.getChildCount() == 9);
        edit.findViewById(R.id.right_text).performClick();
        assertEquals(NavigationActivity.class.getName(), Backend.nextStarted(edit).getComponent().getClassName());
        assertTrue(edit.isFinishing());
        // Saving is asynchronous, so the wait waits for the nine rows on disk.
        Backend.waitFor(() -> HomeManager.getInstance().getSavedItems().size() == 9);
        List<HomeViewModel> home = HomeManager.getInstance().getSavedItems();
        assertEquals(Arrays.asList("front_page", "mostread", "collection"), Arrays.asList(home.get(0).type, home.get(1).type, home.get(2).type));
        assertEquals("Millbrook Courier", home.get(2).data);

        // the home tab shows the saved order
        RecyclerView rows = Backend.navigation(1).get().findViewById(R.id.recycler_view);
        Backend.waitFor(() -> rows.getAdapter() != null && row(rows, 0) != null);
        // Nine saved rows plus the footer make ten items on the home tab.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals(FrontPageViewHolder.class, row(rows, 0).getClass());
        assertEquals(MostReadViewHolder.class, row(rows, 1).getClass());
    }

    @Test
    public void homeManagerLoadsSavesPinsAndClears() {
        HomeManager manager = HomeManager.getInstance();
        // Nothing is on disk at the start, so the first load fetches the content's home.
        assertFalse(manager.hasSavedHome());
        List<List<HomeViewModel>> answers = new ArrayList<>();
        manager.loadHome(answers::add);
        Backend.waitFor(() -> answers.size() == 1);
        assertEquals(10, answers.get(0).size());
        // An id joins type, category and data: "weatherCollection" + "weather" + "weather"; the
        // pin below gives "collection" + "category_sport" + "Pitchline Weekly".
        assertEquals("weatherCollectionweatherweather", answers.get(0).get(0).getId());
        // a fetched home is kept in memory, not written
        manager.loadHome(answers::add);
        // The second load returns the same list object and writes nothing, so a fetched home lives
        // only in memory until setItems saves one.
        assertSame(answers.get(0), answers.get(1));
        assertTrue(manager.getSavedItems().isEmpty());

        // saved homes come back from disk after a restart, per edition
        manager.setItems(new ArrayList<>(answers.get(0).subList(0, 3)));
        Backend.waitFor(() -> manager.getSavedItems().size() == 3);
        assertTrue(manager.hasSavedHome());
        // Resetting the singleton stands in for a restart; the new instance reads the three saved
        // rows back from disk.
        manager.resetInstance();
        HomeManager restarted = HomeManager.getInstance();
        List<HomeViewModel> got = new ArrayList<>();
        restarted.loadHome(got::addAll);
        assertEquals(ids(answers.get(0).subList(0, 3)), ids(got));

        // pin appends and saves; contains matches by id ignoring case
        HomeViewModel pitchline = new HomeViewModel("collection", "Pitchline Weekly", "category_sport");
        assertFalse(restarted.contains(pitchline));
        restarted.pinToHome(pitchline);
        // Matching ignores case, so "COLLECTION" with "pitchline weekly" finds the pinned row.
        assertTrue(restarted.contains(new HomeViewModel("COLLECTION", "pitchline weekly", "category_sport")));
        Backend.waitFor(() -> restarted.getSavedItems().size() == 4);
        // Pinning appends, so the new row takes index 3 after the three saved ones, and it is
        // saved too.
        assertEquals("collectioncategory_sportPitchline Weekly", restarted.getSavedItems().get(3).getId());

        // clear empties memory and disk; the next load fetches the content's home again
        restarted.clearAll();
        Backend.waitFor(() -> restarted.getSavedItems().isEmpty());
        assertFalse(restarted.contains(pitchline));
        answers.clear();
        restarted.loadHome(answers::add);
        Backend.waitFor(() -> answers.size() == 1);
        // After clearAll the load fetches again, giving the content's ten rows.
        assertEquals(10, answers.get(0).size());

        // filter drops video rows and gives an uncategorised front page a category
        HomeViewModel front = new HomeViewModel("front_page", "cnn.gr", null);
        // filter drops the youtube_collection row and sets the front page's category on the same
        // object, which is why front.category is checked afterward.
        List<HomeViewModel> filtered = restarted.filter(Arrays.asList(new HomeViewModel("youtube_collection", "v", "videos"), front));
        assertEquals(Collections.singletonList(front), filtered);
        assertEquals("category_news", front.category);

        // an edition with no home content answers null
        EditionManager.setEdition("xx");
        restarted.resetInstance();
        answers.clear();
        HomeManager.getInstance().loadHome(answers::add);
        Backend.waitFor(() -> answers.size() == 1);
        assertNull(answers.get(0));
        EditionManager.setEdition("gb");
    }

    @Test
    public void aFailingRowRemovesItselfAfterAnEarlierRowDid() {
        // granted without a last location, the weather row removes itself before any answer comes
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Trace: weather removes itself, then Nowhere Times fails and removes itself too, leaving
        // Courier, Byteway and the footer, 3 items.
        HomeManager.getInstance().setItems(new ArrayList<>(Arrays.asList(new HomeViewModel("weatherCollection", "weather", "weather"),
                new HomeViewModel("collection", "Millbrook Courier", "category_news"),
                new HomeViewModel("collection", "Nowhere Times", "category_news"),
                new HomeViewModel("collection", "Byteway Review", "category_tech"))));
        Backend.waitFor(() -> HomeManager.getInstance().getSavedItems().size() == 4);
        RecyclerView rows = Backend.navigation(1).get().findViewById(R.id.recycler_view);
        // The wait needs row 1 to have text, so the check runs only after the second removal has
        // shifted Byteway into that position.
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3 && row(rows, 1) != null
                && !texts(row(rows, 1).itemView).isEmpty());
        assertEquals("Millbrook Courier", texts(row(rows, 0).itemView).get(0));
        assertEquals("Byteway Review", texts(row(rows, 1).itemView).get(0));
    }

    @Test
    public void aFrontPageSetToShowAnAdStillShowsItsSection() {
        HomeViewModel front = new HomeViewModel("front_page", "Larkspur Gazette", "category_news");
        // Even with showsAd set, the headlines appear and the ad host stays hidden.
        front.showsAd = true;
        HomeManager.getInstance().setItems(new ArrayList<>(Collections.singletonList(front)));
        Backend.waitFor(() -> HomeManager.getInstance().getSavedItems().size() == 1);
        RecyclerView rows = Backend.navigation(1).get().findViewById(R.id.recycler_view);
        Backend.waitFor(() -> rows.getAdapter() != null && row(rows, 0) != null
                && texts(row(rows, 0).itemView).contains("Council approves new riverside park"));
        assertEquals(View.GONE, row(rows, 0).itemView.findViewById(R.id.ad_host).getVisibility());
    }

    /** An answer that comes after its holder moved on to another row stays with the row it was asked for. */
    @Test
    public void aLateAnswerKeepsToItsOwnRow() {
        Gson gson = new Gson();
        HomeViewModel courier = new HomeViewModel("collection", "Millbrook Courier", "category_news");
        HomeViewModel review = new HomeViewModel("collection", "Byteway Review", "category_tech");
        review.articles = gson.fromJson("{\"items\":[{\"articleId\":\"gb99\",\"title\":\"Kept\"}]}", Articles.class);
        HomeViewModel videos = new HomeViewModel("youtube_collection", "gb_news_videos", "videos");
        HomeViewModel shorts = new HomeViewModel("youtube_collection", "gb_shorts", "videos");
        shorts.model = gson.fromJson("{\"title\":\"Shorts\",\"articles\":[{\"articleId\":\"v99\",\"title\":\"Kept\"}]}", CollectionViewModel.class);
        // The adapter is driven by hand: one holder is bound to a row and then rebound to the next
        // before the first row's answer arrives.
        HomeScreenFragmentAdapter adapter = new HomeScreenFragmentAdapter(new ArrayList<>(Arrays.asList(courier, review, videos, shorts)), null);
        FrameLayout parent = new FrameLayout(KoritaApplication.getContext());

        RecyclerView.ViewHolder collection = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(collection, 0);
        adapter.onBindViewHolder(collection, 1);
        // The courier answer arriving after the rebind must not overwrite review's preset articles
        // or its one-item list.
        Backend.waitFor(() -> courier.articles != null);
        assertEquals("Kept", review.articles.getItems().get(0).getTitle());
        assertEquals(1, ((RecyclerView) collection.itemView.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        RecyclerView.ViewHolder carousel = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(carousel, 2);
        adapter.onBindViewHolder(carousel, 3);
        // The same check for the video carousel: the late answer for videos leaves the "Shorts"
        // title and the preset item in place.
        Backend.waitFor(() -> videos.model != null);
        assertEquals("Kept", shorts.model.getItems().get(0).getTitle());
        assertEquals("Shorts", ((TextView) carousel.itemView.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void eachRowTypeGetsItsRowAndAFooterFollows() {
        List<HomeViewModel> views = new ArrayList<>();
        // Ten types give eleven holders, the last being the footer; "something_new" and null both
        // fall back to CollectionViewHolder.
        String[] types = {"collection", "papers", "mostread", "front_page", "comments_collection", "weatherCollection",
                "youtube_collection", "collection_ad", "something_new", null};
        for (String type : types) views.add(new HomeViewModel(type, "x", "y"));
        Class<?>[] holders = {CollectionViewHolder.class, PapersViewHolder.class, MostReadViewHolder.class,
                FrontPageViewHolder.class, CommentedCollectionViewHolder.class, WeatherViewHolder.class,
                YoutubeCollection.class, BannerAdViewHolder.class, CollectionViewHolder.class, CollectionViewHolder.class,
                MoreNewsViewHolder.class};
        HomeScreenFragmentAdapter adapter = new HomeScreenFragmentAdapter(views, null);
        FrameLayout parent = new FrameLayout(KoritaApplication.getContext());
        assertEquals(holders.length, adapter.getItemCount());
        for (int i = 0; i < holders.length; i++) {
            assertEquals(holders[i], adapter.onCreateViewHolder(parent, adapter.getItemViewType(i)).getClass());
        }
    }

    @Test
    public void missingHomeShowsTheErrorImageAndFrontPageTrailsPerRemoteConfig() {
        EditionManager.setEdition("xx");
        NavigationActivity empty = Backend.navigation(1).get();
        // With no home for the "xx" edition, the error image is shown and the progress bar is
        // hidden.
        Backend.waitFor(() -> empty.findViewById(R.id.error_image).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.progress_bar).getVisibility());
        EditionManager.setEdition("gb");
        // The edition is restored and the singleton reset, so the empty home is not reused for the
        // next load.
        HomeManager.getInstance().resetInstance();

        // Setting "home_minimal" to "false" in the Remote Config defaults makes the front page
        // show its third headline and its grid.
        FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase")
                .setDefaultsAsync(Collections.singletonMap("home_minimal", "false"));
        RecyclerView rows = Backend.navigation(1).get().findViewById(R.id.recycler_view);
        Backend.waitFor(() -> texts(rows).contains("New cycle lane links the two stations"));
        assertEquals(View.VISIBLE, row(rows, 1).itemView.findViewById(R.id.grid).getVisibility());
    }
}
