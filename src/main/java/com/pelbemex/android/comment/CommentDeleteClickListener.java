package com.pelbemex.android.comment;

import android.view.View;

import com.pelbemex.android.firebasedatabase.FDBManager;
import com.pelbemex.android.interactions.InteractionsManager;

public final class CommentDeleteClickListener implements View.OnClickListener {
    public final CommentMoreBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        // The sheet's target must be the CommentMoreListener that opened it. Any other type makes
        // this cast throw.
        CommentMoreListener target = (CommentMoreListener) sheet.target;
        FDBManager.getInstance().removeComment(target.holder.activity.article, target.commentId);
        // Logs an "uncomment" interaction for the same article alongside the removal.
        InteractionsManager.getInstance().updateInteraction(target.holder.activity.article, "uncomment");
        sheet.dismiss();
    }

    public CommentDeleteClickListener(CommentMoreBottomSheet sheet) {
        this.sheet = sheet;
    }
}
