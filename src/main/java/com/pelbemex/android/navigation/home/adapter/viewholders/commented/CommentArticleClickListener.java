/*
 * Handles a tap on a commented article. It wraps the CommentArticle in an Article and posts a
 * CommentEvent carrying it on the default EventBus. It then records an article read and a source
 * event through FBClient.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.commented;

import android.view.View;

import com.pelbemex.android.comment.model.CommentArticle;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.tracking.FBClient;
import com.pelbemex.android.utils.KoritaEvents;

import org.greenrobot.eventbus.EventBus;

public final class CommentArticleClickListener implements View.OnClickListener{
    public final CommentArticle article;

    @Override
    public final void onClick(View v) {

        // A new Article is built on each click, so the event and both tracking calls read the same
        // converted id, title and source.
        Article item = new Article(this.article);

        EventBus.getDefault().post(new KoritaEvents.CommentEvent(item));
        FBClient.getInstance().articleRead(item.getArticleId(), item.getTitle());
        FBClient.getInstance().trackSourceEvent(item.getSource());
    }

    public CommentArticleClickListener(CommentArticle article) {
        super();
        this.article = article;
    }
}
