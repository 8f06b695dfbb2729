/*
 * Appends each visited snapshot as an Article to the list passed in; FDBManager.restoreBookmarks
 * uses it with forEach over the bookmark children.
 */
package com.pelbemex.android.firebasedatabase;

import com.google.firebase.database.DataSnapshot;
import com.google.gson.Gson;
import com.pelbemex.android.model.article.Article;

import java.util.List;
import java.util.function.Consumer;

public final class ArticleCollector implements Consumer<DataSnapshot> {

    public final List<Article> articles;

    public ArticleCollector(List<Article> articles) {
        this.articles = articles;
    }

    @Override
    public final void accept(DataSnapshot snapshot) {
        Gson gson = new Gson();
        // Round-trips the snapshot's value through JSON so Gson can bind it to Article fields.
        articles.add(gson.fromJson(gson.toJson(snapshot.getValue()), Article.class));
    }
}
