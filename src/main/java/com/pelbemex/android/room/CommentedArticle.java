package com.pelbemex.android.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.pelbemex.android.model.article.Article;

/**
 * An article the user has commented on, kept by its id.
 */
@Entity(tableName = "commented_articles")
public class CommentedArticle {

    @PrimaryKey
    @NonNull
    public String articleId = "";

    public CommentedArticle() {
    }

    @Ignore
    public CommentedArticle(Article article) {
        this.articleId = article.getArticleId();
    }
}
