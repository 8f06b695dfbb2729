/*
 * Loads the news list for the current edition, turns its distinct categories into tabs ordered by
 * item count, and shows the matching models in a three-column grid. The network callback builds
 * the category list, the adapter and the tabs in that order. Each tab's position indexes into
 * categories, and selecting a tab makes the adapter swap its visible list. A loader is shown
 * before the request, and each of the callback's exit paths removes it.
 */
package com.pelbemex.android.navigation.newslist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelbemex.android.base.CircleTransform;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.FragmentNewsListBinding;
import com.pelbemex.android.databinding.ItemNewsListBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.navigation.NavigationFragment;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.premium.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsListFragment extends NavigationFragment {

    private FragmentNewsListBinding binding;
    private static final int defaultIndex = 0;
    List<String> categories;

    NewsListAdapter adapter;
    /**
     * Starts at 0 and is then set to the position of each selected tab, which is also its index in
     * categories.
     */
    int selectedIndex = defaultIndex;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewsListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(layoutManager);

        showLoader();
        // The request is queued, so onResponse or onFailure runs later. The view may be set up
        // before any data arrives.
        Call<List<HomeViewModel>> call = RestClient.getInstance().s3Service().newsList("prod", EditionManager.getEdition().toUpperCase());
        call.enqueue(new Callback<List<HomeViewModel>>() {
            @Override
            public void onResponse(Call<List<HomeViewModel>> call, Response<List<HomeViewModel>> response) {
                if (response == null || response.body() == null) {
                    removeLoader();
                    return;
                }

                List<HomeViewModel> models = response.body();
                // Keeps each category once, in the order it first appears in the response.
                categories = models.stream()
                        .map(CategoryExtractor.INSTANCE)
                        .distinct()
                        .collect(Collectors.toList());
                // Sorts so that categories with more items come first. The stream sort is stable,
                // so categories with the same count keep their first-appearance order. For
                // example, news with 2 items and sport with 5 gives sport, news.
                categories = categories.stream().sorted(new CategoryCountComparator(models)).collect(Collectors.toList());

                // Until a tab is selected, the adapter shows every model unfiltered.
                adapter = new NewsListAdapter(models);
                binding.recyclerView.setAdapter(adapter);

                // The listener is registered before any tab is added. TabLayout selects the first
                // tab added and reports it to listeners, so the top category is applied at once.
                binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        selectedIndex = tab.getPosition();
                        adapter.setCategory(categories.get(selectedIndex));
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
                // Tabs are added in the same order as categories, so a tab's position maps
                // directly to its category.
                categories.forEach(category -> {
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(ConfigsManager.string(category, category)));
                });

                removeLoader();
            }

            @Override
            public void onFailure(Call<List<HomeViewModel>> call, Throwable t) {
                removeLoader();
            }
        });
    }

    /**
     * Keeps the full response in items and shows activeItems, which setCategory replaces for each
     * tab.
     */
    public class NewsListAdapter extends RecyclerView.Adapter {
        private List<HomeViewModel> items;
        private List<HomeViewModel> activeItems;

        NewsListAdapter(List<HomeViewModel> items) {
            this.items = items;
            // At first both fields refer to the same list, so every model is shown.
            activeItems = this.items;
        }

        @Override
        public int getItemCount() {
            return activeItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            HomeViewModel model = activeItems.get(position);
            // The logo URL is looked up in ConfigsManager using the model's data value.
            String logoUrl = ConfigsManager.image(model.data);
            // With no logo URL the image and its pending load are cleared, so a recycled cell does
            // not keep an earlier logo.
            if (!TextUtils.isEmpty(logoUrl)) {
                RequestCreator creator = Picasso.with(itemHolder.itemView.getContext())
                        .load(logoUrl);
                creator.transform(new CircleTransform());
                creator.placeholder(R.drawable.placeholder_round);
                creator.resize(100, 100);
                creator.into(itemHolder.binding.logo, null);
            } else {
                Picasso.with(itemHolder.itemView.getContext()).cancelRequest(itemHolder.binding.logo);
                itemHolder.binding.logo.setImageResource(0);
            }
            itemHolder.binding.title.setText(model.prettyName());
            // A new listener is set on each bind, so a recycled cell opens the model it currently
            // shows.
            itemHolder.binding.getRoot().setOnClickListener(new ItemClickListener(NewsListFragment.this, model));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(ItemNewsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            ItemNewsListBinding binding;

            ItemViewHolder(ItemNewsListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        /**
         * Rebuilds activeItems for the chosen category and redraws the whole list.
         */
        public void setCategory(String category) {
            List<HomeViewModel> tmpItems = null;
            // For the news category, items are deduplicated by data value, ignoring case, so one
            // entry is kept per data value. For example, with X(data a, sport), Y(data b,
            // category_news) and Z(data a, category_news), the list becomes X, Y, and then Z
            // replaces X, giving Z, Y.
            if ("category_news".equalsIgnoreCase(category)) {
                // One entry per source; an entry from the news category replaces an earlier one from another category
                tmpItems = new ArrayList<>();
                // This copy is effectively final, so the lambda below is allowed to use it.
                List<HomeViewModel> finalTmpItems = tmpItems;
                items.forEach(model -> {
                    if (finalTmpItems.stream().noneMatch(new ModelDataMatcher(model))) {
                        finalTmpItems.add(model);
                    } else {
                        // get() cannot fail here, because noneMatch returned false with the same
                        // comparison.
                        HomeViewModel tmpModel = finalTmpItems.stream().filter(new ModelDataFilter(model)).findFirst().get();
                        if (!"category_news".equalsIgnoreCase(tmpModel.getCategory()) && "category_news".equalsIgnoreCase(model.category)) {
                            // The replacement goes in at the old entry's index, so the first-seen
                            // position is kept.
                            int index = finalTmpItems.indexOf(tmpModel);
                            finalTmpItems.remove(tmpModel);
                            finalTmpItems.add(index, model);
                        }
                    }
                });
            } else {
                // For any other category, items are filtered by category ignoring case, and the
                // response order is kept.
                tmpItems = items.stream().filter(new CategoryFilter(category)).collect(Collectors.toList());
            }
            activeItems = tmpItems;
            notifyDataSetChanged();
        }
    }
}
