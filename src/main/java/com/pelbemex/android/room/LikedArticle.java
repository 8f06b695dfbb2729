package com.pelbemex.android.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.pelbemex.android.model.article.Article;

/**
 * An article the user has liked, kept by its id.
 */
@Entity(tableName = "liked_articles")
public class LikedArticle {

    @PrimaryKey
    @NonNull
    public String articleId = "";

    public LikedArticle() {
    }

    @Ignore
    public LikedArticle(Article article) {
        this.articleId = article.getArticleId();
    }
}
