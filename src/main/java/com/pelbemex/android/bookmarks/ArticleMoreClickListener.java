/*
 * Handles a bookmark row's more button by posting an ArticleMoreEvent with its article on the
 * default EventBus; BookmarksActivity subscribes to it and opens the item bottom sheet.
 */
package com.pelbemex.android.bookmarks;

import android.view.View;

import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.utils.KoritaEvents;

import org.greenrobot.eventbus.EventBus;

public final class ArticleMoreClickListener implements View.OnClickListener {
    public final Article article;

    public ArticleMoreClickListener(Article article) {
        this.article = article;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EventBus.getDefault().post(new KoritaEvents.ArticleMoreEvent(this.article));
    }
}
