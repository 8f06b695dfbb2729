/*
 * Matches any Article whose id equals the held article's id, ignoring case;
 * BookmarksManager.deleteItem uses it to find the stored copy to remove.
 */
package com.pelbemex.android.bookmarks;

import com.pelbemex.android.model.article.Article;

import java.util.function.Predicate;

public final class ArticleIdMatchPredicate implements Predicate {
    public final Article article;

    public ArticleIdMatchPredicate(Article article) {
        this.article = article;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object other) {
        return ((Article) other).getArticleId().equalsIgnoreCase(this.article.getArticleId());
    }
}
