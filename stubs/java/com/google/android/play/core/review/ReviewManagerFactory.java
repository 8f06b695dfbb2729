/*
 * Stand-in for Play Core in-app review 1.x (not served here): with no Play Store to ask, a review
 * flow is always granted and launching it completes at once without showing anything (the real
 * flow gives no sign either of whether a dialog was shown or a review left).
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    @NonNull
    public static ReviewManager create(@NonNull Context context) {
        return new ReviewManager() {
            @NonNull
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new SucceededTask<>(new ReviewInfo());
            }

            @NonNull
            @Override
            public Task<Void> launchReviewFlow(@NonNull Activity activity, @NonNull ReviewInfo reviewInfo) {
                return new SucceededTask<>(null);
            }
        };
    }

    private static final class SucceededTask<T> extends Task<T> {
        private final T result;

        SucceededTask(T result) {
            this.result = result;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public T getResult() {
            return result;
        }

        @NonNull
        @Override
        public Task<T> addOnSuccessListener(@NonNull OnSuccessListener<? super T> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
            return this;
        }

        @NonNull
        @Override
        public Task<T> addOnCompleteListener(@NonNull OnCompleteListener<T> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
            return this;
        }
    }
}
