/*
 * Singleton Function that maps an UnLikedArticle to its articleId, used by InteractionsManager to
 * build its set of disliked ids.
 */
package com.pelbemex.android.interactions;

import com.pelbemex.android.room.UnLikedArticle;

import java.util.function.Function;

public final class UnLikedIdExtractor implements Function<UnLikedArticle, String> {

    public static final UnLikedIdExtractor INSTANCE = new UnLikedIdExtractor();

    private UnLikedIdExtractor() {
    }

    @Override
    public String apply(UnLikedArticle unLikedArticle) {
        return unLikedArticle.articleId;
    }

}
