package com.pelbemex.android.navigation.home.adapter.viewholders.frontpage;

import com.pelbemex.android.model.article.Article;

import java.util.List;
import java.util.function.Predicate;

/** Keeps trailing articles that are neither among the given items nor the main item. */
public final class TrailingItemFilter implements Predicate<Article> {
    public final List items;
    public final Article mainItem;


    @Override
    public final boolean test(Article article) {
        // Ids match ignoring case. The tested article and mainItem must be non-null with non-null
        // ids, and items may hold only Article.
        return items.stream().noneMatch(new SameArticleFilter(article)) && !article.getArticleId().equalsIgnoreCase(mainItem.getArticleId());
    }

    public TrailingItemFilter(List items, Article mainItem) {
        super();
        this.items = items;
        this.mainItem = mainItem;
    }
}
