/*
 * Sets the vertical spacing of each row in the home list. Every row gets the same top margin,
 * first_home_item_margin_top, and the bottom margin is chosen by the row's position and, for the
 * first row, by its view type.
 */
package com.pelbemex.android.navigation.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.premium.R;

public class HomeItemDecorator extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view with no adapter position, such as one being removed, keeps the zero offsets set
        // by super.
        if(parent.getChildAdapterPosition(view) < 0){
            return;
        }
        if(parent.getChildAdapterPosition(view) == 0){
            // The first row gets no bottom margin when item 0 has view type 8, and
            // home_item_margin_bottom otherwise.
            if(parent.getAdapter().getItemViewType(0) == 8){
                outRect.top = KoritaApplication.getContext().getResources().getDimensionPixelSize(R.dimen.first_home_item_margin_top);
                outRect.bottom = 0;
            } else {
                outRect.top = KoritaApplication.getContext().getResources().getDimensionPixelSize(R.dimen.first_home_item_margin_top);
                outRect.bottom = KoritaApplication.getContext().getResources().getDimensionPixelSize(R.dimen.home_item_margin_bottom);
            }
        } else if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1){
            outRect.top = KoritaApplication.getContext().getResources().getDimensionPixelSize(R.dimen.first_home_item_margin_top);
            outRect.bottom = KoritaApplication.getContext().getResources().getDimensionPixelSize(R.dimen.last_home_item_margin_bottom);
        } else {
            // Middle rows get the same margins as a first row whose view type is not 8.
            outRect.top = KoritaApplication.getContext().getResources().getDimensionPixelSize(R.dimen.first_home_item_margin_top);
            outRect.bottom = KoritaApplication.getContext().getResources().getDimensionPixelSize(R.dimen.home_item_margin_bottom);
        }
    }
}
