/*
 * Triggers paged loading as a linear list nears its end. On each scroll it checks whether the
 * items left beyond the visible window are within a threshold of five. When the host reports that
 * no load is running, it increments the page counter and calls onLoadMore with the new page.
 */
package com.pelbemex.android.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    int firstVisibleItem;
    int visibleItemCount;
    int totalItemCount;
    private int previousTotal = 0;
    private int visibleThreshold = 5;
    /**
     * Starts at 1, so the first load asks for page 2. It only grows and is never reset here.
     */
    private int current_page = 1;
    private LinearLayoutManager mLinearLayoutManager;
    private EndlessRecyclerOnScrollListenerInterface listenerInterface;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager, EndlessRecyclerOnScrollListenerInterface endlessRecyclerOnScrollListenerInterface) {
        this.mLinearLayoutManager = linearLayoutManager;
        listenerInterface = endlessRecyclerOnScrollListenerInterface;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager == null ? 0 : mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // Records the largest item count seen while a load is running.
        if (listenerInterface.isLoading()) {
            if (totalItemCount > previousTotal) {
                previousTotal = totalItemCount;
            }
        }
        // For example, with 20 items, 6 visible and the first visible at position 10, 20 - 6 = 14
        // <= 10 + 5 = 15, so page 2 is requested.
        if (!listenerInterface.isLoading() && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            current_page++;
            onLoadMore(current_page);
        }
    }

    /**
     * The host's isLoading() must turn true before the next scroll event, or each further scroll
     * near the end requests yet another page.
     */
    public abstract void onLoadMore(int current_page);

    public interface EndlessRecyclerOnScrollListenerInterface {
        boolean isLoading();
    }
}
