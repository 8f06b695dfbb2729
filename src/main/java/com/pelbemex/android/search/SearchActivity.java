/*
 * Search screen that queries the search service as the user types and shows one list: the results
 * when any are held, otherwise the saved search history. Each edit cancels the request in flight
 * and schedules a predictive search 500 ms later, while a keyboard action runs a full search that
 * is tracked and saved to history on success. The activity, its adapter and the Retrofit callbacks
 * share the items list, the current call, lastItemId and the loading flag. Scrolling near the end
 * pages further results keyed by lastItemId. Article events arrive over EventBus only between
 * onStart and onStop.
 */
package com.pelbemex.android.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.base.ArticleActivityInterface;
import com.pelbemex.android.base.EndlessRecyclerOnScrollListener;
import com.pelbemex.android.base.ItemMoreBottomSheet;
import com.pelbemex.android.bookmarks.BookmarksManager;
import com.pelbemex.android.branchdeeplink.Share;
import com.pelbemex.android.comment.CommentActivity;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.customviews.ArticleInfoBottomSheet;
import com.pelbemex.android.databinding.ActivitySearchBinding;
import com.pelbemex.android.databinding.ItemSearchHistoryBinding;
import com.pelbemex.android.databinding.ItemSearchResultBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.model.SearchResponse;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.tracking.FBClient;
import com.pelbemex.android.utils.KoritaEvents;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity implements ArticleActivityInterface {

    /**
     * Package-private so HistoryClickListener can write into the search field.
     */
    ActivitySearchBinding binding;
    /**
     * Latest request started; edits and new searches cancel it, and loadNextPage replaces it with
     * its page request.
     */
    private Call<SearchResponse> call;
    /**
     * Results on display; when empty, the adapter lists history terms instead.
     */
    private ArrayList<Article> items = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Paging cursor from the last response; empty or null stops loadNextPage from requesting
     * anything.
     */
    private String lastItemId = null;
    /**
     * Read by the scroll listener through a lambda, so further pages are not requested while a
     * request is pending.
     */
    private boolean loading = false;

    /**
     * Runs a full search on the field's current text; EditorActionListener ignores the returned
     * value.
     */
    public boolean onEditorSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        performSearch(binding.editText.getText().toString(), false);
        return false;
    }

    /**
     * Opens the comment screen with the article under the "article" extra, as openComments does
     * for bus events.
     */
    @Override
    public void commentItem(Article item) {

        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("article", item);
        startActivity(intent);
    }

    /**
     * Appends the next page for the field's current text, asking for items after lastItemId. It
     * returns early when either the text or the cursor is empty.
     */
    void loadNextPage() {

        String term = binding.editText.getText().toString();
        if (TextUtils.isEmpty(term)) {
            return;
        }

        String id = lastItemId;
        if (TextUtils.isEmpty(id)) {
            return;
        }

        // Set before the request so the scroll listener stops asking for more pages until a
        // callback clears it.
        loading = true;

        binding.progress.setVisibility(View.VISIBLE);

        call = RestClient.getInstance().lambdaService().search("prod", EditionManager.getEdition().toUpperCase(), term, id);
        call.enqueue(new Callback<SearchResponse>() {
            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                // A failed page leaves the cursor null, so paging stops until a new search returns
                // a fresh cursor.
                lastItemId = null;
                loading = false;
                binding.progress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {

                // A response without items keeps lastItemId null, which ends paging.
                if (response != null && response.body() != null && response.body().getItems() != null) {

                    // The cast holds because onCreate installs a SearchAdapter.
                    SearchAdapter adapter = (SearchAdapter) binding.recyclerView.getAdapter();
                    ArrayList<Article> items = response.body().getItems();
                    if (items != null) {
                        SearchActivity.this.items.addAll(items);
                        adapter.notifyDataSetChanged();
                    }

                    // Restores the cursor that was cleared after enqueue; a null value here ends
                    // paging.
                    lastItemId = response.body().getLastItemId();
                }

                loading = false;
                binding.progress.setVisibility(View.INVISIBLE);
            }
        });
        // Cleared right after enqueue, before any callback can run, so repeated scroll events
        // cannot request the same page twice while this one is in flight.
        lastItemId = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        binding.editText.setHint(ConfigsManager.string("SearchHint"));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the activity's items directly, so every change to the list must be
        // followed by a notify call.
        binding.recyclerView.setAdapter(new SearchAdapter());

        // Clearing the text also fires afterTextChanged, which repeats the reset and drops any
        // pending predictive search.
        binding.clear.setOnClickListener(v -> {
            items.clear();
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            binding.editText.getText().clear();
            binding.clear.setVisibility(View.INVISIBLE);
        });

        binding.back.setOnClickListener(new FinishClickListener(this));

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit, so a response for older text cannot overwrite results
                // for newer text; a cancelled performSearch call then shows no no-results message.
                if (call != null) {
                    call.cancel();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text clears the results, so the adapter falls back to history, and any
                // pending predictive search is dropped.
                if (s == null || TextUtils.isEmpty(s)) {
                    items.clear();
                    binding.clear.setVisibility(View.INVISIBLE);
                    handler.removeCallbacksAndMessages(null);
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                    binding.noResultsLayout.setVisibility(View.GONE);
                    return;
                }

                binding.clear.setVisibility(View.VISIBLE);
                // Each edit removes the runnable posted by the previous one, so only a pause of
                // 500 ms triggers a search; typing "a", "ab", "abc" quickly leaves only the "abc"
                // search.
                handler.removeCallbacksAndMessages(null);

                String term = s.toString();
                handler.postDelayed(new PredictiveSearchRunnable(SearchActivity.this, term), 500);
            }
        });

        binding.editText.setOnEditorActionListener(new EditorActionListener(this));

        //Init infinite load
        RecyclerView rv = binding.recyclerView;
        // The lambda reads loading each time it is called, so the listener always sees the current
        // flag.
        rv.addOnScrollListener(new EndlessRecyclerOnScrollListener((LinearLayoutManager)rv.getLayoutManager(), () -> loading) {
            @Override
            public void onLoadMore(int current_page) {
                // Only continues an existing search; with no cursor or empty text nothing is
                // requested.
                loadNextPage();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscribing only while started keeps bottom sheets and screens from opening after the
        // activity has stopped; onStop undoes this.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void openArticleInfo(KoritaEvents.ArticleInfoEvent event) {

        ArticleInfoBottomSheet bsd = ArticleInfoBottomSheet.newInstance(event.getItem());
        bsd.show(getSupportFragmentManager(), "bottom_sheet_info_fragment");
    }

    @Subscribe
    public void openComments(KoritaEvents.CommentEvent event) {
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("article", event.getItem());
        startActivity(intent);
    }

    @Subscribe
    public void openItemMore(KoritaEvents.ArticleMoreEvent event) {
        ItemMoreBottomSheet imbs = ItemMoreBottomSheet.newInstance(event.getItem());
        imbs.show(getSupportFragmentManager(), "bottom_sheet_more_fragment");
    }

    /**
     * Starts a first-page search for term, replacing whatever is shown. Predictive searches are
     * not tracked, not saved to history and show no no-results message.
     */
    void performSearch(String term, boolean predictive) {

        if (!predictive) {
            FBClient.getInstance().trackAction("search_performed");
        }

        // A waiting predictive search and the request in flight give way to this one, so their
        // results cannot land too.
        handler.removeCallbacksAndMessages(null);
        if (call != null) {
            call.cancel();
        }

        // With items emptied the list shows history until results arrive.
        items.clear();
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        // A null cursor asks for the first page.
        call = RestClient.getInstance().lambdaService().search("prod", EditionManager.getEdition().toUpperCase(), term, null);
        call.enqueue(new Callback<SearchResponse>() {
            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                // Skips view updates once the activity is finishing. A cancelled search, given way
                // to another or to cleared text, reports no missing results.
                if (!isFinishing()) {
                    if (!predictive && !call.isCanceled()) {
                        binding.noResultsLayout.setVisibility(View.VISIBLE);
                        binding.noResultsText.setText(ConfigsManager.string("NoArticleFoundLabel").replace("{TERM}", term));
                    }
                    binding.progress.setVisibility(View.INVISIBLE);
                    loading = false;
                }
            }

            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {

                if (!isFinishing()) {

                    // A body with zero items counts as no results, the same as a missing body.
                    if (response != null && response.body() != null && response.body().getItems() != null && response.body().getItems().size() > 0) {

                        items.addAll(response.body().getItems());
                        if (!predictive) {
                            // Only full searches that found something go into history.
                            SearchHistoryManager.getInstance().addItem(term);
                        }
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                        binding.noResultsLayout.setVisibility(View.GONE);

                        // Sets the cursor that loadNextPage continues from.
                        lastItemId = response.body().getLastItemId();
                    } else {
                        if (!predictive) {
                            binding.noResultsLayout.setVisibility(View.VISIBLE);
                            binding.noResultsText.setText(ConfigsManager.string("NoArticleFoundLabel").replace("{TERM}", term));
                        }
                    }

                    binding.progress.setVisibility(View.INVISIBLE);
                    loading = false;
                }
            }
        });

        // Set after enqueue, yet callbacks come later, so they still reset the spinner and
        // loading.
        binding.progress.setVisibility(View.VISIBLE);
        loading = true;
    }

    @Override
    public void saveItem(Article item) {
        if (BookmarksManager.getInstance().contains(item)) {
            BookmarksManager.getInstance().deleteItem(item);
        } else {
            BookmarksManager.getInstance().saveItem(item);
        }
    }

    @Override
    public void shareItem(Article item) {

        if (!TextUtils.isEmpty(item.getArticleAction())) {
            // The action string is split on "::" and the third part is the link; "a::b::c" shares
            // "c", while fewer than three parts share nothing.
            final String[] articleAction = item.getArticleAction().split("::");
            if (articleAction.length > 2) {
                final String link = articleAction[2];
                // ShareLinkReadyListener receives the generated link and opens the share flow.
                Share.createBranchShareLink(item.getImage(), link, item.getTitle(), null, new ShareLinkReadyListener(this));
            }
        }
    }

    /**
     * Lists search results while items holds any, otherwise the history terms.
     */
    public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // Matches the data source onBindViewHolder uses, so positions never exceed that list.
            ArrayList<?> list = (items.isEmpty()) ? SearchHistoryManager.getInstance().getItems() : items;
            return list.size();
        }

        @Override
        public int getItemViewType(int position) {
            // All rows share one type at a time: 1 for results and 0 for history.
            return (!items.isEmpty()) ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The holder's class picks the list, keeping binding in step with the view type chosen
            // at creation.
            if (holder instanceof HistoryItemViewHolder) {
                HistoryItemViewHolder ihvh = ((HistoryItemViewHolder) holder);
                ihvh.bind(SearchHistoryManager.getInstance().getItems().get(position));
            } else if (holder instanceof ItemViewHolder) {
                ItemViewHolder ivh = ((ItemViewHolder) holder);
                ivh.bind(items.get(position));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Any nonzero type inflates a result row; only 0 gives a history row.
            if (viewType != 0) {
                ItemSearchResultBinding binding = ItemSearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ItemViewHolder(binding);
            } else {
                ItemSearchHistoryBinding binding = ItemSearchHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new HistoryItemViewHolder(binding);
            }
        }

        class HistoryItemViewHolder extends RecyclerView.ViewHolder {

            private ItemSearchHistoryBinding binding;

            HistoryItemViewHolder(ItemSearchHistoryBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            void bind(String term) {
                // The listener is replaced on each bind because recycled holders serve different
                // terms.
                binding.getRoot().setOnClickListener(new HistoryClickListener(SearchActivity.this, term));
                binding.termTextView.setText(term);
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            private ItemSearchResultBinding binding;

            ItemViewHolder(ItemSearchResultBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            void bind(final Article item) {

                // Listener rebuilt per bind so a recycled row opens the article now shown.
                binding.getRoot().setOnClickListener(new ArticleClickListener(SearchActivity.this, item));

                String title = item.getTitle();

                //Highlight term
                String term = SearchActivity.this.binding.editText.getText().toString();
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(term)) {
                    // Bolds every exact, case-sensitive match of the field's current text before
                    // HTML parsing; title "Rain in rainy Spain" with term "ain" becomes
                    // "R<b>ain</b> in r<b>ain</b>y Sp<b>ain</b>".
                    title = title.replace(term, "<b>" + term + "</b>");
                }

                binding.source.setText(item.getSource());
                binding.title.setText(HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY));

                // The image shows only when an image URL is present.
                if (!TextUtils.isEmpty(item.getImage())) {

                    RequestCreator rq = Picasso.with(itemView.getContext()).load(item.getImage());
                    // The placeholder shows while loading; fit and centerCrop scale the image to
                    // fill the view.
                    rq.placeholder(R.drawable.placeholder);
                    rq.fit();
                    rq.centerCrop();
                    rq.into(binding.image, null);

                    binding.image.setVisibility(View.VISIBLE);
                } else {
                    binding.image.setVisibility(View.GONE);
                }

                // The stamp is in seconds and the view takes milliseconds, so 1000 becomes
                // 1000000.
                binding.ago.setReferenceTime(TimeUnit.SECONDS.toMillis(item.getStamp()));
                binding.interactionsView.setItem(item);
            }
        }
    }
}
