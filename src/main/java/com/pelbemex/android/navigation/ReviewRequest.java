package com.pelbemex.android.navigation;

/**
 * Holds the activity and review manager as immutable fields and has no behaviour of its own.
 */
public final class ReviewRequest {
    public final NavigationActivity activity;
    public final com.google.android.play.core.review.c reviewManager;

    public ReviewRequest(NavigationActivity activity, com.google.android.play.core.review.c reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }
}
