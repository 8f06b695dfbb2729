/*
 * Click handler that posts an ArticleInfoEvent for the bound article on the default EventBus; the
 * click itself shows nothing and only publishes the event.
 */
package com.pelbemex.android.customviews;

import android.view.View;

import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.utils.KoritaEvents;

import org.greenrobot.eventbus.EventBus;

public final class InfoClickListener implements View.OnClickListener {
    public final Article article;

    public InfoClickListener(Article article) {
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new KoritaEvents.ArticleInfoEvent(this.article));
    }
}
