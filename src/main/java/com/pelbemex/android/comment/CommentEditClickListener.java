/*
 * Starts editing an existing comment from the more-options sheet. It copies the comment's text
 * into the activity's input box and puts the cursor at its end. It marks the activity as editing
 * that comment id, focuses the box, shows the keyboard shortly after and closes the sheet.
 */
package com.pelbemex.android.comment;

import android.view.View;

public final class CommentEditClickListener implements View.OnClickListener {
    public final CommentMoreBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        CommentMoreListener target = (CommentMoreListener) sheet.target;
        target.holder.activity.binding.comment.setText(target.comment.getComment());
        target.holder.activity.binding.comment.setSelection(target.holder.activity.binding.comment.getText().length());
        CommentActivity commentActivity = target.holder.activity;
        commentActivity.inEditMode = true;
        commentActivity.editID = target.commentId;
        target.holder.activity.binding.comment.requestFocus();
        // The 200 ms delay lets the focus request settle before the keyboard runnable runs.
        target.holder.activity.binding.comment.postDelayed(new ShowKeyboardRunnable(target), 200L);
        sheet.dismiss();
    }

    public CommentEditClickListener(CommentMoreBottomSheet sheet) {
        this.sheet = sheet;
    }
}
