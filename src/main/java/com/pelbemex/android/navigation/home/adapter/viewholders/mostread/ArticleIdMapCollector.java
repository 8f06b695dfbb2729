package com.pelbemex.android.navigation.home.adapter.viewholders.mostread;

import com.pelbemex.android.model.article.Article;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Accumulator for collecting into a HashMap keyed by article id. A repeated id replaces the
 * earlier article, so the last one wins.
 */
public final class ArticleIdMapCollector implements BiConsumer {
    public static final ArticleIdMapCollector INSTANCE = new ArticleIdMapCollector();

    @Override
    public final void accept(Object target, Object element) {
        Map map = (Map) target;
        Article article = (Article) element;
        int defaultIndex = MostReadViewHolder.DEFAULT_INDEX;
        map.put(article.getArticleId(), article);
    }

    private ArticleIdMapCollector() {
    }
}
