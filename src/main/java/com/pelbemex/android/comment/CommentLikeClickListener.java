/*
 * Handles a tap on a comment's like control through FDBManager calls on the holder's article. A
 * neutral or unliked comment becomes liked, and a liked comment goes back to neutral.
 */
package com.pelbemex.android.comment;

import android.view.View;

import com.pelbemex.android.firebasedatabase.FDBManager;

public final class CommentLikeClickListener implements View.OnClickListener {
    public final CommentActivity.CommentItemViewHolder holder;
    public final boolean wasUnliked;
    public final String commentId;
    public final boolean wasLiked;

    @Override
    public final void onClick(View view) {
        // A like replaces an unlike, so an existing unlike is removed first.
        if (wasUnliked) {
            FDBManager.getInstance().removeUnlikeComment(holder.activity.article, commentId);
        }
        if (wasLiked) {
            FDBManager.getInstance().removeLikeComment(holder.activity.article, commentId);
        }
        // wasLiked is the state when this listener was built: true ends with the like removed, and
        // false ends with likeComment adding one.
        if (wasLiked) {
            FDBManager.getInstance().removeLikeComment(holder.activity.article, commentId);
        } else {
            FDBManager.getInstance().likeComment(holder.activity.article, commentId);
        }
    }

    public CommentLikeClickListener(CommentActivity.CommentItemViewHolder holder, boolean wasUnliked, String commentId, boolean wasLiked) {
        this.holder = holder;
        this.wasUnliked = wasUnliked;
        this.commentId = commentId;
        this.wasLiked = wasLiked;
    }
}
