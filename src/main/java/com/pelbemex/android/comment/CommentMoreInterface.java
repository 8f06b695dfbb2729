/*
 * Marker type for the bottom sheet's target. It declares no methods.
 */
package com.pelbemex.android.comment;

public interface CommentMoreInterface {
}
