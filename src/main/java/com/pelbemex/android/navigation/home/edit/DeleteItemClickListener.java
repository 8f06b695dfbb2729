/*
 * Removes a row from the edit-home list when its delete button is tapped; only the adapter's own
 * list changes, and nothing reaches the home manager until Save.
 */
package com.pelbemex.android.navigation.home.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DeleteItemClickListener implements View.OnClickListener {

    public final EditHomeActivity.EditHomeAdapter.EditHomeViewHolder viewHolder;

    public DeleteItemClickListener(EditHomeActivity.EditHomeAdapter.EditHomeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // A holder that is no longer tied to a row reports NO_POSITION, and the tap is ignored
        // rather than removing at index -1.
        int adapterPosition = viewHolder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION) {
            viewHolder.adapter.items.remove(adapterPosition);
            viewHolder.adapter.notifyItemRemoved(adapterPosition);
        }
    }
}
