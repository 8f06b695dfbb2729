/*
 * Stand-in for Play Core in-app review 1.x (not served here): the token that allows one review
 * flow to be launched.
 */
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
