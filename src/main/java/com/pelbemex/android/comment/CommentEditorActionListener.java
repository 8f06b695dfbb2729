/*
 * Passes every editor action from the comment box to the activity's submitFromKeyboard and always
 * returns true, so the action counts as handled whatever the activity does.
 */
package com.pelbemex.android.comment;

import android.view.KeyEvent;
import android.widget.TextView;

public final class CommentEditorActionListener implements TextView.OnEditorActionListener {
    public final CommentActivity activity;

    public CommentEditorActionListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        activity.submitFromKeyboard(view, actionId, event);
        return true;
    }
}
