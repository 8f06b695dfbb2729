/*
 * Handles a tap on an ordinary More row. It fires the row's configured action through the
 * fragment's cannon, which reaches the activity only while the fragment is added, then has the
 * adapter rebind that row.
 */
package com.pelbemex.android.navigation.more;

import android.view.View;

import com.pelbemex.android.model.configurations.Configurations;

public final class ItemClickListener implements View.OnClickListener {

    public final MoreFragment.ConfigurationsAdapter.ItemViewHolder viewHolder;
    public final Configurations.Item item;

    public ItemClickListener(MoreFragment.ConfigurationsAdapter.ItemViewHolder viewHolder, Configurations.Item item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    /**
     * The rebind reruns bind, so subtitles read from preferences, such as notifications on or off,
     * show whatever the action may have changed.
     */
    @Override
    public final void onClick(View view) {
        // Call fire with the item's action
        viewHolder.adapter.fragment.cannonInterface.fire(item.getAction());

        // Trigger notifyItemChanged for the current adapter position
        viewHolder.adapter.notifyItemChanged(viewHolder.getAdapterPosition());
    }
}
