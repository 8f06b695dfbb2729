/*
 * Reads the bundled edition list from assets with Gson and shows one tappable row per edition.
 * Tapping a row calls select, which moves the push-topic subscription, stores the new edition,
 * language and country through EditionManager, clears the configs and home singletons, and fires a
 * restart. The old topic name is read from EditionManager, so it must be built before setEdition
 * runs.
 */
package com.pelbemex.android.edition;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.Constants;
import com.pelbemex.android.base.BaseActivity;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ActivityEditionsBinding;
import com.pelbemex.android.databinding.ItemEditionBinding;
import com.pelbemex.android.model.edition.EditionItem;
import com.pelbemex.android.model.edition.Editions;
import com.pelbemex.android.navigation.home.HomeManager;
import com.pelbemex.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the editions of the bundled editions.json. A pick switches the app to that edition and
 * restarts it there.
 */
public class EditionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEditionsBinding binding = ActivityEditionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addBackArrow();

        Editions editions = new Gson().fromJson(Utils.loadJSONFromAsset(Constants.EDITIONS_PATH), Editions.class);
        // When Gson returns null, or the parsed object has no editions list, an empty list is
        // used, so the adapter never holds null and simply shows no rows.
        List<EditionItem> items = editions != null && editions.getEditions() != null ? editions.getEditions() : new ArrayList<>();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new EditionsAdapter(items));
    }

    /**
     * Stores the edition, its language and country, moves the notification topic when
     * notifications are on, drops the old edition's configs and home, and restarts.
     */
    void select(EditionItem item) {
        // Both topic names are built before setEdition below, because reading getEdition()
        // afterwards would give the new edition twice; an edition "gr" gives
        // "MostPopularTopic_GR".
        String oldTopic = "MostPopularTopic_" + EditionManager.getEdition().toUpperCase();
        String newTopic = "MostPopularTopic_" + item.getEdition().toUpperCase();
        // The preference key is the bare topic prefix. When it is false or unset, no subscription
        // changes and only the stored edition is switched.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("MostPopularTopic_", false)) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(oldTopic);
            FirebaseMessaging.getInstance().subscribeToTopic(newTopic);
        }

        EditionManager.setEdition(item.getEdition());
        EditionManager.setLanguage(item.getLanguage());
        EditionManager.setCountryCode(item.getCountry());

        // Both singletons still hold the old edition's data, so they are reset here, before the
        // restart is fired.
        ConfigsManager.getInstance().resetInstance();
        HomeManager.getInstance().resetInstance();
        trackAction("edition_" + item.getEdition());

        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("restart"), this);
    }

    private class EditionHolder extends RecyclerView.ViewHolder {
        final ItemEditionBinding binding;

        EditionHolder(ItemEditionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class EditionsAdapter extends RecyclerView.Adapter<EditionHolder> {
        private final List<EditionItem> items;

        EditionsAdapter(List<EditionItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public EditionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EditionHolder(ItemEditionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull EditionHolder holder, int position) {
            EditionItem item = items.get(position);
            holder.binding.name.setText(item.getName());
            // The listener is set again on every bind, so a recycled row always selects the item
            // it currently shows.
            holder.itemView.setOnClickListener(v -> select(item));
        }
    }
}
