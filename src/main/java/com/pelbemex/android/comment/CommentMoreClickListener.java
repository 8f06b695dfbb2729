package com.pelbemex.android.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.pelbemex.android.comment.model.Comment;

/**
 * Opens the bottom sheet for one comment, giving it a new listener with the row, id and comment.
 */
public final class CommentMoreClickListener implements View.OnClickListener {
    public final String commentId;
    public final Comment comment;
    public final CommentActivity.CommentItemViewHolder holder;

    public final void onClick(View it) {
        CommentActivity.CommentItemViewHolder holderActivity = this.holder;
        String commentId = this.commentId;
        Comment comment = this.comment;
        int modeByValue = CommentMoreBottomSheet.DEFAULT_MODE;
        Bundle bundle = new Bundle();

        CommentMoreBottomSheet sheet = new CommentMoreBottomSheet();
        // The bundle is empty, so all state reaches the sheet through the activity field.
        sheet.setArguments(bundle);
        sheet.activity = new CommentMoreListener(holderActivity, commentId, comment);

        Context activityContext = holderActivity.itemView.getContext();
        // A context that is not the CommentActivity itself, such as a wrapped one, throws
        // ClassCastException here.
        CommentActivity activity = (CommentActivity) activityContext;
        CommentMoreBottomSheet moreActivity = sheet;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // The tag identifies this sheet in the activity's fragment manager.
        moreActivity.show(supportFragmentManager, "bottom_sheet_more_comment");
    }

    public CommentMoreClickListener(final CommentActivity.CommentItemViewHolder holder, final String commentId, final Comment comment) {
        super();
        this.holder = holder;
        this.commentId = commentId;
        this.comment = comment;
    }
}
