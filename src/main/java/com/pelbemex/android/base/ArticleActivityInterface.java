/*
 * Callbacks a host activity supplies so item menus can save, comment on or share an article.
 */
package com.pelbemex.android.base;

import com.pelbemex.android.model.article.Article;

public interface ArticleActivityInterface {
    void saveItem(Article article);

    void commentItem(Article article);

    void shareItem(Article article);
}
