/*
 * Swipe and drag callback for RecyclerView lists that forwards moves and swipes to an adapter
 * through ItemTouchHelperInterface. Flags passed at construction decide whether long-press drag
 * and swipe are enabled at all. Movement flags allow drag in all four directions and swipe only
 * toward the start edge. View holders that implement DraggableInterface are told when they are
 * picked up and when they are released.
 */
package com.pelbemex.android.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.premium.R;

public class KoritaItemTouchHelper extends ItemTouchHelper.SimpleCallback {
    private Drawable xMark;
    private boolean drag;
    private boolean swipe;
    private ItemTouchHelperInterface adapterInterface;

    public KoritaItemTouchHelper(Context context, ItemTouchHelperInterface itemTouchHelperInterface, boolean enableDrag, boolean enableSwipe) {
        // The directions given here are replaced by getMovementFlags, which ItemTouchHelper calls
        // for each view holder.
        super(0, ItemTouchHelper.LEFT);
        xMark = ContextCompat.getDrawable(context, R.drawable.icn_delete_sweep_grey);
        xMark.setColorFilter(ContextCompat.getColor(context, R.color.listBackground), PorterDuff.Mode.SRC_ATOP);
        adapterInterface = itemTouchHelperInterface;
        drag = enableDrag;
        swipe = enableSwipe;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Lets the holder undo the look it applied in onSelectedChanged once the drag or swipe
        // ends.
        if (viewHolder instanceof DraggableInterface) {
            ((DraggableInterface) viewHolder).clearView();
        }
    }

    /**
     * These flags apply only when isLongPressDragEnabled and isItemViewSwipeEnabled return true
     * for the matching gesture.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
        int swipeFlags = ItemTouchHelper.START;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipe;
    }


    @Override
    public boolean isLongPressDragEnabled() {
        return drag;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Skips drawing for a holder that is no longer bound to an adapter position, for example
        // during removal.
        int adapterPosition = viewHolder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move took place. The adapter must reorder its
        // data and notify the move for the list to stay in step.
        adapterInterface.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

        if (viewHolder instanceof DraggableInterface) {
            ((DraggableInterface) viewHolder).onSelectedChanged();
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter must remove the swiped item or rebind it, or the row stays swiped off
        // screen.
        int position = viewHolder.getAdapterPosition();

        adapterInterface.onSwiped(position);
    }

    /**
     * Implemented by the adapter that owns the list data, using adapter positions.
     */
    public interface ItemTouchHelperInterface {
        void onItemMove(int fromPosition, int toPosition);

        void onSwiped(int position);
    }

    /**
     * Optional hooks for view holders that change their look while selected.
     */
    public interface DraggableInterface {
        void onSelectedChanged();

        void clearView();
    }
}
