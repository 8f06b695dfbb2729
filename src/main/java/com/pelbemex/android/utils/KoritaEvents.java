package com.pelbemex.android.utils;

import com.pelbemex.android.model.article.Article;

/**
 * The events posted on the default EventBus; subscribers match them by type.
 */
public class KoritaEvents {

    /** The signed-in user changed: signed in, anonymous or signed out. */
    public static class UserAuth {
    }

    /** Asks the current activity to start the Google sign-in. */
    public static class KoritaSignIn {
    }

    /** Asks the current activity to sign the user out. */
    public static class KoritaSignOut {
    }

    /** Asks for the location permission. */
    public static class LocationEvent {
    }

    /** The location permission was granted. */
    public static class LocationGrantedEvent {
    }

    /** The home tab, tapped again, scrolls to its top. */
    public static class ScrollToTop {
    }

    /** The saved home changed. */
    public static class HomeUpdated {
    }

    public static class ArticleEvent {
        private final Article item;

        ArticleEvent(Article item) {
            this.item = item;
        }

        public Article getItem() {
            return item;
        }
    }

    /** Opens the comments of an article. */
    public static class CommentEvent extends ArticleEvent {
        public CommentEvent(Article item) {
            super(item);
        }
    }

    /** Opens an article's "more" sheet. */
    public static class ArticleMoreEvent extends ArticleEvent {
        public ArticleMoreEvent(Article item) {
            super(item);
        }
    }

    /** Opens an article's info sheet. */
    public static class ArticleInfoEvent extends ArticleEvent {
        public ArticleInfoEvent(Article item) {
            super(item);
        }
    }
}
