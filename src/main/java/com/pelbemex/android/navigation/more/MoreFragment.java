/*
 * Builds the More screen from configuration rows read from an edition-specific JSON asset,
 * dropping the premium-excluded ones. Each row binds an icon, title and subtitle. Account rows
 * sign in or out depending on the current Firebase user, and other rows fire their action through
 * cannonInterface. The fragment listens on the EventBus only between onStart and onStop; a
 * UserAuth event closes the sign-in dialog and rebinds all rows so the account row shows the new
 * state.
 */
package com.pelbemex.android.navigation.more;

import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.Constants;
import com.pelbemex.android.base.CannonInterface;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.FragmentMoreBinding;
import com.pelbemex.android.databinding.ItemConfigurationsBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.model.configurations.Configurations;
import com.pelbemex.android.navigation.NavigationFragment;
import com.pelbemex.android.utils.KoritaEvents;
import com.pelbemex.android.utils.Utils;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MoreFragment extends NavigationFragment {

    /**
     * Set by SignInClickListener when the sign-in alert opens, and dismissed by SignInEvent.
     */
    BottomSheetDialog dialog;
    private FragmentMoreBinding binding;

    @Subscribe
    public void SignInEvent(KoritaEvents.UserAuth userAuth) {
        dialog.dismiss();
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the returned root itself.
        binding = FragmentMoreBinding.inflate(layoutInflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        cannonInterface = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps calls balanced, since EventBus
        // throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Constructing the adapter loads, parses and filters the rows immediately, so the list is
        // complete before the first layout.
        binding.recyclerView.setAdapter(new ConfigurationsAdapter());
    }

    /**
     * Action sink for row taps: fire forwards to ActivityCannon only while the fragment is added,
     * so a tap after detachment does nothing, and ad always returns null.
     */
    CannonInterface cannonInterface = new CannonInterface() {

        @Override
        public void fire(String action) {
            if (isAdded()) {
                ActivityCannon.INSTANCE.fire(action, getActivity());
            }
        }

        @Nullable
        @Override
        public AdView ad(String slot, boolean forced) {
            return null;
        }
    };

    class ConfigurationsAdapter extends RecyclerView.Adapter {

        // Owning fragment, used by the click listeners
        final MoreFragment fragment = MoreFragment.this;

        private List<Configurations.Item> items;

        ConfigurationsAdapter() {
            // The {EDITION} placeholder in the asset path is replaced by the current edition, so
            // each edition reads its own list.
            String json = Utils.loadJSONFromAsset(Constants.MORE_PATH.replace("{EDITION}", EditionManager.getEdition()));
            final Type type = new TypeToken<List<Configurations.Item>>() {
            }.getType();
            // For example, if three parsed items include one whose isPremiumExcluded is true, the
            // filter keeps two rows.
            items = new Gson().<List<Configurations.Item>>fromJson(json, type).stream().filter(PremiumExcludedFilter.filter).collect(Collectors.<Configurations.Item>toList());
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            final Configurations.Item item = items.get(position);
            holder.bind(item);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            ItemConfigurationsBinding binding = ItemConfigurationsBinding.inflate(layoutInflater, parent, false);
            return new ConfigurationsAdapter.ItemViewHolder(binding);
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            // Owning adapter, used by the click listeners
            final ConfigurationsAdapter adapter = ConfigurationsAdapter.this;

            private ItemConfigurationsBinding binding;

            ItemViewHolder(ItemConfigurationsBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(Configurations.Item item) {
                if (!TextUtils.isEmpty(item.getIcon())) {
                    // Icons starting with "http" load from the network through Picasso; any other
                    // value is taken as a drawable name in the app package.
                    if (item.getIcon().startsWith("http")) {
                        Picasso.with(binding.getRoot().getContext()).load(item.getIcon()).into(binding.image, null);
                    } else {
                        // getIdentifier returns 0 when no drawable has that name, and
                        // getDrawable(0) then throws NotFoundException, which clears the image.
                        int resID = itemView.getContext().getResources().getIdentifier(item.getIcon(), "drawable", itemView.getContext().getPackageName());
                        try {
                            binding.image.setImageDrawable(itemView.getContext().getResources().getDrawable(resID));
                        } catch (Resources.NotFoundException e) {
                            binding.image.setImageDrawable(null);
                        }
                    }
                } else {
                    // Resource 0 clears the image, so a recycled holder does not keep an earlier
                    // row's icon.
                    binding.image.setImageResource(0);
                }

                // A user who is null or anonymous counts as signed out, getting the loggedOut
                // subtitle and the sign-in listener.
                if (item.isAccount()) {
                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                    if (user != null && !user.isAnonymous()) {
                        binding.title.setText(item.getTitle());
                        binding.subTitle.setText(ConfigsManager.string("loggedIn"));
                        binding.getRoot().setOnClickListener(new SignOutClickListener(this));
                    } else {
                        binding.getRoot().setOnClickListener(new SignInClickListener(this));
                        binding.title.setText(item.getTitle());
                        binding.subTitle.setText(ConfigsManager.string("loggedOut"));
                    }
                } else {
                    // The listener is replaced on each bind because holders are recycled across
                    // rows.
                    binding.getRoot().setOnClickListener(new ItemClickListener(this, item));

                    if (item.isNotification()) {
                        // The subtitle is written onto the item from the MostPopularTopic_
                        // preference, which reads true when unset, so a fresh install shows
                        // NotificationsON.
                        item.setSubtitle(ConfigsManager.string(PreferenceManager.getDefaultSharedPreferences(binding.getRoot().getContext()).getBoolean("MostPopularTopic_", true) ? "NotificationsON" : "NotificationsOFF"));
                    }

                    if (item.isOpenLink()) {
                        // The preference default is the inverse of UsesChromeTabs: with that
                        // config at its default of true, a missing open_links_internally reads
                        // false and shows Disabled.
                        boolean usesChromeTabs = ConfigsManager.bool("UsesChromeTabs", true);
                        item.setSubtitle(ConfigsManager.string(PreferenceManager.getDefaultSharedPreferences(binding.getRoot().getContext()).getBoolean("open_links_internally", !usesChromeTabs) ? "Enabled" : "Disabled"));
                    }

                    binding.title.setText(item.getTitle());
                    binding.subTitle.setText(item.getSubtitle());
                }
            }

        }

    }

}
