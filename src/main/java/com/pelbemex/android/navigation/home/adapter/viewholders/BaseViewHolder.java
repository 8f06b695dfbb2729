package com.pelbemex.android.navigation.home.adapter.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.home.model.HomeViewModel;

/**
 * Base class that the home screen view holders extend.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * The home adapter calls bind for every row (the footer with a null model), reset when a view
     * is recycled, and detached when it leaves the window.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binds the View Model data to the view
     *
     * @param model The data needed for the view
     */
    public abstract void bind(HomeViewModel model, int position);

    /**
     * Resets the views and the model to making them ready to be reused by
     * the recyclerview.
     */
    public abstract void reset();

    /**
     * Called when the view is detached from the window.
     */
    public void detached() {
    }
}
