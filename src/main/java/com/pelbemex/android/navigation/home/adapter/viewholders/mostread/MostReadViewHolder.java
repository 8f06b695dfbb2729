/*
 * Shows the most-read cell. On each bind it fetches the most-read list for the current edition. On
 * a usable response it fills a two-column grid through the inner GridAdapter with up to six unique
 * articles, sets the title and an optional logo, and shows a "more" link to the full most-read
 * screen. A response with fewer than four articles removes the cell through AdapterInterface. The
 * bound model is kept in a field because the more-link click later reads its data and category.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.mostread;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.base.CannonInterface;
import com.pelbemex.android.base.grid.GridItemDecorator;
import com.pelbemex.android.base.grid.GridSourcedViewHolder;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ItemGridSourcedBinding;
import com.pelbemex.android.databinding.ViewCollectionViewBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.navigation.home.adapter.AdapterInterface;
import com.pelbemex.android.navigation.home.adapter.viewholders.BaseViewHolder;
import com.pelbemex.android.network.RestClient;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MostReadViewHolder extends BaseViewHolder {

    private ViewCollectionViewBinding binding;
    private HomeViewModel model;
    private CannonInterface cannonInterface;
    AdapterInterface adapterInterface;


    public MostReadViewHolder(ViewCollectionViewBinding binding, AdapterInterface adapterInterface, CannonInterface cannonInterface) {
        super(binding.getRoot());
        this.binding = binding;
        // Decoration and layout manager are set once here; adding the decorator in bind would
        // stack another one on each rebind.
        binding.recyclerView.addItemDecoration(new GridItemDecorator());
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 2));
        this.adapterInterface = adapterInterface;
        this.cannonInterface = cannonInterface;
    }

    public void onMoreLayoutClick(View v) {
        // Reads model, which only bind sets, so this click must come after a bind.
        this.cannonInterface.fire(ActivityCannon.buildFire("GOTO_MOST_READ", this.model.data, this.model.category));
    }

    @Override
    public void bind(HomeViewModel dataSource, int position) {
        this.model = dataSource;
        // With no model or no model data nothing is fetched, and the cell keeps what it showed
        // before.
        if (this.model == null || this.model.getData() == null)
            return;


        // The request is enqueued, so the views are filled later in the callback. The edition is
        // sent upper-cased along with the fixed "prod" argument.
        RestClient.getInstance().s3Service().mostRead("prod", EditionManager.getEdition().toUpperCase()).enqueue(new Callback<List<Article>>() {
            public void onResponse(Call<List<Article>> call, Response<List<Article>> response) {
                List<Article> list;
                // At least four articles are required, counted before deduplication. Otherwise the
                // cell is removed.
                if (response.body() != null && response.body().size() > 3) {
                    if ((list = response.body()) != null) {
                        // The logo is hidden first and shown again only when the config has a
                        // non-empty image for the model data.
                        binding.logo.setVisibility(View.GONE);
                        binding.title.setText(ConfigsManager.string("mostread"));

                        if (!TextUtils.isEmpty(ConfigsManager.image(model.data))) {
                            RequestCreator rc = Picasso.with(itemView.getContext()).load(ConfigsManager.image(model.data));
                            rc.fit();
                            rc.into(binding.logo);
                            binding.logo.setVisibility(View.VISIBLE);
                        }

                        // Deduplicate articles by their id
                        Map<String, Article> articlesById = list.stream().collect(HashMap::new, ArticleIdMapCollector.INSTANCE, Map::putAll);
                        // Values come out in HashMap iteration order, so the grid order is not the
                        // response order.
                        ArrayList<Article> uniqueArticles = new ArrayList<>(articlesById.values());
                        List<Article> mostReadList = uniqueArticles;
                        // Caps the grid at six: 8 unique articles give the first 6, and 5 unique
                        // give all 5. subList is a view over uniqueArticles.
                        if (uniqueArticles.size() > 5) {
                            mostReadList = uniqueArticles.subList(0, 6);
                        }

                        GridAdapter adapterRV = new GridAdapter(mostReadList, cannonInterface);
                        binding.recyclerView.setAdapter(adapterRV);

                        binding.moreSource.setText(ConfigsManager.string("mostread"));
                        binding.moreLayout.setVisibility(View.VISIBLE);
                        // The listener is set only after a usable response, so the more link does
                        // nothing before then.
                        binding.moreLayout.setOnClickListener((v) -> {
                            onMoreLayoutClick(v);
                        });
                    }
                } else {
                    adapterInterface.removeItem(getAdapterPosition());
                }

            }

            // A failed request leaves the cell unchanged, while a short response removes it.
            public void onFailure(Call<List<Article>> call, Throwable t) {
            }
        });
    }

    @Override
    public void reset() {
        // Only requests a redraw; the adapter set by the last response stays in place.
        this.binding.recyclerView.invalidate();
    }

    /**
     * Adapter for the grid of most-read articles. Every item uses a GridSourcedViewHolder, and
     * each one gets the same cannon for its clicks.
     */
    public class GridAdapter extends RecyclerView.Adapter {

        private List<Article> items;
        private CannonInterface cannonInterface;

        GridAdapter(List<Article> items, CannonInterface cannonInterface) {
            this.items = items;
            this.cannonInterface = cannonInterface;
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty grid.
            return items == null ? 0 : items.size();
        }

        /**
         * The cast holds because onCreateViewHolder creates only GridSourcedViewHolder, whatever
         * the view type.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((GridSourcedViewHolder) holder).bind(this.items.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder  onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemGridSourcedBinding binding = ItemGridSourcedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new GridSourcedViewHolder(binding, this.cannonInterface);
        }
    }


}
