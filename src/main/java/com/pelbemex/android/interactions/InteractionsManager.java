/*
 * Keeps the user's likes, dislikes and comments per article as in-memory sets of article ids,
 * seeded once from ArticleRepository and then kept in step with it. init must run before
 * getInstance, and the sets stay null until each repository LiveData first emits. like and unlike
 * each toggle their own state and clear the opposite one, writing every change to the repository
 * and FDBManager and reporting it through updateInteraction. updateInteraction sends a
 * SigV4-signed GET to an API Gateway endpoint without waiting for the result.
 */
package com.pelbemex.android.interactions;

import android.app.Application;

import com.babbel.mobile.android.commons.okhttpawssigner.OkHttpAwsV4Signer;
import com.pelbemex.android.base.CredentialsHandler;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.firebasedatabase.FDBManager;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.room.ArticleRepository;
import com.pelbemex.android.room.CommentedArticle;
import com.pelbemex.android.room.LikedArticle;
import com.pelbemex.android.room.UnLikedArticle;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InteractionsManager {

    /**
     * Set once by init and never cleared; getInstance throws IllegalStateException until then.
     */
    private static InteractionsManager instance = null;

    private final ArticleRepository repository;

    /**
     * Each set holds article ids and stays null until the matching LiveData first emits; the
     * public methods below read them without null checks, so they rely on that first emission
     * having arrived.
     */
    private Set<String> likes;
    private Set<String> unlikes;
    private Set<String> comments;

    private InteractionsManager(final Application application) {
        repository = new ArticleRepository(application);
        // The null check means only the first emission fills the set; after that the set, not the
        // database, is the working copy, updated directly by the methods below.
        repository.getLikes().observeForever(likedArticles -> {
            if (likes == null) {
                likes = likedArticles.stream().map(LikedIdExtractor.INSTANCE).collect(Collectors.toSet());
            }
        });
        repository.getUnLikes().observeForever(unLikedArticles -> {
            if (unlikes == null) {
                unlikes = unLikedArticles.stream().map(UnLikedIdExtractor.INSTANCE).collect(Collectors.toSet());
            }
        });
        repository.getComments().observeForever(commentedArticles -> {
            if (comments == null) {
                comments = commentedArticles.stream().map(CommentedIdExtractor.INSTANCE).collect(Collectors.toSet());
            }
        });
    }

    public static InteractionsManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            throw new IllegalStateException("InteractionsManager is not initialized");
        }
    }

    /**
     * Repeat calls are ignored, so the Application from the first call is the one used.
     */
    public static void init(final Application application) {
        if (instance == null) {
            instance = new InteractionsManager(application);
        }
    }

    public void comment(Article art) {
        // Set.add returns false for an id already present, so commenting twice on the same article
        // inserts only one row.
        if (comments.add(art.getArticleId())) {
           repository.insert(new CommentedArticle(art));
        }
    }

    public boolean isCommented(Article art) {
        return comments.contains(art.getArticleId());
    }

    public boolean isLiked(Article art) {
        return likes.contains(art.getArticleId());
    }

    public boolean isUnLiked(Article art) {
        return unlikes.contains(art.getArticleId());
    }

    public void like(Article art) {
        // Any dislike is cleared first, so after like() the article is never left disliked.
        if (unlikes.contains(art.getArticleId())) {
            unlikes.remove(art.getArticleId());
            repository.deleteUnlike(art.getArticleId());
            FDBManager.getInstance().removeUnLike(art);
            updateInteraction(art, "undislike");
        }

        // Then the like toggles: a disliked, unliked article sends "undislike" then "like", while
        // an already liked one sends only "unlike" and ends with neither state.
        if (likes.contains(art.getArticleId())) {
            likes.remove(art.getArticleId());
            repository.deleteLike(art.getArticleId());
            FDBManager.getInstance().removeLike(art);
            updateInteraction(art, "unlike");
        } else {
            likes.add(art.getArticleId());
            repository.insert(new LikedArticle(art));
            FDBManager.getInstance().like(art);
            updateInteraction(art, "like");
        }
    }

    public void unComment(final Article art) {
        // remove returns false when the id is absent, so no delete reaches the repository in that
        // case.
        if (comments.remove(art.getArticleId())) {
            repository.deleteComment(art.getArticleId());
        }
    }

    public void unlike(final Article art) {
        // Mirror of like(): any like is cleared first, then the dislike toggles; a liked article
        // sends "unlike" then "dislike", and an already disliked one sends only "undislike".
        if (likes.contains(art.getArticleId())) {
            likes.remove(art.getArticleId());
            repository.deleteLike(art.getArticleId());
            FDBManager.getInstance().removeLike(art);
            updateInteraction(art, "unlike");
        }
        if (unlikes.contains(art.getArticleId())) {
            unlikes.remove(art.getArticleId());
            repository.deleteUnlike(art.getArticleId());
            FDBManager.getInstance().removeUnLike(art);
            updateInteraction(art, "undislike");
        } else {
            unlikes.add(art.getArticleId());
            repository.insert(new UnLikedArticle(art));
            FDBManager.getInstance().unLike(art);
            updateInteraction(art, "dislike");
        }
    }

    /**
     * The response, closed unread, and any failure are ignored. action is like, unlike, dislike or
     * undislike as sent above.
     */
    public void updateInteraction(Article article, String action) {
        // The "interaction.url" system property points the interactions at another host.
        String url = System.getProperty("interaction.url", "https://{PREFIX}.execute-api.eu-west-1.amazonaws.com/{ENV}/interaction?id={ID}&action={ACTION}").replace("{PREFIX}", EditionManager.lambdaPrefix()).replace("{ENV}", "prod").replace("{ID}", article.getArticleId()).replace("{ACTION}", action);

        // SigV4 expects x-amz-date in this basic ISO 8601 form in UTC, hence the fixed US locale
        // and UTC zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // A fresh client is built on each call; nothing is shared between interaction requests.
        OkHttpClient client = new OkHttpClient(new OkHttpClient.Builder());

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.addHeader("x-amz-date", dateFormat.format(new Date()));
        // The Host header names the same host as the default URL template, so the signer can
        // include it in the signed headers.
        builder.addHeader("Host", "{PREFIX}.execute-api.eu-west-1.amazonaws.com".replace("{PREFIX}", EditionManager.lambdaPrefix()));

        Request request = builder.build();
        // Region and service name must match the execute-api host above for the signature to be
        // accepted.
        OkHttpAwsV4Signer signer = new OkHttpAwsV4Signer("eu-west-1", "execute-api");

        // sign returns the request with its signature added; the credentials are read from
        // CredentialsHandler on every call.
        request = signer.sign(request, CredentialsHandler.getAccessKeyId(), CredentialsHandler.getSecretAccessKey());

        Call call = client.newCall(request);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        };

        // enqueue runs the request on OkHttp's dispatcher threads and returns at once, so like and
        // unlike never wait on the network.
        call.enqueue(callback);
    }
}
