/*
 * Shows one group's front pages in a vertical list and asks the hosting activity or parent
 * fragment for the next page as the user nears the end. The group id comes from the fragment
 * arguments. The list lives in FrontPagesManager and is shared with the adapter, so the host
 * stores new pages there and then calls notifyDataSetChange, or inflateErrorPage on failure, and
 * both of these clear the loading flag. The stored last item id acts as the paging cursor: it is
 * passed to getNext and cleared straight away, so no other request is made until the host stores a
 * new id.
 */
package com.pelbemex.android.papers.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.Constants;
import com.pelbemex.android.base.BaseFragment;
import com.pelbemex.android.databinding.FragmentFrontPagesBinding;
import com.pelbemex.android.papers.FrontPagesManager;
import com.pelbemex.android.papers.PaperHostInterface;
import com.pelbemex.android.papers.adapter.FrontPagesFragmentAdapter;

public class FrontPageFragment extends BaseFragment {

    private FragmentFrontPagesBinding binding;
    private String groupId;

    /**
     * True while a next page is requested. notifyDataSetChange and inflateErrorPage set it back
     * to false.
     */
    private boolean loading = false;

    /**
     * On each scroll, checks how many rows lie past the visible ones. The end is reached when that
     * count is at most visibleThreshold. Example: 40 rows, 8 visible, first visible 27 gives 40 -
     * 8 <= 27 + 5, so it triggers.
     */
    public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

        /**
         * This is the item count recorded while a request was pending.
         */
        private int previousTotal = 0;
        private int visibleThreshold = 5;
        int visibleItemCount, totalItemCount, firstVisibleItem;

        private LinearLayoutManager mLinearLayoutManager;

        public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
            this.mLinearLayoutManager = linearLayoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = mLinearLayoutManager.getItemCount();
            firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

            // While loading, this block only records the item count once it has grown. The flag
            // itself is cleared by notifyDataSetChange or inflateErrorPage.
            if (loading) {//first trigger
                if (totalItemCount > previousTotal) {
                    loading = true;
                    previousTotal = totalItemCount;
                }
            }

            if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem + visibleThreshold)) {
                // End has been reached

                if(isAdded() && !TextUtils.isEmpty(FrontPagesManager.getInstance().getLastItemId(groupId))) {
                    // A request is made only while attached and while a last item id is stored for
                    // this group.
                    binding.progressNext.setVisibility(View.VISIBLE);
                    loading = true;
                    // The activity is tried as the host before the parent fragment.
                    PaperHostInterface paperHostInterface = null;
                    if(getActivity()!=null && getActivity() instanceof PaperHostInterface){
                        paperHostInterface = (PaperHostInterface) getActivity();
                    }else if(getParentFragment()!=null && getParentFragment() instanceof PaperHostInterface){
                        paperHostInterface = (PaperHostInterface) getParentFragment();
                    }
                    paperHostInterface.getNext(groupId, FrontPagesManager.getInstance().getLastItemId(groupId));
                    // Clearing the cursor means later scrolls do nothing until the host stores the
                    // next id with setLastItemId.
                    FrontPagesManager.getInstance().setLastItemId(groupId,null);

                }
            }
        }
    }


    /**
     * When the list already has items, this branch stops the indicators for any group id. Only the
     * empty-list branch checks that the id matches this fragment's group.
     */
    public void inflateErrorPage(String groupId) {

        if(isAdded()) {

            // The list already has items...
            if (binding.recyclerView != null && binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() > 0) {
                // ...so just hide the loading indicator
                binding.progressNext.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
                loading = false;
            } else {
                // The list has no adapter or no items. Show the error page
                if (isAdded() && this.groupId.equals(groupId)) {
                    binding.errorImage.setVisibility(View.VISIBLE);
                    binding.progressNext.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Acts only for this fragment's own group while attached. It redraws from the shared list,
     * hides both progress indicators and clears loading so the next scroll can request again.
     */
    public void notifyDataSetChange(String groupId) {

        if(isAdded() && this.groupId.equals(groupId)) {
            binding.progressNext.setVisibility(View.GONE);
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            binding.progressNext.setVisibility(View.GONE);
            binding.refreshLayout.setRefreshing(false);
            loading=false;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument gives "", and onViewCreated then sets no adapter.
        groupId = getArguments().getString(Constants.GROUP_ID, "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFrontPagesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        //disable swipe reload;
        binding.refreshLayout.setEnabled(false);

        // The adapter and scroll listener are attached only when none exists yet. An existing
        // adapter is only refreshed, so the listener is not added twice.
        if(isAdded() && !TextUtils.isEmpty(groupId)) {

            //Show progress loading on the lower part of the screen to show next data
            binding.progressNext.setVisibility(View.VISIBLE);
            //Adapter
            if(binding.recyclerView.getAdapter() == null) {
                binding.recyclerView.setAdapter(new FrontPagesFragmentAdapter(getContext(), groupId));
                // The progress bar shown just above is hidden again once the adapter is set.
                binding.progressNext.setVisibility(View.GONE);

                binding.recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener((LinearLayoutManager) binding.recyclerView.getLayoutManager()) {


                });
            }else{
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

}
