/*
 * Singleton Function that maps a CommentedArticle to its articleId, so InteractionsManager can
 * turn stored rows into a set of ids with stream().map.
 */
package com.pelbemex.android.interactions;

import com.pelbemex.android.room.CommentedArticle;

import java.util.function.Function;

public final class CommentedIdExtractor implements Function<CommentedArticle, String> {

    public static final CommentedIdExtractor INSTANCE = new CommentedIdExtractor();

    private CommentedIdExtractor() {
    }

    @Override
    public String apply(CommentedArticle commentedArticle) {
        return commentedArticle.articleId;
    }

}
