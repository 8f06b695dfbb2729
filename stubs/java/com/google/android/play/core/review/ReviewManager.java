/*
 * Stand-in for Play Core in-app review 1.x (not served here): asks for and launches the in-app
 * review flow.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.play.core.tasks.Task;

public interface ReviewManager {
    @NonNull
    Task<ReviewInfo> requestReviewFlow();

    @NonNull
    Task<Void> launchReviewFlow(@NonNull Activity activity, @NonNull ReviewInfo reviewInfo);
}
