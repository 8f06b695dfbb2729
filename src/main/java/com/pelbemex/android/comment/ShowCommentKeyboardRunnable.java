/*
 * Asks the input method manager to show the soft keyboard for the activity's comment box. It does
 * nothing else, so the box should already have focus when this runs.
 */
package com.pelbemex.android.comment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class ShowCommentKeyboardRunnable implements Runnable {
    public final CommentActivity.CommentItemViewHolder holder;

    @Override
    public final void run() {
        ((InputMethodManager) holder.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(holder.activity.binding.comment, 0);
    }

    public ShowCommentKeyboardRunnable(CommentActivity.CommentItemViewHolder holder) {
        this.holder = holder;
    }
}
