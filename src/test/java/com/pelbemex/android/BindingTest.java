/*
 * Robolectric tests that inflate view bindings against the application and check that their fields
 * hold real views, then run several list adapters through a bind-then-rebind cycle. That cycle
 * shows that a row reused for an article without a picture ends up with no image. The second test
 * first prepares shared singletons: interactions, a front page group and bookmarks. It removes the
 * bookmarks it saved once it is done. assertRecycledRowShowsNoPicture is the shared check: it
 * takes one holder and binds it first to position 0, the item with a picture, then to position 1,
 * the item without.
 */
package com.pelbemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelbemex.android.base.grid.GridAdapter;
import com.pelbemex.android.bookmarks.BookmarksActivity;
import com.pelbemex.android.bookmarks.BookmarksManager;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ActivityFirstBinding;
import com.pelbemex.android.databinding.ItemGridBinding;
import com.pelbemex.android.databinding.ViewCollectionViewBinding;
import com.pelbemex.android.interactions.InteractionsManager;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.model.frontpages.Paper;
import com.pelbemex.android.navigation.home.adapter.viewholders.youtube.YoutubeItemsAdapter;
import com.pelbemex.android.papers.FrontPagesManager;
import com.pelbemex.android.papers.adapter.FrontPagesFragmentAdapter;
import com.pelbemex.android.premium.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The generated-style bindings find their views, included layouts and bound texts. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void bindingsHoldTheirViews() {
        // Called before any view is inflated or any config string is read in this test.
        Backend.useEdition();
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        ActivityFirstBinding first = ActivityFirstBinding.inflate(inflater);
        // assertSame, not assertEquals: the binding field must be the very view instance found by
        // id under the binding's root.
        assertSame(first.getRoot().findViewById(R.id.retry), first.retry);
        assertNotNull(first.progress);

        // A detached FrameLayout serves as the parent so the inflater can build layout params for
        // the item; attachToRoot false keeps the item out of it.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ItemGridBinding item = ItemGridBinding.inflate(inflater, parent, false);
        assertNotNull(item.title);
        assertNotNull(item.interactionsView);

        ViewCollectionViewBinding row = ViewCollectionViewBinding.inflate(inflater, parent, false);
        // progress is an included layout exposed as a nested binding, so its own skeleton field
        // must resolve as well.
        assertNotNull(row.progress.skeleton);
        assertNotNull(row.recyclerView);
        // The More label's text is set after inflation, not by the layout, so the test waits for
        // it to be non-empty before comparing it with the MoreFrom config value.
        Backend.waitFor(() -> row.more.getText().length() > 0);
        assertEquals(ConfigsManager.string("MoreFrom"), row.more.getText().toString());
    }

    /** A recycled row bound to an article without a picture keeps none of the previous one's. */
    @Test
    public void recycledRowsDropThePreviousPicture() {
        Backend.useEdition();
        // the rows show the likes that the app loads at start
        Backend.waitFor(() -> {
            // isLiked throws NullPointerException until the likes are loaded, and that counts as
            // not ready yet; once loading is done, a fresh Article must report as not liked.
            try {
                return !InteractionsManager.getInstance().isLiked(new Article());
            } catch (NullPointerException notYet) {
                return false;
            }
        });
        // The picture URL is built on the test backend's base URL, so the image loader fetches a
        // real file.
        String picture = Backend.start().baseUrl() + "static/img/news.png";
        Gson gson = new Gson();
        // pictured has an image URL and plain has an empty image string; in every list below,
        // pictured sits at position 0 and the item without a picture at position 1, which is the
        // order the helper expects.
        Article pictured = gson.fromJson("{\"articleId\":\"gb01\",\"title\":\"With\",\"image\":\"" + picture + "\"}", Article.class);
        Article plain = gson.fromJson("{\"articleId\":\"gb02\",\"title\":\"Without\",\"image\":\"\"}", Article.class);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // the grids of home rows and source pages, in both layouts, and the video carousels
        for (boolean sourced : new boolean[]{false, true}) {
            // One GridAdapter per value of the sourced flag, so both grid layouts go through the
            // same recycle check.
            assertRecycledRowShowsNoPicture(new GridAdapter(Arrays.asList(pictured, plain), null, sourced), parent);
        }
        // The video carousel adapter receives the same two articles in a new ArrayList.
        assertRecycledRowShowsNoPicture(new YoutubeItemsAdapter(new ArrayList<>(Arrays.asList(pictured, plain))), parent);
        // front pages
        FrontPagesManager.getInstance().getGroup("recycled").addAll(Arrays.asList(
                gson.fromJson("{\"title\":\"With\",\"image\":\"" + picture + "\"}", Paper.class), new Paper("Without", null)));
        // The adapter reads the "recycled" group filled just above: first the paper with an image
        // parsed by Gson, then a paper built with a null image.
        assertRecycledRowShowsNoPicture(new FrontPagesFragmentAdapter(RuntimeEnvironment.getApplication(), "recycled"), parent);

        // bookmarks hide the picture
        BookmarksManager.getInstance().saveItem(plain);
        // pictured is saved after plain, and the list shows it at position 0, so the latest save
        // comes first here.
        BookmarksManager.getInstance().saveItem(pictured);
        BookmarksActivity bookmarks = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
        // Lays out the activity so the RecyclerView has attached view holders to look up by
        // adapter position.
        Backend.layout(bookmarks);
        RecyclerView list = bookmarks.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.image).getVisibility());
        // Rebinding the holder of position 0 to position 1 reuses the row for plain; this row
        // hides its image view, so visibility is checked instead of the drawable.
        list.getAdapter().onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.image).getVisibility());
        // Deleting both bookmarks keeps them out of the shared BookmarksManager for later tests.
        BookmarksManager.getInstance().deleteItem(pictured);
        BookmarksManager.getInstance().deleteItem(plain);
    }

    /**
     * Creates one holder with the view type of position 0, binds position 0 and expects a
     * drawable, then binds position 1 to the same holder and expects a null drawable; an adapter
     * that leaves the old picture in place fails here. The adapter is a raw type, hence the
     * unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    private static void assertRecycledRowShowsNoPicture(RecyclerView.Adapter adapter, ViewGroup parent) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        ImageView image = holder.itemView.findViewById(R.id.image);
        adapter.onBindViewHolder(holder, 0);
        assertNotNull(image.getDrawable());
        adapter.onBindViewHolder(holder, 1);
        assertNull(image.getDrawable());
    }
}
