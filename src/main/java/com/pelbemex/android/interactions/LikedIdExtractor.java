/*
 * Singleton Function that maps a LikedArticle to its articleId, used by InteractionsManager to
 * build its set of liked ids.
 */
package com.pelbemex.android.interactions;

import com.pelbemex.android.room.LikedArticle;

import java.util.function.Function;

public final class LikedIdExtractor implements Function<LikedArticle, String> {

    public static final LikedIdExtractor INSTANCE = new LikedIdExtractor();

    private LikedIdExtractor() {
    }

    @Override
    public String apply(LikedArticle likedArticle) {
        return likedArticle.articleId;
    }

}
