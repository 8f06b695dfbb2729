/*
 * Accumulator for stream collect that keys each article by its id in a map. An article whose id is
 * already present replaces the earlier one, so the map holds the last article for each id.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.mostread;

import com.pelbemex.android.model.article.Article;

import java.util.Map;
import java.util.function.BiConsumer;

public final class ArticleIdMapCollector implements BiConsumer<Map<String, Article>, Article> {
    public static final ArticleIdMapCollector INSTANCE = new ArticleIdMapCollector();

    @Override
    public final void accept(Map<String, Article> map, Article article) {
        map.put(article.getArticleId(), article);
    }

    private ArticleIdMapCollector() {
    }
}
