/*
 * Wraps InteractionsDao for likes, dislikes and comments. Reads return Room LiveData for the
 * caller to observe, while each insert and delete is queued on one static single-thread executor.
 * Because every repository instance shares that executor and it runs one task at a time, writes
 * apply in the order they were submitted and never on the calling thread.
 */
package com.pelbemex.android.room;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the stored interactions as LiveData and writes them off the main thread, in call order.
 */
public class ArticleRepository {

    /**
     * This is static so that repositories created by different screens still feed one queue.
     */
    private static final ExecutorService writer = Executors.newSingleThreadExecutor();

    private final InteractionsDao dao;

    public ArticleRepository(Application application) {
        dao = InteractionsDatabase.getDatabase(application).interactionsDao();
    }

    public LiveData<List<LikedArticle>> getLikes() {
        return dao.getLikes();
    }

    public LiveData<List<UnLikedArticle>> getUnLikes() {
        return dao.getUnLikes();
    }

    public LiveData<List<CommentedArticle>> getComments() {
        return dao.getComments();
    }

    public void insert(LikedArticle article) {
        // The call returns at once. The row is written later, and observers of getLikes see it
        // when Room next emits.
        writer.execute(() -> dao.insert(article));
    }

    public void insert(UnLikedArticle article) {
        writer.execute(() -> dao.insert(article));
    }

    public void insert(CommentedArticle article) {
        writer.execute(() -> dao.insert(article));
    }

    public void deleteLike(String articleId) {
        writer.execute(() -> dao.deleteLike(articleId));
    }

    public void deleteUnlike(String articleId) {
        writer.execute(() -> dao.deleteUnlike(articleId));
    }

    public void deleteComment(String articleId) {
        writer.execute(() -> dao.deleteComment(articleId));
    }
}
