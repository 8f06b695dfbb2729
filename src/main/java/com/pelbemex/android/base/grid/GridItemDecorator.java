/*
 * Pads each grid cell by adapter position parity: even positions get margin_medium on the left and
 * margin_smal on the right, odd ones the mirror, and top and bottom both use margin_medium.
 */
package com.pelbemex.android.base.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.premium.R;

public class GridItemDecorator extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Example: position 4 is even, so it gets the wide left margin; position 5 gets the wide
        // right one. A view with no position reports -1, and -1 % 2 is -1 in Java, so it takes the
        // odd branch.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = parent.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium);
            outRect.right = parent.getContext().getResources().getDimensionPixelSize(R.dimen.margin_smal);
        } else {
            outRect.left = parent.getContext().getResources().getDimensionPixelSize(R.dimen.margin_smal);
            outRect.right = parent.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium);
        }
        outRect.top = parent.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium);
        outRect.bottom = parent.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium);
    }
}
