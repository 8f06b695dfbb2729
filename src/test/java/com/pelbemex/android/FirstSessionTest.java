/*
 * Starts the app from the launcher intent on a fresh install and follows it through onboarding to
 * the home screen. It then checks that the papers row and the most commented row show backend
 * content. The tall screen qualifier lets many home rows be laid out at once. texts() gathers the
 * visible text of only those children whose view holder is of the given class, so each row is
 * checked on its own.
 */
package com.pelbemex.android;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.navigation.NavigationActivity;
import com.pelbemex.android.navigation.home.adapter.viewholders.commented.CommentedCollectionViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.papers.PapersViewHolder;
import com.pelbemex.android.onboarding.NewsListSelectionActivity;
import com.pelbemex.android.premium.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The first session after an install answers from the shipped configs, which name the start's backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h8000dp")
public class FirstSessionTest {

    /**
     * Only children currently attached to the RecyclerView are scanned; the texts of matching rows
     * are appended in child order.
     */
    private static List<String> texts(RecyclerView rows, Class<?> holder) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (holder.isInstance(rows.getChildViewHolder(rows.getChildAt(i)))) r.addAll(Backend.texts(rows.getChildAt(i)));
        }
        return r;
    }

    @Test
    public void homeShowsThePapersAndMostCommentedRowsWithoutAConfigsDownloadFirst() {
        // the port that the shipped configs name, as the start uses it
        Backend.start(8765);
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, launcher).setup().get();
        // Backend.nextStarted(first) returns the intent FirstActivity started, which is expected
        // to target the onboarding list selection.
        NewsListSelectionActivity onboarding = Robolectric.buildActivity(NewsListSelectionActivity.class, Backend.nextStarted(first)).setup().get();
        RecyclerView lists = onboarding.findViewById(R.id.recycler_view);
        // The onboarding adapter arrives asynchronously; the right-hand button is tapped only once
        // it is set, which leaves onboarding.
        Backend.waitFor(() -> lists.getAdapter() != null);
        onboarding.findViewById(R.id.right_text).performClick();

        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class, Backend.nextStarted(onboarding)).setup().get();
        RecyclerView rows = home.findViewById(R.id.recycler_view);
        // Both rows must show their backend text. No configs download is waited for first, so the
        // content comes through the backend named by the shipped configs.
        Backend.waitFor(() -> texts(rows, PapersViewHolder.class).contains("National")
                && texts(rows, CommentedCollectionViewHolder.class).contains("Late goal settles the derby"));
    }
}
