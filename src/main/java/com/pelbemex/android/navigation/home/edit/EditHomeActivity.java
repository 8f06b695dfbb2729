/*
 * Lets the user reorder and delete home sections, then save or reset them. onCreate shows a loader
 * and asks the home manager to load, and each result arrives in onHomeLoaded. That method builds a
 * fresh adapter over a copy of the items, attaches drag and swipe handling, and wires the Reset
 * and Save toolbar labels. Save pushes the adapter's list to the home manager, opens home and
 * finishes. Reset clears the manager and loads again, ending in onHomeLoaded once more, while Back
 * goes home without saving.
 */
package com.pelbemex.android.navigation.home.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.base.BaseActivity;
import com.pelbemex.android.base.CircleTransform;
import com.pelbemex.android.base.KoritaItemTouchHelper;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ActivityEditHomeBinding;
import com.pelbemex.android.databinding.ItemEditHomeBinding;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.navigation.home.HomeCallbackForwarder;
import com.pelbemex.android.navigation.home.HomeManager;
import com.pelbemex.android.premium.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditHomeActivity extends BaseActivity {

    private ActivityEditHomeBinding binding;
    private ItemTouchHelper touchHelper;

    /**
     * Clears the stored home, then reloads it; the result comes back through onHomeLoaded, which
     * installs a new adapter and removes the loader shown here.
     */
    private void onResetClicked(FavouriteHomeInterface favouriteHome, View view) {
        HomeManager.getInstance().clearAll();
        showLoader();
        HomeManager homeManager = HomeManager.getInstance();
        homeManager.loadHome(new HomeCallbackForwarder(homeManager, this::onHomeLoaded));
        trackAction("reset_home");
    }

    /**
     * The adapter arrives typed as the marker interface, so it is cast back to reach save, which
     * writes the items, opens home and finishes the activity before the tracking call runs.
     */
    private void onSaveClicked(FavouriteHomeInterface favouriteHome, View view) {
        ((EditHomeAdapter) favouriteHome).save();
        trackAction("customized_home");
    }

    /**
     * Runs on each home load: the first one from onCreate and any later one from reset. The
     * adapter keeps a copy, so drags and deletes reach the home only through Save.
     */
    public void onHomeLoaded(List<HomeViewModel> items) {
        // A null list gives an adapter with zero rows, because getItemCount checks for null.
        EditHomeAdapter adapter = new EditHomeAdapter(items == null ? null : new ArrayList<>(items));
        binding.recyclerView.setAdapter(adapter);
        // The adapter is handed to the callback as its target, since it implements the helper's
        // interface through onItemMove and onSwiped.
        ItemTouchHelper.Callback callback = new KoritaItemTouchHelper(
                this,
                adapter,
                true,
                false
        );
        // The helper of an earlier load is detached first, so one helper drives the list.
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
        }
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.recyclerView);

        // The labels are rewired on every load so their handlers capture the current adapter; a
        // handler left from an earlier load would act on a replaced list.
        baseBinding.rightTextInner.setText(ConfigsManager.string("LabelReset"));
        baseBinding.rightTextInner.setVisibility(View.VISIBLE);
        baseBinding.rightTextInner.setOnClickListener(view -> onResetClicked(adapter, view));

        baseBinding.rightText.setText(ConfigsManager.string("LabelSave"));
        baseBinding.rightText.setVisibility(View.VISIBLE);
        baseBinding.rightText.setOnClickListener(view -> onSaveClicked(adapter, view));

        // The loader is removed only once the list and buttons are ready, pairing with showLoader
        // in onCreate and onResetClicked.
        removeLoader();
    }

    @Override
    public void onBackPressed() {
        // Leaves through the same GOTO_HOME action as Save but writes nothing, so unsaved drags
        // and deletes are dropped.
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_HOME"), this);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityEditHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout manager is set once here; each later load only swaps the adapter.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        disableToolBarScroll();
        addBackArrow();
        showLoader();
        HomeManager homeManager = HomeManager.getInstance();
        homeManager.loadHome(new HomeCallbackForwarder(homeManager, this::onHomeLoaded));
    }

    /**
     * Marker type with no members; the Reset and Save handlers receive the adapter through it.
     */
    interface FavouriteHomeInterface {}

    /**
     * Adapter over the editable copy of home items; drags, swipes and the delete button change
     * items in place with matching notify calls, so the list animates instead of rebinding fully.
     */
    class EditHomeAdapter extends RecyclerView.Adapter
            implements KoritaItemTouchHelper.ItemTouchHelperInterface,
            FavouriteHomeInterface {
        ArrayList<HomeViewModel> items;

        EditHomeAdapter(ArrayList<HomeViewModel> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder itemViewHolder, int position) {
            EditHomeViewHolder holder = (EditHomeViewHolder) itemViewHolder;
            HomeViewModel item = items.get(position);
            holder.bind(item);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            ItemEditHomeBinding binding = ItemEditHomeBinding.inflate(layoutInflater, parent, false);
            return new EditHomeAdapter.EditHomeViewHolder(binding);
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Exchanges only the two slots: for [A,B,C], a call from 0 to 2 gives [C,B,A], so a
            // longer drag keeps order only with one call per neighbouring step.
            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onSwiped(int position) {
            // A swipe removes the row the same way the delete button does.
            items.remove(position);
            notifyItemRemoved(position);
        }

        class EditHomeViewHolder extends RecyclerView.ViewHolder {

            // Owning adapter, used by the delete click listener
            final EditHomeAdapter adapter = EditHomeAdapter.this;

            private ItemEditHomeBinding binding;

            EditHomeViewHolder(ItemEditHomeBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(HomeViewModel item) {
                binding.name.setText(item.prettyName());

                // The label key is the category when it is non-empty, else the type; a key with no
                // config string shows an empty label.
                String key = !TextUtils.isEmpty(item.category) ? item.category : item.type;
                binding.category.setText(ConfigsManager.getInstance().getString(key, ""));

                // An empty image URL falls back to the launcher icon, and both branches crop to a
                // circle.
                final String urlString = ConfigsManager.image(item.data);
                // A new listener is set on each bind because holders are recycled across rows; it
                // reads the position at tap time, not bind time.
                binding.delete.setOnClickListener(new DeleteItemClickListener(this));

                if (!TextUtils.isEmpty(urlString)) {
                    final RequestCreator request = Picasso
                            .with(itemView.getContext())
                            .load(urlString);
                    request.transform(new CircleTransform());
                    request.into(binding.logo, null);
                } else {
                    RequestCreator request;
                    request = Picasso
                            .with(itemView.getContext())
                            .load(R.mipmap.ic_launcher);
                    request.transform(new CircleTransform());
                    request.into(binding.logo, null);
                }
            }
        }

        public void save() {
            // Hands the edited list to the home manager, then goes home and finishes, so the edit
            // screen closes after saving.
            HomeManager.getInstance().setItems(items);
            ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_HOME"), EditHomeActivity.this);
            finish();
        }
    }
}
