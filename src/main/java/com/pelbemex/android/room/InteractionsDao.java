/*
 * A Room DAO for the three interaction tables, each keyed by articleId. The selects return
 * LiveData that Room re-queries when the table changes. Inserts replace any row with the same id,
 * so liking the same article twice leaves one row, and a delete for an id that is not stored
 * removes nothing.
 */
package com.pelbemex.android.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface InteractionsDao {

    @Query("SELECT * FROM liked_articles")
    LiveData<List<LikedArticle>> getLikes();

    @Query("SELECT * FROM unliked_articles")
    LiveData<List<UnLikedArticle>> getUnLikes();

    @Query("SELECT * FROM commented_articles")
    LiveData<List<CommentedArticle>> getComments();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LikedArticle article);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UnLikedArticle article);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CommentedArticle article);

    @Query("DELETE FROM liked_articles WHERE articleId = :articleId")
    void deleteLike(String articleId);

    @Query("DELETE FROM unliked_articles WHERE articleId = :articleId")
    void deleteUnlike(String articleId);

    @Query("DELETE FROM commented_articles WHERE articleId = :articleId")
    void deleteComment(String articleId);
}
