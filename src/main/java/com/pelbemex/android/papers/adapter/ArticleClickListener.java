/*
 * Handles a tap on a paper row by passing that paper's article action to ActivityCannon with the
 * adapter's context. The context is cast to Activity, so the adapter must be created with an
 * Activity.
 */
package com.pelbemex.android.papers.adapter;

import android.app.Activity;
import android.view.View;

import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.model.frontpages.Paper;

public final class ArticleClickListener implements View.OnClickListener {
    public final FrontPagesFragmentAdapter.ItemViewHolder itemHolder;
    public final Paper paper;

    @Override
    public final void onClick(View view) {
        ActivityCannon.INSTANCE.fire(paper.getArticleAction(), (Activity) itemHolder.getAdapterContext());
    }

    public ArticleClickListener(FrontPagesFragmentAdapter.ItemViewHolder itemHolder, Paper paper) {
        this.itemHolder = itemHolder;
        this.paper = paper;
    }

}
