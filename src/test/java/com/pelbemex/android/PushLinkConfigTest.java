/*
 * Robolectric tests for push notifications, fire-string parsing in ActivityCannon, ConfigsManager
 * loading and fallbacks, the version migration run by FirstActivity, and tracking of article reads
 * and actions. Helpers wrap the app context, the named and default preferences, Java serialization
 * of files in the app files directory, and a one-shot Firebase Database read that waits on a flag.
 * Tests that change configs write a gb_configs file and call resetInstance so the next lookup
 * reads it, then delete the file so later tests fall back to the assets. Before each test,
 * interactionsLoaded waits for the liked articles to be loaded.
 */
package com.pelbemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.pelbemex.android.comment.CommentActivity;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.fcm.FcmListenerService;
import com.pelbemex.android.home.model.HomeActivityModel;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.interactions.InteractionsManager;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.model.configs.ConfigsModel;
import com.pelbemex.android.navigation.NavigationActivity;
import com.pelbemex.android.navigation.home.HomeManager;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.search.SearchActivity;
import com.pelbemex.android.source.SourceActivity;
import com.pelbemex.android.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PushLinkConfigTest {

    /**
     * The app loads the liked articles once per test JVM, when the first test's main looper takes
     * them from the database; rows bound in a later test need them.
     */
    @Before
    public void interactionsLoaded() {
        // A NullPointerException means the liked store is not loaded yet; once it is, a blank
        // Article is not liked, so the negation turns true and the wait ends.
        Backend.waitFor(() -> {
            try {
                return !InteractionsManager.getInstance().isLiked(new Article());
            } catch (NullPointerException notYet) {
                return false;
            }
        });
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences korita() {
        return app().getSharedPreferences("Korita", Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /**
     * Class name of the activity most recently started from the given one; each call consumes that
     * start.
     */
    private static String started(Activity activity) {
        return Backend.nextStarted(activity).getComponent().getClassName();
    }

    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void writeObject(String file, Object value) throws IOException {
        // Java serialization under the same file names the app reads, such as gb_configs and
        // gb_homeJson.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(app().getFilesDir(), file)))) {
            out.writeObject(value);
        }
    }

    private static Object readObject(String file) throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(app().getFilesDir(), file)))) {
            return in.readObject();
        }
    }

    /** Stores a configs file for the current edition and makes ConfigsManager read it. */
    private static void storeConfigs(String json) throws IOException {
        // Gson builds a ConfigsModel from the JSON and it is stored serialized; resetInstance
        // makes the next lookup read the file instead of values already held.
        writeObject("gb_configs", new Gson().fromJson(json, ConfigsModel.class));
        ConfigsManager.getInstance().resetInstance();
    }

    private static Object readDatabase(String path) {
        // One-element arrays let the anonymous listener hand its result out; the wait polls done,
        // which only onDataChange sets.
        Object[] value = new Object[1];
        boolean[] done = new boolean[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                done[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        Backend.waitFor(() -> done[0]);
        return value[0];
    }

    @Test
    public void pushShowsANotificationWhoseTapOpensTheAction() {
        Backend.start();
        Backend.useEdition();
        FcmListenerService service = Robolectric.setupService(FcmListenerService.class);
        // The action field is a fire string, so the notification's tap leads to the comments of
        // article gb-1.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Storm over the coast")
                .addData("msg", "Read more").addData("image", Backend.start().baseUrl() + "static/img/news.png")
                .addData("action", ActivityCannon.buildFire("GOTO_COMMENTS", "gb-1")).addData("source", "Larkspur Gazette").build());
        // Idling the main looper lets the service post the notification before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = app().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("com.pelbemex.android.MOST_READ", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("com.pelbemex.android.MOST_READ"));
        // The big RemoteViews are inflated into a throwaway FrameLayout so their text views can be
        // read.
        View big = notification.bigContentView.apply(app(), new FrameLayout(app()));
        assertEquals("Storm over the coast", ((TextView) big.findViewById(R.id.notification_short_message)).getText().toString());
        assertEquals("Larkspur Gazette", ((TextView) big.findViewById(R.id.source)).getText().toString());
        assertEquals("Korita", ((TextView) big.findViewById(R.id.name)).getText().toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // These values make FirstActivity treat the tap as coming from a user past first run and
        // onboarding, on build version 1.0.
        korita().edit().putBoolean("firstRun", false).putString("BuildVersion", "1.0").putBoolean("onboarding", true).apply();
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, tap).setup().get();
        // home is started first, then the push action (the latest start is polled first)
        Intent comments = Backend.nextStarted(first);
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("gb-1", ((Article) comments.getSerializableExtra("article")).getArticleId());
        assertEquals(NavigationActivity.class.getName(), started(first));
    }

    @Test
    public void configsComeFromAssetsThenTheDownload() {
        Backend.start();
        Backend.useEdition();
        // Deleting the stored file leaves only the assets, which give the local base url and black
        // for the paper's colour.
        new File(app().getFilesDir(), "gb_configs").delete();
        ConfigsManager.getInstance().resetInstance();
        assertEquals("http://127.0.0.1:8765/api/", ConfigsManager.string("BaseUrl"));
        assertEquals(Color.BLACK, ConfigsManager.color("Larkspur Gazette", Color.RED));

        // The download changes CONFIGS_LAST_UPDATE_TIME; the wait also needs the image and colour,
        // so it ends only when the downloaded values are in use.
        long before = ConfigsManager.CONFIGS_LAST_UPDATE_TIME;
        ConfigsManager.getInstance().downloadConfigurations();
        Backend.waitFor(() -> ConfigsManager.CONFIGS_LAST_UPDATE_TIME != before && !ConfigsManager.image("Larkspur Gazette").isEmpty()
                && ConfigsManager.color("Larkspur Gazette", Color.RED) != Color.BLACK);
        assertEquals(Backend.start().baseUrl() + "api/", ConfigsManager.string("BaseUrl"));
        assertEquals(Color.parseColor("#B71C1C"), ConfigsManager.color("Larkspur Gazette", Color.RED));
        assertTrue(ConfigsManager.image("Larkspur Gazette").endsWith("logo_larkspur.png"));

        // a new instance reads the stored file
        ConfigsManager.getInstance().resetInstance();
        assertEquals(Backend.start().baseUrl() + "api/", ConfigsManager.string("BaseUrl"));

        // Firebase config values are looked up by key, with the second argument returned for an
        // unknown key.
        assertEquals("disabled", ConfigsManager.getFirebaseConfig("banner_mode", "x"));
        assertEquals("true", ConfigsManager.getFirebaseConfig("home_minimal", "x"));
        assertEquals("none", ConfigsManager.getFirebaseConfig("home_ad_type", "x"));
        assertEquals("x", ConfigsManager.getFirebaseConfig("unknown", "x"));
    }

    @Test
    public void configLookupsFallBack() throws IOException {
        Backend.start();
        Backend.useEdition();
        // Trace: "12px" is not a plain number, so the default 7 is used; "1" reads as false;
        // "SHOUT" with "TRUE" is found as "shout" and reads as true, so names and true are matched
        // without case.
        storeConfigs("{\"configs\":[{\"name\":\"count\",\"value\":\"12px\"},{\"name\":\"flag\",\"value\":\"1\"},{\"name\":\"SHOUT\",\"value\":\"TRUE\"}]}");
        assertEquals("", ConfigsManager.string("missing"));
        assertEquals("dflt", ConfigsManager.string("missing", "dflt"));
        // A null default still gives an empty string, not null.
        assertEquals("", ConfigsManager.string("missing", null));
        assertEquals(7, ConfigsManager.integer("count", 7));
        assertEquals(7, ConfigsManager.integer("missing", 7));
        assertFalse(ConfigsManager.bool("flag", true));
        assertTrue(ConfigsManager.bool("shout", false));
        assertTrue(ConfigsManager.bool("missing", true));
        assertEquals(Color.WHITE, ConfigsManager.color("anything", Color.WHITE));
        assertEquals("", ConfigsManager.image(null));
        // the stored file wins over the assets; a broken file falls back to them
        assertEquals("", ConfigsManager.string("AppName"));

        try (FileOutputStream out = new FileOutputStream(new File(app().getFilesDir(), "gb_configs"))) {
            out.write("not a configs file".getBytes());
        }
        ConfigsManager.getInstance().resetInstance();
        assertEquals("Korita", ConfigsManager.string("AppName"));
        assertEquals(3, ConfigsManager.integer("AdLoadWaitTime", 9));

        // an edition without assets or stored file has no configs
        korita().edit().putString("edition", "zz").apply();
        ConfigsManager.getInstance().resetInstance();
        assertEquals("", ConfigsManager.string("AppName"));
        Backend.useEdition();
        new File(app().getFilesDir(), "gb_configs").delete();
    }

    @Test
    public void cannonParsesFireStrings() {
        Backend.start();
        Backend.useEdition();
        Activity host = host();
        // Each string is rejected: null, no action, an unknown prefix, an unknown action, an empty
        // argument, GOTO_SOURCE without a category, and CHANGE_THEME with 5, which leaves the
        // stored theme unchanged.
        for (String ignored : new String[]{null, "FIRECANNON", "OTHER::GOTO_SEARCH", "FIRECANNON::NOPE", "FIRECANNON::GOTO_VIDEO::",
                "FIRECANNON::GOTO_SOURCE::Larkspur Gazette", "FIRECANNON::CHANGE_THEME::5"}) {
            ActivityCannon.INSTANCE.fire(ignored, host);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, prefs().getInt(Constants.THEME, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));

        // The prefix is accepted as "am" and, below, as lower-case "firecannon", while "OTHER"
        // above is rejected.
        ActivityCannon.INSTANCE.fire("am::GOTO_SEARCH", host);
        assertEquals(SearchActivity.class.getName(), started(host));
        ActivityCannon.INSTANCE.fire("firecannon::GOTO_SOURCE::Larkspur Gazette::category_news", host);
        Intent source = Backend.nextStarted(host);
        assertEquals(SourceActivity.class.getName(), source.getComponent().getClassName());
        assertEquals("Larkspur Gazette", source.getStringExtra("source"));
        assertEquals("category_news", source.getStringExtra("category"));
        ActivityCannon.INSTANCE.fire("FIRECANNON::GOTO_ZOOM", host);
        // GOTO_ZOOM starts an activity with NAVIGATION_DEFAULT 0, the papers tab.
        assertEquals(0, Backend.nextStarted(host).getIntExtra("NAVIGATION_DEFAULT", -1));

        // a bare address opens as GOTO_WEB
        prefs().edit().putBoolean("open_links_internally", true).apply();
        ActivityCannon.INSTANCE.fire("https://news.example/a?b=c", host);
        Intent web = Backend.nextStarted(host);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.example/a?b=c", web.getStringExtra("web_url"));
        prefs().edit().remove("open_links_internally").apply();
    }

    @Test
    public void updatedVersionMigratesHomeTopicsThemeAndBookmarks() throws Exception {
        Backend.start();
        Backend.useEdition();
        // BuildVersion 0.9 with migrated false makes FirstActivity run the migration; the theme
        // and the removed "DEVICE_ID " key give it something to change and to recreate.
        korita().edit().putBoolean("firstRun", false).putString("BuildVersion", "0.9").putBoolean("onboarding", true)
                .putBoolean("migrated", false).apply();
        prefs().edit().putInt(Constants.THEME, AppCompatDelegate.MODE_NIGHT_YES).remove("DEVICE_ID ").apply();
        FirebaseMessaging.getInstance().subscribeToTopic("Notifications_GB");
        // Trace: the home_frontpage entry becomes front_page with the paper name, the collection
        // on an unknown domain is dropped, and mostread is kept, so 3 entries become 2.
        writeObject("gb_homeJson", new HomeActivityModel(new ArrayList<>(Arrays.asList(
                new HomeViewModel("home_frontpage", "larkspur.example", "category_news"),
                new HomeViewModel("collection", "gone.example", "category_news"),
                new HomeViewModel("mostread", "mostread", "mostread")))));
        HomeManager.getInstance().resetInstance();

        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(NavigationActivity.class.getName(), started(first));
        // The home is rewritten after the start, so the file is polled until it holds 2 entries;
        // read errors count as not yet written.
        Backend.waitFor(() -> {
            try {
                return ((HomeActivityModel) readObject("gb_homeJson")).getViews().size() == 2;
            } catch (Exception e) {
                return false;
            }
        });
        List<String> home = ((HomeActivityModel) readObject("gb_homeJson")).getViews().stream()
                .map(v -> v.type + "/" + v.data + "/" + v.category).collect(Collectors.toList());
        assertEquals(Arrays.asList("front_page/Larkspur Gazette/category_news", "mostread/mostread/mostread"), home);
        assertEquals("1.0", korita().getString("BuildVersion", ""));
        assertTrue(korita().getBoolean("migrated", false));

        // The old topic is swapped for MostPopularTopic_GB and the matching preference flag is
        // set.
        assertFalse(FirebaseMessaging.getSubscribedTopics().contains("Notifications_GB"));
        assertTrue(FirebaseMessaging.getSubscribedTopics().contains("MostPopularTopic_GB"));
        assertTrue(prefs().getBoolean("MostPopularTopic_", false));
        // A stored NIGHT_YES is reset to follow the system, both in preferences and in
        // AppCompatDelegate.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, prefs().getInt(Constants.THEME, 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        // legacy bookmarks: a device id is made for them
        assertFalse(prefs().getString("DEVICE_ID ", "").isEmpty());
    }

    @Test
    public void readingAndActionsAreTracked() throws IOException {
        // Logged events are cleared so the assertion below sees only this test's two events.
        Backend.sync();
        FirebaseAnalytics.getLoggedEvents().clear();
        Activity host = host();
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_SOURCE", "Larkspur Gazette", "category_news"), host);
        SourceActivity source = Robolectric.buildActivity(SourceActivity.class, Backend.nextStarted(host)).setup().get();
        RecyclerView grid = source.findViewById(R.id.container);
        Backend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // The grid is laid out by hand so child 0 exists to read and click; the click records a
        // read and the idle lets it reach the database.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 1600);
        String title = ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString();
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // GOTO_THEME is fired from the source screen and is logged as the action theme_alert.
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_THEME"), source);

        // one read today: articleId -> install id -> {title}
        String today = "app-data/article-read/GB/" + new SimpleDateFormat("yyyy/MM/dd", Locale.UK).format(new Date());
        // The raw value is a map of article id to a map of install id to the fields written,
        // including the title.
        Map<String, Map<String, Map<String, String>>> reads = (Map) readDatabase(today);
        assertEquals(1, reads.size());
        assertEquals(title, reads.values().iterator().next().values().iterator().next().get("title"));
        List<String> events = FirebaseAnalytics.getLoggedEvents().stream()
                .map(e -> e.first + ":" + e.second.getString("source", e.second.getString("action"))).collect(Collectors.toList());
        assertEquals(Arrays.asList("source_visit:Larkspur Gazette", "action_performed:theme_alert"), events);

        // no read is written while the configs disable it
        storeConfigs("{\"configs\":[{\"name\":\"DisabledArticleRead\",\"value\":\"true\"}]}");
        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((Map) readDatabase(today)).size());
        new File(app().getFilesDir(), "gb_configs").delete();
        ConfigsManager.getInstance().resetInstance();
    }
}
