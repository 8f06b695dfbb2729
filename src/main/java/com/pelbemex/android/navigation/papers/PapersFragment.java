/*
 * Loads the paper tabs for the current edition when the view is created, stores each tab's items
 * and last item id in the FrontPagesManager singleton, and then builds a tabbed pager with one
 * page per tab. Child FrontPageFragment instances are told, per tab type, either to refresh or to
 * show an error page. getNext is the PaperHostInterface entry point for fetching one more batch
 * for a single type. It stores that batch with setGroup, not with the reSetGroup used by the first
 * load. Only the first-load call is kept in a field, so onDestroy can cancel that call alone.
 */
package com.pelbemex.android.navigation.papers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelbemex.android.databinding.FragmentPapersBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.model.frontpages.PapersTab;
import com.pelbemex.android.navigation.NavigationFragment;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.papers.FrontPagesManager;
import com.pelbemex.android.papers.PaperHostInterface;
import com.pelbemex.android.papers.adapter.FrontPagesPagerAdapter;
import com.pelbemex.android.papers.fragment.FrontPageFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PapersFragment extends NavigationFragment implements PaperHostInterface {

    FragmentPapersBinding binding;
    FrontPagesPagerAdapter pagerAdapter;
    /**
     * Holds only the initial tabs request. Requests started by getNext are never stored, so they
     * can outlive the fragment and rely on their own isAdded check.
     */
    private Call<List<PapersTab>> call;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPapersBinding.inflate(inflater, container, false);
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
        showLoader();
        // The env segment is fixed to "prod", and the edition goes into the papers.json path
        // upper-cased.
        call = RestClient.getInstance().s3Service().papers("prod", EditionManager.getEdition().toUpperCase());
        call.enqueue(new Callback<List<PapersTab>>() {
            @Override
            public void onResponse(Call<List<PapersTab>> call, Response<List<PapersTab>> response) {
                // RestClient delivers callbacks on the main thread, which can be after the
                // fragment has left its activity. The child fragment manager and binding below
                // need an attached fragment, so only the loader is cleared here.
                if (!isAdded()) {
                    removeLoader();
                    return;
                }

                if (response != null && response.body() != null) {

                    // For a tab with an item list, the group and last id for its type are replaced
                    // and existing children are told to refresh that type. For a tab whose item
                    // list is null, the children show an error page for that type instead.
                    response.body().forEach(item -> {
                        if (item != null  && item.getItems() != null) {
                            FrontPagesManager.getInstance().reSetGroup(item.getType(),item.getItems());
                            FrontPagesManager.getInstance().setLastItemId(item.getType(),item.getLastItemId());
                            // This loop runs before the adapter is set below, so it reaches only
                            // children that are already in the child fragment manager.
                            for(Fragment fragment: getChildFragmentManager().getFragments()){
                                if(fragment instanceof FrontPageFragment){
                                    ((FrontPageFragment) fragment).notifyDataSetChange(item.getType());
                                }
                            }
                        } else {
                            for(Fragment fragment: getChildFragmentManager().getFragments()){
                                if(fragment instanceof FrontPageFragment){
                                    ((FrontPageFragment) fragment).inflateErrorPage(item.getType());
                                }
                            }
                        }
                    });
                    pagerAdapter = new FrontPagesPagerAdapter(response.body(), getChildFragmentManager());

                    binding.viewPager.setAdapter(pagerAdapter);
                    // The limit equals the number of tabs, so every page is kept alive. For
                    // example, with 4 tabs the limit of 4 covers any page from any position.
                    binding.viewPager.setOffscreenPageLimit(response.body().size() );
                    binding.tabLayout.setupWithViewPager(binding.viewPager);

                    //don't show tab layout when only one item available
                    binding.tabLayout.setVisibility(response.body().size() > 1 ? View.VISIBLE : View.GONE);
                }
                // Runs whether or not a body arrived, so a null body leaves an empty pager and no
                // spinner.
                removeLoader();
            }

            @Override
            public void onFailure(Call<List<PapersTab>> call, Throwable t) {
                // A failure only clears the loader; no error page or retry is shown.
                removeLoader();
            }
        });
    }

    @Override
    public void getNext(String type, String value) {
        // Sends env "prod" plus the caller's type and value to the dynamic-content service. No
        // loader is shown for these paging requests.
        RestClient.getInstance().lambdaService().papers("prod", type, value).enqueue(new Callback<PapersTab>() {
            @Override
            public void onResponse(Call<PapersTab> call, Response<PapersTab> response) {
                if (!isAdded()) {
                    return;
                }
                if (response != null && response.body() != null) {
                    PapersTab result = response.body();
                    // The batch goes through setGroup instead of reSetGroup, and the type's last
                    // item id is then overwritten with the one from this response.
                    FrontPagesManager.getInstance().setGroup(result.getType(),result.getItems());
                    FrontPagesManager.getInstance().setLastItemId(result.getType(),result.getLastItemId());
                    for(Fragment fragment: getChildFragmentManager().getFragments()){
                        if(fragment instanceof FrontPageFragment){
                            ((FrontPageFragment) fragment).notifyDataSetChange(result.getType());
                        }
                    }
                }
            }

            // Failures are dropped silently; there is no loader to clear and nothing is shown.
            @Override
            public void onFailure(Call<PapersTab> call, Throwable t) {

            }
        });
    }
}
