/*
 * Opens the sign-in alert when the account row is tapped while signed out. The returned dialog is
 * stored on the fragment so its UserAuth handler can dismiss it after authentication.
 */
package com.pelbemex.android.navigation.more;

import android.view.View;

import com.pelbemex.android.customviews.SignInAlert;

public final class SignInClickListener implements View.OnClickListener {

    public final MoreFragment.ConfigurationsAdapter.ItemViewHolder viewHolder;

    public SignInClickListener(MoreFragment.ConfigurationsAdapter.ItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Access the outer MoreFragment reference through the adapter
        MoreFragment moreFragment = viewHolder.adapter.fragment;
        // Show the SignInAlert dialog
        moreFragment.dialog = SignInAlert.show(moreFragment.getContext());
    }
}
