/*
 * Reuses SourceActivity's screen and grid but replaces load with a single call to the most-read
 * endpoint for the current edition. The toolbar title comes from the "MostReadTitle" config and is
 * set after the parent's onCreate has built the binding.
 */
package com.pelbemex.android.mostread;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelbemex.android.base.grid.GridAdapter;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.source.SourceActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The edition's most read articles, from all sources, in the source page's grid.
 */
public class MostReadActivity extends SourceActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.toolbarTitle.setText(ConfigsManager.string("MostReadTitle"));
    }

    /**
     * The list comes in one page, so there is no next page to load.
     */
    @Override
    protected void load() {
        showLoader();
        loading = true;
        // The edition is uppercased for the path, so edition "gr" asks for mostRead("prod", "GR").
        RestClient.getInstance().s3Service().mostRead("prod", EditionManager.getEdition().toUpperCase()).enqueue(new Callback<List<Article>>() {
            @Override
            public void onResponse(Call<List<Article>> call, Response<List<Article>> response) {
                // A null or empty body leaves whatever adapter the container already had, instead
                // of replacing it with an empty grid.
                if (response.body() != null && !response.body().isEmpty()) {
                    binding.container.setAdapter(new GridAdapter(response.body(), MostReadActivity.this, true));
                }
                removeLoader();
                loading = false;
            }

            @Override
            public void onFailure(Call<List<Article>> call, Throwable t) {
                removeLoader();
                loading = false;
            }
        });
    }
}
