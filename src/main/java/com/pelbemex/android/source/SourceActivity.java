/*
 * Shows a two-column grid of articles for one source and category, taken from the launching Intent
 * either as a serialized HomeViewModel or as separate "source" and "category" strings. onCreate
 * sets up the toolbar, an optional pin-to-home button and the grid, then calls load, which fetches
 * the first page from the S3 service using the underscore form of the source and binds it. The
 * scroll listener's onLoadMore calls more, which fetches the following page from the lambda
 * service with the raw source and the cursor kept in next, then appends it to the adapter. The
 * loading flag marks a request in flight, and item actions arrive both through the activity
 * interfaces and as EventBus events while the screen is started.
 */
package com.pelbemex.android.source;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdView;
import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.base.ArticleActivityInterface;
import com.pelbemex.android.base.CannonInterface;
import com.pelbemex.android.base.EndlessRecyclerOnScrollListener;
import com.pelbemex.android.base.ItemMoreBottomSheet;
import com.pelbemex.android.base.grid.GridAdapter;
import com.pelbemex.android.base.grid.GridItemDecorator;
import com.pelbemex.android.bookmarks.BookmarksManager;
import com.pelbemex.android.branchdeeplink.Share;
import com.pelbemex.android.comment.CommentActivity;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.customviews.ArticleInfoBottomSheet;
import com.pelbemex.android.databinding.ActivitySourceBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.model.article.Articles;
import com.pelbemex.android.navigation.home.HomeManager;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.utils.KoritaEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SourceActivity extends AppCompatActivity implements CannonInterface, ArticleActivityInterface, EndlessRecyclerOnScrollListener.EndlessRecyclerOnScrollListenerInterface {

    protected ActivitySourceBinding binding;
    private HomeViewModel model;
    private String source;
    /**
     * The source with every dot and space replaced by an underscore, e.g. "a.b c" becomes "a_b_c";
     * stays null when source is null and is used only by load.
     */
    private String safeSource;
    private String category;
    private GridAdapter adapter;
    /**
     * Cursor for the next page, the last item id of the latest page; null or empty means more
     * requests nothing.
     */
    protected String next;
    /**
     * True from the moment a request is enqueued until its callback runs; read through isLoading.
     */
    protected boolean loading;
    /**
     * Decides whether the toolbar title is looked up through ConfigsManager, and is passed on to
     * GridAdapter.
     */
    private boolean sourced = false;
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySourceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icn_back_toolbar);
        // The MODEL extra takes precedence; the plain string extras are read only when it is
        // absent.
        if(getIntent().getSerializableExtra("MODEL") != null) {
            model = (HomeViewModel) getIntent().getSerializableExtra("MODEL");
            source = model.data;
            if(source != null) {
                safeSource = source.replace(".","_").replace(" ", "_");
            }
            category = model.category;
            // The follow button is shown only for a model not already pinned; tapping it pins the
            // model and hides the button so it cannot be pinned twice from this screen.
            if(model != null && !HomeManager.getInstance().contains(model)) {
                binding.follow.setText(ConfigsManager.string("AddToHome"));
                binding.follow.setVisibility(View.VISIBLE);
                binding.follow.setOnClickListener((view) -> {
                    HomeManager.getInstance().pinToHome(model);
                    binding.follow.setText(null);
                    binding.follow.setVisibility(View.GONE);
                });
            }
            // The screen counts as "sourced" when the source equals the category, ignoring case,
            // or, as below, when there is no source.
            sourced = model.data == null || model.data.equalsIgnoreCase(model.category);
        } else {
            source = getIntent().getStringExtra("source");
            if(source != null) {
                safeSource = source.replace(".","_").replace(" ", "_");
            }
            category = getIntent().getStringExtra("category");
            // True when source is null or equals category ignoring case, e.g. source "Sports" with
            // category "sports"; false for any other non-null source.
            sourced = ((source != null && !source.equalsIgnoreCase(category)) ? false : true);
        }
        // A sourced screen shows the ConfigsManager string keyed by the source, otherwise the raw
        // source text.
        binding.toolbarTitle.setText(sourced ? ConfigsManager.string(source) : source);
        binding.container.addItemDecoration(new GridItemDecorator());
        binding.container.setLayoutManager(new GridLayoutManager(this, 2));
        // The cast holds because GridLayoutManager extends LinearLayoutManager; the listener is
        // added after setLayoutManager so it is built with the grid manager.
        binding.container.addOnScrollListener(new EndlessRecyclerOnScrollListener((LinearLayoutManager) binding.container.getLayoutManager(), this) {
            @Override public void onLoadMore(final int page) {
                more();
            }
        });
        // The first page is requested only after the grid and scroll listener exist, since its
        // callback binds into the grid.
        load();
    }

    /**
     * Creates a new adapter, replacing any earlier one, only when the page has items; a null or
     * empty page leaves the grid unchanged.
     */
    protected void bind(final Articles articles) {
        if (articles.getItems() != null && !articles.getItems().isEmpty()) {
            adapter = new GridAdapter(articles.getItems(), this, sourced);
            binding.container.setAdapter(adapter);
        }
    }

    @Override public void commentItem(final Article article) {
        final Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("article", article);
        startActivity(intent);
    }

    @Override public void fire(final String action) {
        ActivityCannon.INSTANCE.fire(action, this);
    }

    @Override public AdView ad(final String adUnitId, final boolean enabled) {
        return null;
    }

    /**
     * Set true before each request is enqueued and false in each of its callbacks, on success or
     * failure.
     */
    @Override public boolean isLoading() {
        return this.loading;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives events only between onStart and onStop, while the activity is registered on the
     * default EventBus.
     */
    @Subscribe public void openArticleInfo(final KoritaEvents.ArticleInfoEvent event) {
        final ArticleInfoBottomSheet bottomSheet = ArticleInfoBottomSheet.newInstance(event.getItem());
        bottomSheet.show(this.getSupportFragmentManager(), "bottom_sheet_info_fragment");
    }

    @Subscribe public void openComments(final KoritaEvents.CommentEvent event) {
        final Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("article", event.getItem());
        this.startActivity(intent);
    }

    @Subscribe public void openItemMore(final KoritaEvents.ArticleMoreEvent event) {
        final ItemMoreBottomSheet bottomSheet = ItemMoreBottomSheet.newInstance(event.getItem());
        bottomSheet.show(this.getSupportFragmentManager(), "bottom_sheet_more_fragment");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits the @Subscribe handlers to the
        // started state.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides both the full-screen loader and the bottom progress, so it closes whichever one load
     * or more showed.
     */
    protected void removeLoader() {
        binding.loader.setVisibility(View.GONE);
        binding.moreProgress.setVisibility(View.GONE);
    }

    /**
     * Toggles the bookmark: an article already saved is removed, otherwise it is saved.
     */
    @Override public void saveItem(final Article article) {
        if (BookmarksManager.getInstance().contains(article)) {
            BookmarksManager.getInstance().deleteItem(article);
        } else {
            BookmarksManager.getInstance().saveItem(article);
        }
    }

    @Override public void shareItem(final Article article) {
        if (TextUtils.isEmpty(article.getArticleAction())) {
            return;
        }
        // The action is split on "::" and its third part is the link, e.g. "x::y::z" gives link
        // "z"; with fewer than three parts nothing is shared.
        final String[] actionParts = article.getArticleAction().split("::");
        if (actionParts.length > 2) {
            final String link = actionParts[2];
            Share.createBranchShareLink(article.getImage(), link, article.getTitle(), null, new Share.URLShortenerInterface() {
                @Override public void ready(final String url) {
                    Share.shareDeepLink(SourceActivity.this, url);
                }
            });
        }
    }

    protected void showLoader() {
        binding.loader.setVisibility(View.VISIBLE);
    }

    protected void load() {
        showLoader();
        loading = true;
        // The edition is upper-cased and the underscore form of the source is sent here, whereas
        // more sends the raw source.
        RestClient.getInstance().s3Service().collection("prod", EditionManager.getEdition().toUpperCase(), category, safeSource).enqueue(new Callback<Articles>() {
            // A failure leaves next unset, so a failed first load is never followed by a page
            // request.
            public void onFailure(final Call<Articles> call, final Throwable error) {
                SourceActivity.this.removeLoader();
                loading = false;
            }

            public void onResponse(final Call<Articles> call, final Response<Articles> response) {
                if (response.body() != null) {
                    SourceActivity.this.bind(response.body());
                    // The cursor for more comes from the first page's last item id.
                    next = response.body().getLastItemId();
                }
                SourceActivity.this.removeLoader();
                loading = false;
            }
        });
    }

    /**
     * Loads the next page after the cursor held in next. Does nothing while next is null or empty.
     * A failed page gives its cursor back, so a later scroll asks for it again.
     */
    void more() {
        if (!TextUtils.isEmpty(next)) {
            // The cursor is kept so either callback can restore it when its page does not arrive.
            final String cursor = next;
            loading = true;
            binding.moreProgress.setVisibility(View.VISIBLE);
            RestClient.getInstance().lambdaService().articles("prod", EditionManager.getEdition().toUpperCase(), source, category, next).enqueue(new Callback<Articles>() {
                public void onFailure(final Call<Articles> call, final Throwable error) {
                    next = cursor;
                    SourceActivity.this.removeLoader();
                    loading = false;
                }

                public void onResponse(final Call<Articles> call, final Response<Articles> response) {
                    if (response.body() != null) {
                        // Appends to the adapter created by bind.
                        adapter.add(response.body().getItems());
                        next = response.body().getLastItemId();
                    } else {
                        next = cursor;
                    }
                    SourceActivity.this.removeLoader();
                    loading = false;
                }
            });
        }
        // Clearing the cursor right after enqueueing makes further onLoadMore calls skip the
        // request until a callback sets next again.
        this.next = null;
    }
}
