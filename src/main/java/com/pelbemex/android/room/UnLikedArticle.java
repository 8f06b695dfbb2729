/*
 * A Room row for one disliked article, keyed by articleId. Room uses the no-argument constructor,
 * while the @Ignore constructor builds a row from an Article's id.
 */
package com.pelbemex.android.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.pelbemex.android.model.article.Article;

/**
 * An article the user has disliked, kept by its id.
 */
@Entity(tableName = "unliked_articles")
public class UnLikedArticle {

    @PrimaryKey
    @NonNull
    public String articleId = "";

    public UnLikedArticle() {
    }

    @Ignore
    public UnLikedArticle(Article article) {
        this.articleId = article.getArticleId();
    }
}
