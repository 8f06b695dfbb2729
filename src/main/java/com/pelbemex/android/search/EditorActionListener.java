/*
 * Forwards each keyboard editor action on the search field to the search activity, which runs a
 * full, non-predictive search on the typed text.
 */
package com.pelbemex.android.search;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public EditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        activity.onEditorSearchAction(view, actionId, event);
        // Returning false leaves the action unconsumed, so the text view still applies its default
        // handling.
        return false;
    }
}
