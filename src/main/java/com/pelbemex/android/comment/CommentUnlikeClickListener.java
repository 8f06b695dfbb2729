/*
 * Mirrors the like listener for the unlike control. A neutral or liked comment becomes unliked,
 * and an unliked comment goes back to neutral, through FDBManager calls on the holder's article.
 */
package com.pelbemex.android.comment;

import android.view.View;

import com.pelbemex.android.firebasedatabase.FDBManager;

public final class CommentUnlikeClickListener implements View.OnClickListener {
    public final CommentActivity.CommentItemViewHolder holder;
    public final boolean wasLiked;
    public final String commentId;
    public final boolean wasUnliked;

    @Override
    public final void onClick(View view) {
        // An unlike replaces a like, so an existing like is removed first.
        if (wasLiked) {
            FDBManager.getInstance().removeLikeComment(holder.activity.article, commentId);
        }
        // wasUnliked is the state when this listener was built: true removes the unlike, and false
        // adds one.
        if (wasUnliked) {
            FDBManager.getInstance().removeUnlikeComment(holder.activity.article, commentId);
        } else {
            FDBManager.getInstance().unlikeComment(holder.activity.article, commentId);
        }
    }

    public CommentUnlikeClickListener(CommentActivity.CommentItemViewHolder holder, boolean wasLiked, String commentId, boolean wasUnliked) {
        this.holder = holder;
        this.wasLiked = wasLiked;
        this.commentId = commentId;
        this.wasUnliked = wasUnliked;
    }
}
