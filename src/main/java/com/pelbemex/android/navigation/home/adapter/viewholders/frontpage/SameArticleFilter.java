/*
 * Predicate that matches articles whose id equals the stored article's id, ignoring case;
 * TrailingItemFilter uses it to check a trailing article against the shown items.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.frontpage;

import com.pelbemex.android.model.article.Article;

import java.util.function.Predicate;

public final class SameArticleFilter implements Predicate<Article> {
    public final Article article;

    @Override
    public final boolean test(Article article) {
        return this.article.getArticleId().equalsIgnoreCase(article.getArticleId());
    }

    public SameArticleFilter(Article article) {
        super();
        this.article = article;
    }
}
