/*
 * Horizontal carousel row of videos for one collection, loaded page by page. bind reuses a
 * CollectionViewModel already cached on the HomeViewModel or fetches the first page, caches it
 * through the adapter interface and hands it to updateUI, which sets the title and logo, records
 * the next-page cursor and installs a YoutubeItemsAdapter. The scroll listener's onLoadMore
 * fetches the page after that cursor and appends it to the adapter. The isLoading flag is shared
 * by both requests and exposed through isLoading() to the scroll listener it is passed to.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.youtube;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelbemex.android.base.CannonInterface;
import com.pelbemex.android.base.EndlessRecyclerOnScrollListener;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ViewCollectionBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.model.article.Articles;
import com.pelbemex.android.navigation.home.adapter.AdapterInterface;
import com.pelbemex.android.navigation.home.adapter.viewholders.BaseViewHolder;
import com.pelbemex.android.navigation.home.model.CollectionViewModel;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Response;

public class YoutubeCollection extends BaseViewHolder implements EndlessRecyclerOnScrollListener.EndlessRecyclerOnScrollListenerInterface {
    /**
     * The row currently bound; response callbacks compare against it to tell whether this holder
     * has since been rebound to another row.
     */
    HomeViewModel model;
    ViewCollectionBinding binding;

    AdapterInterface adapterInterface;
    private CannonInterface cannonInterface;
    boolean isLoading;

    /**
     * Cursor for the next page, taken from the last item ID of the newest page; null or empty
     * means no further page is requested.
     */
    private String next;

    public YoutubeCollection(ViewCollectionBinding binding, AdapterInterface adapterInterface, CannonInterface cannonInterface) {
        super(binding.getRoot());

        this.binding = binding;
        // The layout manager must be set before the scroll listener below, whose constructor gets
        // it through a cast of getLayoutManager().
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.binding.recyclerView.addItemDecoration(new YoutubeCollectionItemDecorator());

        this.binding.recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener((LinearLayoutManager) this.binding.recyclerView.getLayoutManager(), this) {

            @Override
            public void onLoadMore(int current_page) {
                // next is cleared once the request is enqueued and set again from the page that
                // comes back, so the same page is never requested twice.
                if (!TextUtils.isEmpty(next)) {
                    isLoading = true;

                    // Uses model.data from the latest bind, so this relies on bind having run
                    // before any scroll.
                    Call<Articles> request = RestClient.getInstance().lambdaService().videos("prod", model.data, next);
                    request.enqueue(new retrofit2.Callback<Articles>() {
                        @Override
                        public void onFailure(Call<Articles> call, Throwable t) {
                            isLoading = false;
                        }

                        @Override
                        public void onResponse(Call<Articles> call, Response<Articles> response) {

                            // An empty or missing page leaves next null, which ends paging for
                            // this adapter until updateUI sets a new cursor; the cast holds
                            // because updateUI is what installs the adapter.
                            if (response.body() != null && response.body().getItems() != null && response.body().getItems().size() > 0) {
                                ((YoutubeItemsAdapter) binding.recyclerView.getAdapter()).addMoreItems(response.body().getItems());
                                next = response.body().getLastItemId();
                            }

                            isLoading = false;
                        }
                    });

                    next = null;
                }
            }
        });

        this.adapterInterface = adapterInterface;
        this.cannonInterface = cannonInterface;
    }

    @Override
    public void bind(HomeViewModel model, final int position) {
        this.model = model;

        // A page cached from an earlier fetch is drawn straight away with no request.
        if (model.getModel() != null) {
            updateUI(this.model.getModel());
        } else {
            if (this.model != null && this.model.getData() != null) {
                // The first page comes from s3Service, while later pages come from lambdaService
                // in onLoadMore.
                Call<CollectionViewModel> request = RestClient.getInstance().s3Service().videos("prod", EditionManager.getEdition().toUpperCase(), this.model.data);
                request.enqueue(new retrofit2.Callback<CollectionViewModel>() {
                    @Override
                    public void onFailure(Call<CollectionViewModel> call, Throwable t) {
                        // A failure only clears the flag; the row stays, showing whatever it
                        // already had.
                        isLoading = false;
                    }

                    @Override
                    public void onResponse(Call<CollectionViewModel> call, Response<CollectionViewModel> response) {

                        // The answer is shown only while this holder still shows the row it was
                        // asked for.
                        if (response.body() != null && response.body().getItems() != null && response.body().getItems().size() > 0) {
                            if (YoutubeCollection.this.model == model) updateUI(response.body());

                            // Cached even when the holder has moved on, so the row draws at once
                            // when bound again.
                            adapterInterface.cachedArticles(model, response.body());
                        } else if (YoutubeCollection.this.model == model) {
                            // An empty first page removes the row, but only if this holder still
                            // shows it.
                            adapterInterface.removeItem(getAdapterPosition());
                        }

                        isLoading = false;
                    }
                });

                // Set after enqueue; Retrofit on Android delivers the callbacks later on the main
                // thread, so they clear it afterwards.
                isLoading = true;
            }
        }
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    final void updateUI(CollectionViewModel articles) {
        if (articles != null) {
            // Each updateUI resets the cursor to this page's last item ID, matching the fresh
            // adapter built below.
            next = articles.getLastItemId();
            // The logo stays hidden unless its image loads, so a missing or failed image shows no
            // logo at all.
            binding.logo.setVisibility(View.GONE);

            binding.title.setText(Utils.getSafeText(articles.getTitle()));

            // The title is only ever made visible here, never hidden, so an empty title keeps the
            // visibility it had.
            if (!TextUtils.isEmpty(articles.getTitle())) {
                binding.title.setVisibility(View.VISIBLE);
            }

            String image = ConfigsManager.image(model.data);

            if (!TextUtils.isEmpty(image)) {
                RequestCreator requestCreator = Picasso.with(itemView.getContext()).load(image);
                // A width of 100 px with height 0 lets Picasso keep the image's aspect ratio.
                requestCreator.resize(100, 0);

                requestCreator.into(binding.logo, new Callback() {
                    @Override
                    public void onSuccess() {
                        binding.logo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                    }
                });
            } else {
                binding.logo.setImageResource(0);
            }

            // A fresh adapter replaces any pages appended to the old one.
            binding.recyclerView.setAdapter(new YoutubeItemsAdapter(articles.getItems()));
        }
    }

    @Override
    public void reset() {
        // Pending requests are not cancelled here; the model check in bind's callback is what
        // keeps a late answer off another row.
        binding.recyclerView.invalidate();
    }
}
