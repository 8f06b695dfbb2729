/*
 * Closes the search activity when the bound view is tapped; the activity attaches it to its back
 * button.
 */
package com.pelbemex.android.search;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public FinishClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
