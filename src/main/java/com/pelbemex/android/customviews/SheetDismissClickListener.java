/*
 * Click handler that dismisses the ArticleInfoBottomSheet it was built with; that sheet attaches
 * it to its OK button.
 */
package com.pelbemex.android.customviews;

import android.view.View;

public final class SheetDismissClickListener implements View.OnClickListener {
    public final ArticleInfoBottomSheet sheet;

    public SheetDismissClickListener(ArticleInfoBottomSheet articleInfoBottomSheet) {
        this.sheet = articleInfoBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        this.sheet.dismiss();
    }
}
