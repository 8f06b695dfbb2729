/*
 * Robolectric tests of SearchActivity against the local test backend and of SearchHistoryManager's
 * stored history. The first test follows one session: typing starts an untracked predictive search
 * after 500 ms, the keyboard action runs a tracked full search that is kept in history, scrolling
 * loads further pages, a row opens its article and clear shows the history. The second checks that
 * a new or cleared search replaces the one still in flight. The third checks history order, size
 * and the file it is saved to. The tests share the SearchHistoryManager singleton.
 */
package com.pelbemex.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.Backend;
import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.bookmarks.BookmarksActivity;
import com.pelbemex.android.premium.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;


/** Job 12: the search screen, and the rules of its history. */
@RunWith(RobolectricTestRunner.class)
// Robolectric's Conscrypt provider breaks the JDK's TLS, which the Branch SDK uses with the backend.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SearchTest {

    /**
     * Runs once before the class's tests, so every test has the Branch side of the backend.
     */
    @BeforeClass
    public static void branchOnBackend() {
        Backend.startBranch();
    }


    /**
     * A hidden progress bar means the answer has arrived. The following layout makes the
     * RecyclerView create its child rows so getChildAt can find them.
     */
    private static void waitForResults(SearchActivity activity) {
        Backend.waitFor(() -> activity.binding.progress.getVisibility() != View.VISIBLE);
        Backend.layout(activity);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Counts logged analytics events whose bundle has action "search_performed"; calling equals on
     * the literal makes events without an action count as no match.
     */
    private static long searchesTracked() {
        return FirebaseAnalytics.getLoggedEvents().stream().filter(e -> "search_performed".equals(e.second.getString("action"))).count();
    }

    @Test
    public void typingSearchesPagesAndKeepsHistory() throws Exception {
        Backend.sync();
        BookmarksActivity from = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
        // The search screen is reached through ActivityCannon's GOTO_SEARCH, and the intent it
        // starts is used to build the activity, so the test opens search the way the app does.
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_SEARCH"), from);
        Intent next = Backend.nextStarted(from);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        Backend.layout(activity);
        RecyclerView list = activity.binding.recyclerView;
        assertEquals("Search news", activity.binding.editText.getHint().toString());
        assertEquals(0, list.getChildCount());

        // Typing: a predictive search after 500 ms, neither tracked nor kept.
        activity.binding.editText.setText("the");
        assertEquals(View.VISIBLE, activity.binding.clear.getVisibility());
        // At 499 ms no request with term=the has been made; the next millisecond reaches the 500
        // ms delay and sends the predictive search.
        shadowOf(Looper.getMainLooper()).idleFor(499, TimeUnit.MILLISECONDS);
        assertFalse(Backend.start().requestedPaths().stream().anyMatch(p -> p.contains("term=the")));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        waitForResults(activity);
        assertTrue(list.getChildCount() > 0);
        // The predictive search filled the list but added nothing to history.
        assertTrue(SearchHistoryManager.getInstance().getItems().isEmpty());
        assertEquals(0, searchesTracked());

        // The keyboard action: a full search, tracked and kept.
        activity.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForResults(activity);
        assertEquals(1, searchesTracked());
        assertEquals(List.of("the"), SearchHistoryManager.getInstance().getItems());

        // The third row is checked: its title's first StyleSpan must be bold and cover exactly the
        // matched "the".
        View row = list.getChildAt(2);
        assertEquals("Late goal settles the derby", text(row, R.id.title));
        Spanned title = (Spanned) ((TextView) row.findViewById(R.id.title)).getText();
        StyleSpan bold = title.getSpans(0, title.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("the", title.subSequence(title.getSpanStart(bold), title.getSpanEnd(bold)).toString());
        assertEquals("Pitchline Weekly", text(row, R.id.source));
        assertEquals(View.VISIBLE, row.findViewById(R.id.image).getVisibility());
        assertFalse(text(row, R.id.ago).isEmpty());
        // The like count comes from the backend's data for this article.
        assertEquals("55", text(row, R.id.like_count));

        // Scrolling down loads the next pages after lastItemId: 22 matches, 10 a page.
        for (int i = 0; i < 5 && list.getAdapter().getItemCount() < 22; i++) {
            list.scrollBy(0, 100000);
            waitForResults(activity);
        }
        assertEquals(22, list.getAdapter().getItemCount());
        assertTrue(Backend.start().requestedPaths().stream().anyMatch(p -> p.contains("term=the") && p.contains("lastItemId=")));

        // A result opens the article.
        list.scrollToPosition(0);
        Backend.layout(activity);
        list.getChildAt(0).performClick();
        assertTrue(Backend.nextStarted(activity).getDataString().endsWith("/static/pages/gb01.html"));

        // Clear shows the history; a history row refills the box.
        activity.binding.clear.performClick();
        Backend.layout(activity);
        assertEquals("", activity.binding.editText.getText().toString());
        // With the box empty the list shows history instead: one row, a TextView holding "the".
        assertEquals(1, list.getChildCount());
        assertEquals("the", ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals("the", activity.binding.editText.getText().toString());

        // No results: the label with the term.
        activity.binding.editText.setText("zebra");
        activity.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForResults(activity);
        assertEquals(View.VISIBLE, activity.binding.noResultsLayout.getVisibility());
        assertEquals("No articles found for \"zebra\"", activity.binding.noResultsText.getText().toString());
        // History is still just "the", so the search for "zebra", which found nothing, was not
        // kept.
        assertEquals(List.of("the"), SearchHistoryManager.getInstance().getItems());
    }

    @Test
    public void aNewSearchReplacesTheOneInFlightAndTheShownResults() throws Exception {
        Backend.sync();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        EditText box = activity.binding.editText;

        // The search key while the predictive search of the same text is in flight: each result once.
        box.setText("rain");
        // 500 ms of idling sends the predictive search for "rain" just before the keyboard search
        // for the same text.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> SearchHistoryManager.getInstance().getItems().contains("rain"));
        // Real time for both answers to arrive, then idling the main looper delivers them; 4 rows
        // means the rain results were not added twice.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getAdapter().getItemCount());

        // A new search empties the list at once, so a scroll before its answer finds no old row.
        box.setText("the");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> SearchHistoryManager.getInstance().getItems().contains("the"));
        Backend.layout(activity);
        box.setText("derby");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Scrolls before the derby answer arrives; these steps have no assertion and pass only if
        // nothing throws.
        list.scrollBy(0, 300);
        waitForResults(activity);

        // Clearing the text cancels the search in flight, which reports no missing results.
        box.setText("zebra");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Clear right after starting the search for "zebra", before its answer.
        activity.binding.clear.performClick();
        waitForResults(activity);
        assertEquals(View.GONE, activity.binding.noResultsLayout.getVisibility());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void historyKeepsTheLastFiveNewestFirstWithoutDuplicates() throws Exception {
        SearchHistoryManager history = SearchHistoryManager.getInstance();
        // getItems returns the manager's own list, so clearing it resets the shared history for
        // this test.
        history.getItems().clear();
        for (String term : new String[]{"a", "b", "c", "d", "e", "f"}) history.addItem(term);
        // Six adds keep five, newest first: "a" is dropped.
        assertEquals(List.of("f", "e", "d", "c", "b"), history.getItems());
        history.addItem("c");
        // Adding "c" again moves it to the front instead of repeating it, so the size stays five.
        assertEquals(List.of("c", "f", "e", "d", "b"), history.getItems());
        // The history is saved as a Java-serialized list in the app's files directory under
        // "search_history", in the same order.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(
                new File(KoritaApplication.getContext().getFilesDir(), "search_history")))) {
            assertEquals(List.of("c", "f", "e", "d", "b"), in.readObject());
        }
    }
}
