/*
 * Item spacing for the video carousel: the first item gets the left margin on its left and the
 * right margin on its right, middle items only the right margin, and the last item the left margin
 * on its right, so both ends of the row are padded alike.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.youtube;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.premium.R;

public class YoutubeCollectionItemDecorator extends RecyclerView.ItemDecoration {

    @Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // The base call zeroes the rect, so sides not set below stay 0.
        super.getItemOffsets(outRect, view, parent, state);

        // A single item is position 0 and takes the first branch, so its right gap is the right
        // margin.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = KoritaApplication.getContext().getResources().getDimensionPixelSize(R.dimen.collection_item_left_margin);
            outRect.right = KoritaApplication.getContext().getResources().getDimensionPixelSize(R.dimen.collection_item_right_margin);
        } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.right = KoritaApplication.getContext().getResources().getDimensionPixelSize(R.dimen.collection_item_left_margin);
		} else {
            outRect.right = KoritaApplication.getContext().getResources().getDimensionPixelSize(R.dimen.collection_item_right_margin);
		}
	}
}
