/*
 * Click handler for the unlike button that records the unlike through InteractionsManager and then
 * redraws both the like and unlike icons of the owning view.
 */
package com.pelbemex.android.customviews;

import android.view.View;

import com.pelbemex.android.interactions.InteractionsManager;
import com.pelbemex.android.model.article.Article;

public final class UnlikeClickListener implements View.OnClickListener {
    public final ViewInteractions interactions;
    public final Article article;

    public UnlikeClickListener(ViewInteractions viewInteractions, Article article) {
        this.interactions = viewInteractions;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        // The icons are read back from InteractionsManager, so this call has to come first or they
        // would show the old state.
        InteractionsManager.getInstance().unlike(article);
        interactions.toggleLike(article);
        interactions.toggleUnLike(article);
    }
}
