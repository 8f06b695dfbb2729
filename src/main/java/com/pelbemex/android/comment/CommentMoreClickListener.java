/*
 * Opens the edit/delete bottom sheet for one comment row. The row holder, comment key and parsed
 * comment reach the sheet through a CommentMoreListener placed in its target field.
 */
package com.pelbemex.android.comment;

import android.os.Bundle;
import android.view.View;

import com.pelbemex.android.comment.model.Comment;

public final class CommentMoreClickListener implements View.OnClickListener {
    public final String commentId;
    public final Comment comment;
    public final CommentActivity.CommentItemViewHolder holder;

    public final void onClick(View view) {
        CommentMoreBottomSheet sheet = new CommentMoreBottomSheet();
        // The bundle is empty, so all state reaches the sheet through the target field.
        sheet.setArguments(new Bundle());
        sheet.target = new CommentMoreListener(holder, commentId, comment);

        // The cast holds because rows are inflated from the RecyclerView's context, which is this
        // activity. The sheet is shown under the tag "bottom_sheet_more_comment".
        CommentActivity activity = (CommentActivity) holder.itemView.getContext();
        sheet.show(activity.getSupportFragmentManager(), "bottom_sheet_more_comment");
    }

    public CommentMoreClickListener(final CommentActivity.CommentItemViewHolder holder, final String commentId, final Comment comment) {
        super();
        this.holder = holder;
        this.commentId = commentId;
        this.comment = comment;
    }
}
