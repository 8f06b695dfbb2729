/*
 * Posted by the activity's text watcher with a 500 ms delay, it runs a predictive search for the
 * term captured at that edit.
 */
package com.pelbemex.android.search;

public final class PredictiveSearchRunnable implements Runnable {
    public final SearchActivity activity;
    public final String term;

    public PredictiveSearchRunnable(SearchActivity activity, String term) {
        this.activity = activity;
        this.term = term;
    }

    @Override
    public final void run() {
        activity.performSearch(term, true);
    }
}
