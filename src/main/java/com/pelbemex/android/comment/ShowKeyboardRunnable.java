/*
 * Shows the soft keyboard for the activity's comment input when run. It finds the activity through
 * the listener's row holder, so posting it with a delay postpones the request.
 */
package com.pelbemex.android.comment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
    public final CommentMoreListener moreListener;

    public final void run() {
        // Requires the holder's view to belong to a CommentActivity. It reads the activity's
        // package-visible binding to reach the input.
        CommentActivity commentActivity = (CommentActivity) moreListener.holder.itemView.getContext();
        ((InputMethodManager) commentActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(commentActivity.binding.comment, 0);
    }

    public ShowKeyboardRunnable(final CommentMoreListener moreListener) {
        super();
        this.moreListener = moreListener;
    }
}
