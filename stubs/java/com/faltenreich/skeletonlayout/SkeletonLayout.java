/*
 * Stand-in for the skeleton layout library (com.faltenreich:skeletonlayout, not served here): while
 * the skeleton shows, a plain grey mask is drawn in place of the children.
 */
package com.faltenreich.skeletonlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SkeletonLayout extends FrameLayout {
    private static final int MASK_COLOR = 0xFFE0E0E0;
    private boolean skeleton;

    public SkeletonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showSkeleton() {
        skeleton = true;
        invalidate();
    }

    public void showOriginal() {
        skeleton = false;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (skeleton) {
            canvas.drawColor(MASK_COLOR);
        } else {
            super.dispatchDraw(canvas);
        }
    }
}
