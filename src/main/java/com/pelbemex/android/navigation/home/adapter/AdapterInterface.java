/*
 * Lets row holders call back into the home adapter to look up a cached object by id, drop a row,
 * or store loaded data on a model.
 */
package com.pelbemex.android.navigation.home.adapter;

import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.model.article.Articles;
import com.pelbemex.android.navigation.home.model.CollectionViewModel;

public interface AdapterInterface {

    Object cached(String id);

    void removeItem(int position);

    void cachedArticles(HomeViewModel viewModel, CollectionViewModel data);

    void cachedArticles(HomeViewModel viewModel, Articles data);
}
