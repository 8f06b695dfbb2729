/*
 * Forwards a bottom navigation selection to the activity's selectTab and returns true, which tells
 * the navigation view to show that item as selected.
 */
package com.pelbemex.android.navigation;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final NavigationActivity activity;

    public BottomNavListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        activity.selectTab(menuItem);
        return true;
    }
}
