/*
 * Routes a tap on a search result to ActivityCannon, handing it the article's action string
 * together with the search activity; both are captured when the listener is built for a row.
 */
package com.pelbemex.android.search;

import android.view.View;

import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.model.article.Article;

public final class ArticleClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final Article article;

    public ArticleClickListener(SearchActivity activity, Article article) {
        this.activity = activity;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        ActivityCannon.INSTANCE.fire(article.getArticleAction(), activity);
    }
}
