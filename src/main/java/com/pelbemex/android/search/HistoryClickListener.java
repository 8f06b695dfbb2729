/*
 * Puts a saved history term back into the search field when its row is tapped. Setting the text
 * fires the activity's text watcher, which schedules a predictive search.
 */
package com.pelbemex.android.search;

import android.view.View;
import android.widget.TextView;

public final class HistoryClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final String term;

    public HistoryClickListener(SearchActivity activity, String term) {
        this.activity = activity;
        this.term = term;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.editText.setText(term, TextView.BufferType.EDITABLE);
    }
}
