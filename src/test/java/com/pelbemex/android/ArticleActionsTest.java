/*
 * Robolectric tests of article actions, run against the server that Backend starts. They cover
 * saving from the source page's more sheet and swiping the saved article away, like and dislike
 * from a row, and the info sheet. They also call the BookmarksManager and InteractionsManager
 * rules directly. Before each test the app is synced with the server, a user is signed in
 * anonymously if none is, and all bookmarks are deleted. Helpers open the source page, find rows
 * and sheets, and read Firebase paths by idling the main looper. Others poll the bookmarks file or
 * Room LiveData until they match, turning timeouts into messages that show what was found.
 */
package com.pelbemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.pelbemex.android.bookmarks.BookmarksActivity;
import com.pelbemex.android.bookmarks.BookmarksManager;
import com.pelbemex.android.firebasedatabase.FDBManager;
import com.pelbemex.android.interactions.InteractionsManager;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.model.article.Articles;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.room.ArticleRepository;
import com.pelbemex.android.room.LikedArticle;
import com.pelbemex.android.room.UnLikedArticle;
import com.pelbemex.android.source.SourceActivity;
import com.pelbemex.android.user.FirebaseAuthManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;


/** Jobs 10, 14 and 15: bookmarks, like and dislike, and article info from a row of the source page. */
@RunWith(RobolectricTestRunner.class)
// Robolectric's Conscrypt provider breaks the JDK's TLS, which the Branch SDK uses with the backend.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ArticleActionsTest {

    /**
     * Class-level, so the system property and the default socket factory are in place before any
     * test's Application is created.
     */
    @BeforeClass
    public static void branchOnBackend() {
        Backend.startBranch();
    }

    @Before
    public void signedInWithoutBookmarks() throws Exception {
        // sync comes first: it selects the gb edition and stores the secret that the later REST
        // calls depend on.
        Backend.sync();
        // What FirstActivity registers, then a signed-in user.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            // The auth listener and the anonymous sign-in are set up only when no user is signed
            // in; otherwise the existing user is kept.
            FirebaseAuth.getInstance().addAuthStateListener(FirebaseAuthManager::syncUserData);
            FirebaseAuth.getInstance().signInAnonymously();
        }
        // Waits until FDBManager holds a user id, so the bookmark cleanup below runs only after
        // sign-in.
        Backend.waitFor(() -> !FDBManager.getInstance().userId.isEmpty());
        // Iterates over a copy, because each deleteItem may change the list that getItems
        // returned.
        for (Article a : new ArrayList<>(BookmarksManager.getInstance().getItems())) BookmarksManager.getInstance().deleteItem(a);
    }

    private static SourceActivity source() {
        Intent intent = new Intent(KoritaApplication.getContext(), SourceActivity.class)
                .putExtra("source", "Larkspur Gazette").putExtra("category", "category_news");
        // setup drives the activity through create, start and resume, with extras selecting the
        // source and category whose articles the assertions expect.
        SourceActivity activity = Robolectric.buildActivity(SourceActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.container);
        // The grid's adapter appears once the articles arrive, so the wait precedes layout; layout
        // then creates the child views that row() reads.
        Backend.waitFor(() -> grid.getAdapter() != null);
        Backend.layout(activity);
        return activity;
    }


    private static View row(Activity activity, int list, int position) {
        // getChildAt indexes laid-out child views rather than adapter positions, so 0 is the first
        // visible row.
        return ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    private static View sheet(FragmentActivity activity, String tag) {
        // Fragment transactions complete later on the looper, hence the wait; returning the
        // dialog's content view makes later lookups search the sheet rather than the activity.
        Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(android.R.id.content);
    }

    private static Object firebase(String path) {
        // A one-element array lets the anonymous listener hand back its value; it stays null if
        // the listener has not fired once the looper is idle, or if the read is cancelled.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling the main looper delivers the callback, which Firebase posts there, before
        // value[0] is read.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    /** The user's value under app-data/interactions/prod/gb/<year>/<month>/<day>/<id>/<kind>. */
    private static Object interaction(String id, String kind) {
        // Starts at the edition's node and descends three map levels (year, month, day),
        // collecting every day node; at each level, nodes that are not maps are dropped.
        List<Object> days = List.of(firebase("app-data/interactions/prod/gb"));
        for (int level = 0; level < 3; level++) {
            List<Object> next = new ArrayList<>();
            for (Object node : days) if (node instanceof Map) next.addAll(((Map<?, ?>) node).values());
            days = next;
        }
        // Returns the current user's value from the first day holding this article and kind; a
        // like filed under 1970/01/01 is reached as day map, then gb93, then likes, then the uid.
        for (Object day : days) {
            Object article = ((Map<?, ?>) day).get(id);
            Object users = article instanceof Map ? ((Map<?, ?>) article).get(kind) : null;
            if (users instanceof Map) return ((Map<?, ?>) users).get(uid());
        }
        return null;
    }

    /** The likes of the article in the backend's next answer for the source page. */
    private static int backendLikes(String id) {
        // Fetches the articles endpoint afresh on each call, so polling sees a count change after
        // a click; findFirst().get() throws if the id is absent.
        try (Reader in = new InputStreamReader(new URL(Backend.start().baseUrl()
                + "dynamic/prod/articles?edition=gb&source=Larkspur%20Gazette&category=category_news").openStream())) {
            return new Gson().fromJson(in, Articles.class).getItems().stream().filter(a -> a.getArticleId().equals(id)).findFirst().get().getLikes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String uid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** The article ids in the edition's bookmarks file, once they are the wanted ones. */
    @SuppressWarnings("unchecked")
    private static void bookmarksFile(String... wanted) {
        // The bookmarks of the gb edition are read as one serialized List of Article from a file
        // named after the edition.
        File file = new File(KoritaApplication.getContext().getFilesDir(), "gb_bookmarks");
        List<String> ids = new ArrayList<>();
        try {
            // Any read failure, such as a missing or half-written file, counts as not matching
            // yet, so polling continues until the timeout.
            Backend.waitFor(() -> {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    ids.clear();
                    ((List<Article>) in.readObject()).forEach(a -> ids.add(a.getArticleId()));
                } catch (Exception e) {
                    return false;
                }
                // Order matters: the ids must equal the wanted ones in the same order, and with no
                // arguments this waits for an empty list.
                return ids.equals(List.of(wanted));
            });
        } catch (AssertionError e) {
            // Rethrows the timeout with the last ids read, so a failure shows what the file
            // actually held.
            throw new AssertionError("file has " + ids + ", wanted " + List.of(wanted));
        }
    }

    /** The article ids of a Room table, once its LiveData gives the wanted value. */
    private static <T> void room(LiveData<List<T>> data, Function<T, String> id, List<String> wanted) {
        List<String> seen = new ArrayList<>();
        // observeForever delivers without a lifecycle owner; seen is rebuilt on every emission, so
        // the wait always compares the latest value.
        data.observeForever(rows -> {
            seen.clear();
            rows.forEach(r -> seen.add(id.apply(r)));
        });
        try {
            Backend.waitFor(() -> seen.equals(wanted));
        } catch (AssertionError e) {
            throw new AssertionError("room has " + seen + ", wanted " + wanted);
        }
    }

    private static void swipeLeft(RecyclerView list, View row) {
        // The touch y is the middle of the row, in the list's coordinates.
        int y = (int) (row.getTop() + row.getHeight() / 2f);
        long down = SystemClock.uptimeMillis();
        // x steps from 400 to 20 over six events ten milliseconds apart, a leftward drag of 380
        // pixels within the 480-wide layout, before the up event at 20.
        float[] xs = {400, 390, 300, 200, 100, 20};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10L, action, xs[i], y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, 20, y, 0));
        // Two seconds of looper time let the swipe animation and the removal it triggers finish
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    @Test
    public void saveFromTheSheetListsTheArticleInBookmarksUntilSwipedAway() {
        SourceActivity activity = source();
        row(activity, R.id.container, 0).findViewById(R.id.more).performClick();
        View more = sheet(activity, "bottom_sheet_more_fragment");
        TextView save = more.findViewById(R.id.bookmark);
        // An article not yet saved offers Save in the sheet.
        assertEquals("Save", save.getText().toString());
        save.performClick();

        // Saving writes both the edition's bookmarks file and the user's Firebase backup, each
        // holding only gb01.
        bookmarksFile("gb01");
        List<?> backup = (List<?>) firebase("users/" + uid() + "/bookmarks");
        assertEquals(1, backup.size());
        assertEquals("gb01", ((Map<?, ?>) backup.get(0)).get("articleId"));

        // Fires GOTO_FAVOURITES through ActivityCannon and checks that it starts
        // BookmarksActivity, which is then built from that very intent.
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_FAVOURITES"), activity);
        Intent next = Backend.nextStarted(activity);
        assertEquals(BookmarksActivity.class.getName(), next.getComponent().getClassName());
        BookmarksActivity bookmarks = Robolectric.buildActivity(BookmarksActivity.class, next).setup().get();
        Backend.layout(bookmarks);
        RecyclerView list = bookmarks.findViewById(R.id.recycler_view);
        assertEquals(1, list.getChildCount());
        assertEquals("Council approves new riverside park", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Larkspur Gazette", ((TextView) list.getChildAt(0).findViewById(R.id.source)).getText().toString());
        assertEquals(View.GONE, bookmarks.findViewById(R.id.empty_layout).getVisibility());

        // Its "more" opens the sheet, where Save is hidden for a saved article.
        list.getChildAt(0).findViewById(R.id.more).performClick();
        // For an article that is already saved, the Save entry is hidden in the sheet.
        assertEquals(View.GONE, sheet(bookmarks, "bottom_sheet_more_fragment").findViewById(R.id.bookmark).getVisibility());
        ((DialogFragment) bookmarks.getSupportFragmentManager().findFragmentByTag("bottom_sheet_more_fragment")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // The row opens the article.
        list.getChildAt(0).performClick();
        Intent article = Backend.nextStarted(bookmarks);
        // The row's click starts an intent whose data ends with the article's static page path.
        assertTrue(String.valueOf(article.getData()), String.valueOf(article.getData()).endsWith("/static/pages/gb01.html"));

        // Swiping away the only row brings up the empty state, empties the file and removes the
        // Firebase backup.
        swipeLeft(list, list.getChildAt(0));
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.empty_layout).getVisibility());
        assertEquals("No saved articles yet.", ((TextView) bookmarks.findViewById(R.id.text)).getText().toString());
        bookmarksFile();
        // Firebase gives null for a path with no data, so this asserts that the backup node is
        // gone.
        assertTrue(((List<?>) firebase("users/" + uid() + "/bookmarks")) == null);
    }

    @Test
    public void likeAndDislikeChangeTheIconsAndAreStored() {
        SourceActivity activity = source();
        View interactions = row(activity, R.id.container, 0);
        ImageView like = interactions.findViewById(R.id.like);
        ImageView unlike = interactions.findViewById(R.id.unlike);
        // The row starts with the counts from the server's feed, 40 likes and 3 dislikes, and with
        // the outline like icon.
        assertEquals("40", ((TextView) interactions.findViewById(R.id.like_count)).getText().toString());
        assertEquals("3", ((TextView) interactions.findViewById(R.id.unlike_count)).getText().toString());
        assertEquals(R.drawable.outline_like, shadowOf(like.getDrawable()).getCreatedFromResId());
        // The server's count before the click; the wait below requires it to rise by exactly one.
        int likes = backendLikes("gb01");

        like.performClick();
        Backend.waitFor(() -> backendLikes("gb01") == likes + 1);
        assertEquals(R.drawable.like, shadowOf(like.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.outline_unlike, shadowOf(unlike.getDrawable()).getCreatedFromResId());
        ArticleRepository repository = new ArticleRepository((Application) KoritaApplication.getContext());
        // A like shows up in the Room likes table and as a numeric Firebase interaction entry.
        room(repository.getLikes(), (LikedArticle a) -> a.articleId, List.of("gb01"));
        assertTrue(interaction("gb01", "likes") instanceof Number);

        // Disliking a liked article swaps both icons and moves the article from likes to unlikes,
        // both in Room and in Firebase.
        unlike.performClick();
        assertEquals(R.drawable.outline_like, shadowOf(like.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.unlike, shadowOf(unlike.getDrawable()).getCreatedFromResId());
        room(repository.getLikes(), (LikedArticle a) -> a.articleId, List.of());
        room(repository.getUnLikes(), (UnLikedArticle a) -> a.articleId, List.of("gb01"));
        assertEquals(null, interaction("gb01", "likes"));
        assertTrue(interaction("gb01", "unlikes") instanceof Number);

        // A second tap undoes.
        unlike.performClick();
        assertEquals(R.drawable.outline_unlike, shadowOf(unlike.getDrawable()).getCreatedFromResId());
        room(repository.getUnLikes(), (UnLikedArticle a) -> a.articleId, List.of());
    }

    @Test
    public void infoOpensTheSheetWithSourceAndLink() {
        SourceActivity activity = source();
        row(activity, R.id.container, 0).findViewById(R.id.info).performClick();
        View info = sheet(activity, "bottom_sheet_info_fragment");
        String text = ((TextView) info.findViewById(R.id.publisher_text)).getText().toString();
        String server = Backend.start().baseUrl();
        assertEquals("Published by " + server.substring(7, server.length() - 1) + ".\nOriginal article: " + server + "static/pages/gb01.html", text);
        info.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK dismisses the sheet; once the looper idles, no fragment remains under its tag.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("bottom_sheet_info_fragment") == null);
    }

    private static Article article(String id) {
        // Builds a minimal Article from JSON holding only an id and an action, which is enough for
        // the managers tested directly.
        return new Gson().fromJson("{\"articleId\":\"" + id + "\",\"articleAction\":\"FIRECANNON::GOTO_WEB::http://127.0.0.1/" + id + "\"}", Article.class);
    }

    private static List<String> ids(List<Article> articles) {
        List<String> ids = new ArrayList<>();
        articles.forEach(a -> ids.add(a.getArticleId()));
        return ids;
    }

    @Test
    public void bookmarksMatchByIdIgnoringCaseAndKeepTheNewestFirst() {
        BookmarksManager bookmarks = BookmarksManager.getInstance();
        Article a = article("gb90");
        Article b = article("gb91");
        bookmarks.saveItem(a);
        bookmarks.saveItem(b);
        // Saving gb90 a second time adds nothing and does not move it, so gb91, the newest
        // distinct save, stays first.
        bookmarks.saveItem(a);
        assertEquals(List.of("gb91", "gb90"), ids(bookmarks.getItems()));
        // contains compares ids without regard to case, so GB90 finds gb90.
        assertTrue(bookmarks.contains(article("GB90")));
        assertFalse(bookmarks.contains(article("gb92")));

        // Deleting by a differently cased id removes gb90, and deleting an id that is absent
        // changes nothing.
        bookmarks.deleteItem(article("GB90"));
        bookmarks.deleteItem(article("gb92"));
        assertEquals(List.of("gb91"), ids(bookmarks.getItems()));
        bookmarksFile("gb91");
        List<?> backup = (List<?>) firebase("users/" + uid() + "/bookmarks");
        assertEquals("gb91", ((Map<?, ?>) backup.get(0)).get("articleId"));
    }

    @Test
    public void likeAndDislikeExcludeEachOtherAndASecondTapUndoes() {
        InteractionsManager interactions = InteractionsManager.getInstance();
        ArticleRepository repository = new ArticleRepository((Application) KoritaApplication.getContext());
        // Waits first for an empty likes table, so leftover rows cannot satisfy the later checks.
        room(repository.getLikes(), (LikedArticle a) -> a.articleId, List.of());
        Article a = article("gb93");
        // 3600 from the epoch still lies in the epoch's first UTC day, which is the previous day
        // in New York, so the 1970/01/01 path checked below shows that the UTC day is used.
        a.setTimestamp("3600");

        // A device west of UTC files the like under the article's UTC day, as every user does.
        TimeZone zone = TimeZone.getDefault();
        // The old default zone is restored in finally, so later tests are unaffected even if a
        // call throws.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // Disliking first checks that a later like clears the earlier dislike.
            interactions.unlike(a);
            interactions.like(a);
        } finally {
            TimeZone.setDefault(zone);
        }
        assertTrue(firebase("app-data/interactions/prod/gb/1970/01/01/gb93/likes/" + uid()) instanceof Number);
        assertTrue(interactions.isLiked(a));
        assertFalse(interactions.isUnLiked(a));
        room(repository.getLikes(), (LikedArticle r) -> r.articleId, List.of("gb93"));
        room(repository.getUnLikes(), (UnLikedArticle r) -> r.articleId, List.of());

        // A second like on a liked article undoes it, leaving neither state and an empty likes
        // table.
        interactions.like(a);
        assertFalse(interactions.isLiked(a));
        assertFalse(interactions.isUnLiked(a));
        room(repository.getLikes(), (LikedArticle r) -> r.articleId, List.of());
    }
}
