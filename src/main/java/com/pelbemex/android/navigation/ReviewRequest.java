package com.pelbemex.android.navigation;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Once the review flow request completes, launches the flow and marks the app as rated when it
 * finishes.
 */
public final class ReviewRequest implements OnCompleteListener<ReviewInfo> {
    public final NavigationActivity activity;
    public final ReviewManager reviewManager;

    public ReviewRequest(NavigationActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow(activity, task.getResult()).addOnSuccessListener(new RatedSuccessListener(activity));
        }
    }
}
