package com.pelbemex.android.comment;

import android.view.View;

import com.pelbemex.android.firebasedatabase.FDBManager;
import com.pelbemex.android.interactions.InteractionsManager;

public final class CommentDeleteClickListener implements View.OnClickListener {
    public final CommentMoreBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        CommentMoreBottomSheet sheet = this.sheet;
        // The sheet's activity must be the CommentMoreListener that opened it. Any other type makes
        // this cast throw.
        CommentMoreListener activity = (CommentMoreListener) sheet.activity;
        FDBManager.getInstance().removeComment(activity.holder.activity.article, activity.commentId);
        // Logs an "uncomment" interaction for the same article alongside the removal.
        InteractionsManager.getInstance().updateInteraction(activity.holder.activity.article, "uncomment");
        sheet.dismiss();
    }

    public CommentDeleteClickListener(CommentMoreBottomSheet sheet) {
        this.sheet = sheet;
    }
}
