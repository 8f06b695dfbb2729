/*
 * Handles a click on a secondary front page item. It fires the article's action through the cannon
 * interface of the adapter that owns the holder, then records the read and its source with
 * FBClient.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.frontpage;

import android.view.View;

import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.tracking.FBClient;

public final class SecondaryItemClickListener implements View.OnClickListener{
    /**
     * Kept so the owning adapter, and so its cannon interface, is looked up at click time.
     */
    public final FrontPageSecondaryAdapter.ViewHolder holder;
    public final Article article;

    @Override
    public void onClick(View v) {
        this.holder.getOwnerAdapter().cannonInterface.fire(article.getArticleAction());
        FBClient.getInstance().articleRead(article.getArticleId(), article.getTitle());
        FBClient.getInstance().trackSourceEvent(article.getSource());
    }

    public SecondaryItemClickListener(FrontPageSecondaryAdapter.ViewHolder holder, Article article) {
        super();
        this.holder = holder;
        this.article = article;
    }
}
