/*
 * Shows the edition's video collections in a vertical list with pull-to-refresh. load fetches the
 * videos list from the static-content service. On success it installs a fresh
 * VideosFragmentAdapter over the returned list, and on an empty body or a failure it shows the
 * error image. The nested adapter inflates one YoutubeCollection holder for every row and passes
 * it the host activity as a CannonInterface. Holders can call back to remove their row or to
 * attach loaded articles or a collection model to the matching HomeViewModel, matched by id.
 */
package com.pelbemex.android.navigation.videos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.base.CannonInterface;
import com.pelbemex.android.databinding.FragmentVideosBinding;
import com.pelbemex.android.databinding.ViewCollectionBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.model.article.Articles;
import com.pelbemex.android.navigation.NavigationFragment;
import com.pelbemex.android.navigation.home.HomeItemDecorator;
import com.pelbemex.android.navigation.home.adapter.AdapterInterface;
import com.pelbemex.android.navigation.home.adapter.viewholders.BaseViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.youtube.YoutubeCollection;
import com.pelbemex.android.navigation.home.model.CollectionViewModel;
import com.pelbemex.android.network.RestClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideosFragment extends NavigationFragment {

    private FragmentVideosBinding binding;
    /**
     * Holds only the latest load. A refresh overwrites it, so onDestroy cancels just the most
     * recent request.
     */
    private Call<List<HomeViewModel>> call;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideosBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Added here, once per view creation, so a recreated view does not stack a second
        // decorator onto the old RecyclerView.
        binding.recyclerView.addItemDecoration(new HomeItemDecorator());

        load();

        // Each pull calls load again. If a previous load is still pending, both callbacks will
        // still run against the binding.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            binding.swipeRefresh.setRefreshing(true);
            load();
        });
    }

    private void load() {
        showLoader();
        call = RestClient.getInstance().s3Service().videoList("prod", EditionManager.getEdition().toUpperCase());
        call.enqueue(new Callback<List<HomeViewModel>>() {
            @Override
            public void onResponse(Call<List<HomeViewModel>> call, Response<List<HomeViewModel>> response) {
                // A null body and an empty list are treated the same way: the refresh spinner
                // stops, the progress bar hides and the error image is shown.
                if (response.body() == null || response.body().isEmpty()) {
                    binding.swipeRefresh.setRefreshing(false);
                    binding.errorImage.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    // A new adapter replaces the old one on every success. The host activity must
                    // implement CannonInterface, or this cast throws.
                    binding.recyclerView.setAdapter(new VideosFragmentAdapter(response.body(), (CannonInterface) getActivity()));
                    binding.errorImage.setVisibility(View.GONE);
                    binding.swipeRefresh.setRefreshing(false);
                    binding.progressBar.setVisibility(View.GONE);
                }
                // The shared loader is removed on both the success and error branches, as well as
                // in onFailure.
                removeLoader();

            }

            @Override
            public void onFailure(Call<List<HomeViewModel>> call, Throwable t) {
                // Network and parse failures end in the same visible state as an empty response.
                binding.swipeRefresh.setRefreshing(false);
                binding.errorImage.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                removeLoader();

            }
        });
    }


    /**
     * Adapter that binds each HomeViewModel to a YoutubeCollection holder and acts as the
     * AdapterInterface those holders call back into.
     */
    public static class VideosFragmentAdapter extends RecyclerView.Adapter implements AdapterInterface {

        /**
         * The response list itself, which removeItem and both cachedArticles overloads mutate in
         * place.
         */
        private final List<HomeViewModel> views;
        private final CannonInterface cannonInterface;

        public VideosFragmentAdapter(List<HomeViewModel> views, CannonInterface cannonInterface) {
            this.views = views;
            this.cannonInterface = cannonInterface;
        }

        @Override
        public Object cached(String key) {
            // Forwards ad lookups to the host through cannonInterface.ad, always passing false as
            // the second argument.
            return cannonInterface.ad(key, false);
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows, so nothing is bound.
            return views == null ? 0 : views.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from onCreateViewHolder, so the cast assumes YoutubeCollection is
            // a BaseViewHolder.
            BaseViewHolder viewHolder = ((BaseViewHolder) holder);
            // A position past the end of the list, possible after removeItem shrank it, leaves the
            // holder unbound.
            if (position < views.size()) {
                viewHolder.bind(views.get(position), position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored: every row gets the same collection layout and holder type.
            return new YoutubeCollection(ViewCollectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this, cannonInterface);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            BaseViewHolder viewHolder = ((BaseViewHolder) holder);
            super.onViewDetachedFromWindow(viewHolder);
            // Lets the holder react when it leaves the screen, after the base adapter handling.
            viewHolder.detached();
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            BaseViewHolder viewHolder = ((BaseViewHolder) holder);
            super.onViewRecycled(viewHolder);
            // Clears holder state before the holder is reused for another position.
            viewHolder.reset();
        }

        @Override
        public void removeItem(int position) {
            // Accepts only an index inside the list. For example, with size 3 only positions 0 to
            // 2 are removed, and 3 or -1 do nothing. The remove and the notification are paired so
            // that the list and the RecyclerView stay in step.
            if (views.size() > position && position >= 0) {
                try {
                    views.remove(position);
                    notifyItemRemoved(position);
                } catch (IndexOutOfBoundsException ignore) {
                }
            }
        }

        @Override
        public void cachedArticles(HomeViewModel viewModel, Articles articles) {
            // Ids are compared ignoring case, and every item with a matching id gets the articles,
            // not just the first one.
            for (HomeViewModel item : views) {
                if (item.getId().equalsIgnoreCase(viewModel.getId())) {
                    item.articles = articles;
                }
            }
        }

        @Override
        public void cachedArticles(HomeViewModel viewModel, CollectionViewModel model) {
            for (HomeViewModel item : views) {
                //update collection
                if (item.getId().equalsIgnoreCase(viewModel.getId())) {
                    // Same id matching as the overload above, but it stores the collection model
                    // instead.
                    item.model = model;
                }
            }
        }
    }
}
