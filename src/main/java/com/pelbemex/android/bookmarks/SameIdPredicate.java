/*
 * True for an Article whose id matches the held article's, ignoring case;
 * BookmarksManager.contains uses it to tell whether an article is already bookmarked.
 */
package com.pelbemex.android.bookmarks;

import com.pelbemex.android.model.article.Article;

import java.util.function.Predicate;

public final class SameIdPredicate implements Predicate {
    public final Article article;

    public SameIdPredicate(Article article) {
        this.article = article;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object other) {
        return this.article.getArticleId().equalsIgnoreCase(((Article) other).getArticleId());
    }
}
