/*
 * Screen where the user picks and orders the items shown on home. loadAll fetches the full list
 * for the current edition, then asks HomeManager for the current selection. onHomeItemsLoaded then
 * builds an EditHomeAdapter that lists selected items first and binds the reset and save buttons
 * to it. Rows can be dragged to reorder, swiped away and tapped to toggle, and save keeps the
 * selected rows in their shown order. Home-updated and sign-in events reload both lists, and back,
 * save and reset set the "onboarding" flag that picks the toolbar's up icon.
 */
package com.pelbemex.android.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.base.BaseActivity;
import com.pelbemex.android.base.CircleTransform;
import com.pelbemex.android.base.KoritaItemTouchHelper;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.customviews.SignInAlert;
import com.pelbemex.android.databinding.ActivityNewsListSelectionBinding;
import com.pelbemex.android.databinding.ItemNewsListSelectionBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.navigation.home.HomeCallbackForwarder;
import com.pelbemex.android.navigation.home.HomeManager;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.tracking.FBClient;
import com.pelbemex.android.utils.KoritaEvents;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsListSelectionActivity extends BaseActivity {

    /**
     * Index of the top row; the adapter scrolls only when the first unselected row lies below it.
     */
    public static final int FIRST_POSITION = 0;
    private ActivityNewsListSelectionBinding binding;
    /**
     * Kept so a reload can detach the previous helper before attaching a new one.
     */
    private ItemTouchHelper touchHelper;
    /**
     * Sign-in prompt, set only when nobody was signed in at creation; dismissed when a sign-in
     * event arrives.
     */
    private BottomSheetDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsListSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        disableToolBarScroll();
        // Once back, save or reset has set the "onboarding" flag, the screen opens with a back
        // arrow; before that the up position shows a close icon.
        if (getSharedPreferences("Korita", Context.MODE_PRIVATE).getBoolean("onboarding", false)) {
            addBackArrow();
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icn_close);
        }

        loadAll();
        // With no signed-in user the sign-in alert is shown over the list, which still loads.
        final FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser == null) {
            dialog = SignInAlert.show(NewsListSelectionActivity.this);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so home and sign-in events raised while the
        // screen is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(KoritaEvents.HomeUpdated homeUpdated) {
        // Skips the reload once finish has been called, so no request starts for a closing screen.
        if (!isFinishing()) {
            loadAll();
        }
    }

    /**
     * Shows the loader, then requests the list for the upper-cased edition; the failure and
     * empty-body paths remove the loader here, the success path in onHomeItemsLoaded.
     */
    final void loadAll() {
        showLoader();
        RestClient.getInstance()
                .s3Service()
                .newsList("prod", EditionManager.getEdition().toUpperCase())
                .enqueue(new Callback<List<HomeViewModel>>() {
                    @Override
                    public void onResponse(Call<List<HomeViewModel>> call, Response<List<HomeViewModel>> response) {
                        if (response != null && response.body() != null) {
                            // The body must be an ArrayList, since the adapter takes one; any
                            // other List type throws ClassCastException here.
                            final ArrayList<HomeViewModel> allItems = (ArrayList) response.body();
                            final HomeManager homeManager = HomeManager.getInstance();
                            // The full list is held until HomeManager supplies the current
                            // selection, and both then go together to onHomeItemsLoaded.
                            homeManager.loadHome(new HomeCallbackForwarder(homeManager, homeItems -> onHomeItemsLoaded(allItems, homeItems)));
                        } else {
                            removeLoader();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<HomeViewModel>> call, Throwable t) {
                        removeLoader();
                    }
                });
    }


    /**
     * selectedItems must be an ArrayList for the cast below, and the adapter adds to and removes
     * from that same list object as rows are toggled.
     */
    public void onHomeItemsLoaded(final ArrayList<HomeViewModel> allItems, final List<HomeViewModel> selectedItems) {
        // Scrolling to the first unselected row is asked for only when the launching intent
        // carries a non-empty "action" extra.
        final EditHomeAdapter adapter = new EditHomeAdapter(allItems, (ArrayList<HomeViewModel>) selectedItems, !TextUtils.isEmpty(getIntent().getStringExtra("action")));
        binding.recyclerView.setAdapter(adapter);
        // Each reload makes a new adapter and helper; the old helper is detached first so two
        // helpers never handle gestures on the same list.
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
        }
        final KoritaItemTouchHelper callback = new KoritaItemTouchHelper(this,
                adapter, true, false);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.recyclerView);
        // Reset and save labels come from config, and both listeners are rebound to the new
        // adapter on every load.
        baseBinding.rightTextInner.setText(ConfigsManager.string("LabelReset"));
        baseBinding.rightTextInner.setVisibility(View.VISIBLE);
        baseBinding.rightTextInner.setOnClickListener(new ResetClickListener(NewsListSelectionActivity.this, adapter));

        baseBinding.rightText.setText(ConfigsManager.string("LabelSave"));
        baseBinding.rightText.setVisibility(View.VISIBLE);
        baseBinding.rightText.setOnClickListener(new SaveClickListener(NewsListSelectionActivity.this, adapter));
        removeLoader();
    }

    @Subscribe
    public void SignInEvent(final KoritaEvents.UserAuth userAuth) {
        // A user signed in when the screen opened was shown no dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        loadAll();
    }

    @Override
    public void onBackPressed() {
        // Leaving by back also marks the flag and opens home before finishing.
        FBClient.getInstance().trackEvent("homescreen", "cancelled");
        getSharedPreferences("Korita", MODE_PRIVATE).edit().putBoolean("onboarding", true).apply();
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_HOME"), this);
        finish();
    }

    /**
     * Keeps items, the rows in shown order, and selectedItems, the chosen subset; rows are matched
     * to the selection by equals, while the initial merge matches by id ignoring case.
     */
    class EditHomeAdapter extends RecyclerView.Adapter implements KoritaItemTouchHelper.ItemTouchHelperInterface {

        final ArrayList<HomeViewModel> selectedItems;

        EditHomeAdapter(final ArrayList<HomeViewModel> allItems, final ArrayList<HomeViewModel> selectedItems, final boolean findScroll) {
            // Selected items first, followed by the remaining items that are not selected yet
            this.items = (List<HomeViewModel>) Stream.concat(selectedItems.stream(), allItems.stream().filter(new UnselectedItemPredicate(selectedItems)))
                    .collect(Collectors.toList());
            this.selectedItems = selectedItems;
            // Example: with 3 selected and 10 fetched, the first unselected row sits at index 3
            // and the list scrolls there; with none selected it sits at 0 and no scroll happens.
            if (findScroll) {
                final Optional<HomeViewModel> first = items.stream().filter(new UnselectedIdPredicate(selectedItems)).findFirst();
                if (first.isPresent()) {
                    // indexOf compares with equals and returns the first equal row.
                    final int indexOfNewItem = items.indexOf(first.get());
                    if (indexOfNewItem > FIRST_POSITION) {
                        binding.recyclerView.scrollToPosition(indexOfNewItem);
                    }
                }
            }
        }

        private List<HomeViewModel> items;

        class ItemViewHolder extends RecyclerView.ViewHolder implements KoritaItemTouchHelper.DraggableInterface {

            ItemNewsListSelectionBinding binding;

            ItemViewHolder(ItemNewsListSelectionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                this.binding.category.setVisibility(View.VISIBLE);
            }

            /**
             * Tints the row with the selected colour, and clearView restores the list background;
             * holders are recycled, so the two calls must pair or a reused row keeps the tint.
             */
            @Override
            public void onSelectedChanged() {
                final int green = ContextCompat.getColor(NewsListSelectionActivity.this, R.color.selected);
                binding.sourceLayout.setBackgroundColor(green);
            }

            @Override
            public void clearView() {
                final int white = ContextCompat.getColor(NewsListSelectionActivity.this, R.color.listBackground);
                binding.sourceLayout.setBackgroundColor(white);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            ItemNewsListSelectionBinding itemBinding = ItemNewsListSelectionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ItemViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final HomeViewModel model = items.get(position);
            // The logo URL is looked up in config from the model's data, and an empty result
            // clears the row's image instead.
            String imageUrl = ConfigsManager.image(model.data);
            if (!TextUtils.isEmpty(imageUrl)) {
                RequestCreator creator = Picasso.with(itemHolder.itemView.getContext()).load(imageUrl);
                creator.transform(new CircleTransform());
                creator.placeholder(R.drawable.placeholder_round);
                // Loads at a fixed 100 by 100 pixels through CircleTransform, with a round
                // placeholder until it arrives.
                creator.resize(100, 100);
                creator.into(itemHolder.binding.logo, null);
            } else {
                // Clears the logo of a recycled row that may still show or load an earlier image.
                Picasso.with(itemHolder.itemView.getContext()).cancelRequest(itemHolder.binding.logo);
                itemHolder.binding.logo.setImageResource(0);
            }
            itemHolder.binding.title.setText(model.prettyName());
            // The checkbox reflects membership in selectedItems by equals, not by id.
            itemHolder.binding.checkbox.setChecked(selectedItems.contains(model));
            // The category string is used as a config key for its label.
            itemHolder.binding.category.setText(ConfigsManager.string(model.getCategory()));
            itemHolder.binding.getRoot().setOnClickListener(new ToggleSelectionListener(itemHolder, model));
        }

        @Override
        public int getItemCount() {
            return (items == null) ? 0 : items.size();
        }

        /**
         * Reorders items in place: moving 0 to 2 in [A, B, C] removes A to give [B, C], then
         * inserts it at 2 to give [B, C, A].
         */
        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            HomeViewModel model = items.remove(fromPosition);
            items.add(toPosition, model);
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onSwiped(int position) {
            items.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * Keeps the shown order, so dragging sets the home order; unselected and swiped rows are
         * left out, then home opens and the screen finishes.
         */
        public void save() {
            final List<HomeViewModel> toSave = items.stream().filter(selectedItems::contains).collect(Collectors.toList());
            HomeManager.getInstance().setItems(toSave);
            ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_HOME"), NewsListSelectionActivity.this);
            finish();
        }


        /**
         * Toggles the bound model's membership in selectedItems and rebinds its row so the
         * checkbox follows.
         */
        class ToggleSelectionListener implements View.OnClickListener {

            ToggleSelectionListener(ItemViewHolder holder, HomeViewModel model) {
                this.holder = holder;
                this.model = model;
            }

            private final ItemViewHolder holder;
            private final HomeViewModel model;

            @Override
            public void onClick(View view) {
                if (selectedItems.contains(model)) {
                    selectedItems.remove(model);
                } else {
                    selectedItems.add(model);
                }
                // Uses the holder's current adapter position, not the one at bind time, so the
                // right row refreshes after drags.
                notifyItemChanged(holder.getAdapterPosition());
            }
        }
    }
}
