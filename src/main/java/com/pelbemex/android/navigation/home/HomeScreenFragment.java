/*
 * Shows the home list. When the view is created and on pull-to-refresh it asks HomeManager for the
 * items and sets a new adapter; while started, it reloads whenever HomeManager posts HomeUpdated
 * after a disk write. The scroll state is handed to the activity on pause and restored after the
 * next successful load, then cleared so it is used once.
 */
package com.pelbemex.android.navigation.home;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelbemex.android.base.CannonInterface;
import com.pelbemex.android.databinding.FragmentHomeBinding;
import com.pelbemex.android.navigation.NavigationFragment;
import com.pelbemex.android.utils.KoritaEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeScreenFragment extends NavigationFragment {

    private FragmentHomeBinding binding;

    private void load() {
        showLoader();
        HomeManager.getInstance().loadHome(list -> {
            // A detached fragment, a failed fetch (null) and an empty list all show the error
            // image; each path stops the spinner and removes the loader.
            if (!this.isAdded() || list == null || list.isEmpty()) {
                binding.swipeRefresh.setRefreshing(false);
                binding.errorImage.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                removeLoader();
                return;
            }
            // A new adapter is built on every load and replaces the previous one.
            binding.recyclerView.setAdapter(new HomeScreenFragmentAdapter(list, (CannonInterface) getActivity()));
            // The state is restored only after the adapter is set and is then cleared, so later
            // reloads keep their own position.
            if (activity != null && activity.getHomeScreenState() != null) {
                binding.recyclerView.getLayoutManager().onRestoreInstanceState(activity.getHomeScreenState());
                activity.setHomeScreenState(null);
            }
            binding.errorImage.setVisibility(View.GONE);
            binding.swipeRefresh.setRefreshing(false);
            binding.progressBar.setVisibility(View.GONE);
            removeLoader();
        });
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        this.binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clears the adapter and the refresh listener before the views are torn down.
        binding.recyclerView.setAdapter(null);
        binding.swipeRefresh.setOnRefreshListener(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The state is saved only when scrolled past the first item; at the top, any state saved
        // earlier in the activity stays as it was.
        if(activity != null && binding.recyclerView.getLayoutManager() != null && ((LinearLayoutManager)binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0){
            activity.setHomeScreenState(binding.recyclerView.getLayoutManager().onSaveInstanceState());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Parcelable state = binding.recyclerView.getLayoutManager().onSaveInstanceState();
        outState.putParcelable("home_state",state);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop; a HomeUpdated posted while stopped
        // is not delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new HomeItemDecorator());

        load();

        binding.swipeRefresh.setOnRefreshListener(() -> {
            // Sets refreshing explicitly before reloading; each path of load turns it off again.
            binding.swipeRefresh.setRefreshing(true);
            load();
        });
    }

    @Subscribe
    public void scrollUp(KoritaEvents.ScrollToTop scrollEvent) {
        Log.v("Event received", scrollEvent.getClass().getSimpleName());
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * Main-thread delivery is needed because HomeUpdated is posted from HomeManager's writer
     * thread and load changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(KoritaEvents.HomeUpdated homeEvent) {
        // Skips the reload when the fragment is no longer attached to its activity.
        if (this.isAdded()) {
            this.load();
        }
    }
}
