/*
 * Shows one collection row on the home screen: a title, an optional logo, a two-column grid of up
 * to a configured number of articles, and a link to the full source. On bind it reuses articles
 * already stored on the model. Otherwise it shows a skeleton loader and requests the collection
 * from the S3 service, keyed by the edition in upper case, the category, and the data name with
 * spaces and dots turned into underscores. A reply with items is drawn and cached through the
 * adapter; an empty reply or a failure removes the row.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.collection;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.base.CannonInterface;
import com.pelbemex.android.base.grid.GridAdapter;
import com.pelbemex.android.base.grid.GridItemDecorator;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ViewCollectionViewBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.model.article.Articles;
import com.pelbemex.android.navigation.home.adapter.AdapterInterface;
import com.pelbemex.android.navigation.home.adapter.viewholders.BaseViewHolder;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CollectionViewHolder extends BaseViewHolder {

    private ViewCollectionViewBinding binding;
    private CannonInterface cannonInterface;
    AdapterInterface adapterInterface;
    /**
     * The model this holder shows now; the request callbacks compare it with their own model to
     * tell whether the holder has since been rebound to another row.
     */
    HomeViewModel model;

    public CollectionViewHolder(ViewCollectionViewBinding binding, AdapterInterface adapterProvider, CannonInterface cannonProvider) {
        super(binding.getRoot());
        this.binding = binding;
        // The layout manager and the decoration are set once here rather than in bind, so
        // rebinding a recycled holder does not add another decoration.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 2));
        binding.recyclerView.addItemDecoration(new GridItemDecorator());
        this.adapterInterface = adapterProvider;
        this.cannonInterface = cannonProvider;
    }

    @Override
    public void bind(final HomeViewModel data, final int position) {
        this.model = data;
        // Articles cached by an earlier load through cachedArticles are drawn at once, with no
        // request.
        if (data.articles != null) {
            bindViews(data.articles);
            return;
        }

        // Data is needed because it forms the last part of the request path; for example, "Top
        // News.v2" becomes "Top_News_v2".
        if (data != null && data.getData() != null) {
            showLoadView();
            RestClient.getInstance()
                    .s3Service()
                    .collection("prod", EditionManager.getEdition().toUpperCase(), model.category, model.data.replace(" ", "_").replace(".", "_"))
                    .enqueue(new retrofit2.Callback<Articles>() {
                        @Override
                        public void onResponse(Call<Articles> call, Response<Articles> response) {
                            // A missing or empty item list is treated like a network failure: the
                            // row is removed. The articles are kept for the row they were asked
                            // for, and shown only while this holder still shows that row.
                            if (response.body() != null && response.body().getItems() != null && response.body().getItems().size() > 0) {
                                if (model == data) bindViews(response.body());
                                adapterInterface.cachedArticles(data, response.body());
                            } else if (model == data) {
                                adapterInterface.removeItem(getAdapterPosition());
                            }
                            removeLoader();
                        }

                        @Override
                        public void onFailure(Call<Articles> call, Throwable t) {
                            removeLoader();
                            if (model == data) adapterInterface.removeItem(getAdapterPosition());
                        }
                    });
        }
    }

    /**
     * Draws the row from the given articles together with the model field, which must already be
     * set because the title, colours, logo and grid all read it.
     */
    void bindViews(Articles data) {
        if (data != null) {
            binding.title.setText(Utils.getSafeText(model.getDisplayName()));
            if (!TextUtils.isEmpty(model.data)) {
                binding.title.setVisibility(View.VISIBLE);
                binding.title.setTextColor(ConfigsManager.color(model.data, binding.title.getCurrentTextColor()));
            }

            String url = ConfigsManager.image(model.data);
            if (!TextUtils.isEmpty(url)) {
                // resize(100, 0) scales the logo to 100 pixels wide and keeps its aspect ratio.
                // The logo is made visible only when loading succeeds; a failed load leaves it as
                // it was.
                RequestCreator creator = Picasso.with(itemView.getContext()).load(url);
                creator.resize(100, 0);
                creator.into(binding.logo, new Callback() {
                    @Override
                    public void onSuccess() {
                        binding.logo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                    }
                });
            } else {
                // Clearing the image keeps a recycled holder from showing the previous row's logo.
                binding.logo.setImageResource(0);
                binding.logo.setVisibility(View.GONE);
            }

            if (data.getItems() != null) {
                // At most CollectionItemsCount articles are shown, or 4 if none is configured.
                // With 7 items and a limit of 4, the grid gets items 0 to 3 as a view of the
                // original list.
                final int maxItems = ConfigsManager.integer("CollectionItemsCount", 4);
                final int size = data.getItems().size();
                List<Article> dataList = data.getItems();
                dataList = size > maxItems ? dataList.subList(0, maxItems) : dataList;

                // The third argument is true when the data name equals the category, ignoring
                // case.
                binding.recyclerView.setAdapter(new GridAdapter(dataList, cannonInterface, model.data.equalsIgnoreCase(model.category)));
                binding.moreSource.setText(model.getDisplayName());
                binding.moreSource.setTextColor(ConfigsManager.color(model.data, binding.moreSource.getCurrentTextColor()));
                binding.moreLayout.setVisibility(View.VISIBLE);
                // The click reads data and category from the model field at tap time, so it fires
                // GOTO_SOURCE for whichever row the holder shows when tapped.
                binding.moreLayout.setOnClickListener(view -> cannonInterface.fire(ActivityCannon.buildFire("GOTO_SOURCE", new String[]{model.data, model.category})));
            }
        }
    }

    /**
     * Tears down the Skeleton loader and switches back
     * to the original view.
     */
    protected void removeLoader() {
        binding.progress.skeleton.showOriginal();
        binding.progress.skeleton.setVisibility(View.GONE);
    }

    /**
     * Hides everything that bindViews may show and drops the grid adapter so no articles from the
     * old row remain; the title and the more link become visible again only through bindViews.
     */
    @Override
    public void reset() {
        binding.logo.setVisibility(View.GONE);
        binding.title.setVisibility(View.GONE);
        binding.recyclerView.setAdapter(null);
        binding.recyclerView.invalidate();
        binding.moreLayout.setVisibility(View.GONE);
        removeLoader();
    }

    /**
     * Shows the Skeleton loading layout.
     */
    protected void showLoadView() {
        binding.progress.skeleton.setVisibility(View.VISIBLE);
        binding.progress.skeleton.showSkeleton();
    }
}
