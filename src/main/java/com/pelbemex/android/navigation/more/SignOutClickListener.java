/*
 * Signs the current Firebase user out when the signed-in account row is tapped, then rebinds every
 * row so the account row switches to its signed-out text and sign-in listener.
 */
package com.pelbemex.android.navigation.more;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

public final class SignOutClickListener implements View.OnClickListener {

    public final MoreFragment.ConfigurationsAdapter.ItemViewHolder viewHolder;

    public SignOutClickListener(MoreFragment.ConfigurationsAdapter.ItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        FirebaseAuth.getInstance().signOut();
        viewHolder.adapter.notifyDataSetChanged();
    }
}
