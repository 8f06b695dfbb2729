/*
 * Carries the row holder, comment key and comment for one opened bottom sheet, as that sheet's
 * target. ShowKeyboardRunnable reaches the activity through the holder kept here.
 */
package com.pelbemex.android.comment;

import com.pelbemex.android.comment.model.Comment;

class CommentMoreListener implements CommentMoreInterface {
    final String commentId;
    final Comment comment;
    final CommentActivity.CommentItemViewHolder holder;

    CommentMoreListener(CommentActivity.CommentItemViewHolder holder, String commentId, Comment comment) {
        this.holder = holder;
        this.commentId = commentId;
        this.comment = comment;
    }
}
