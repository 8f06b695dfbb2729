package com.pelbemex.android.network;

import com.pelbemex.android.comment.model.CommentArticle;
import com.pelbemex.android.navigation.home.adapter.viewholders.papers.model.Papers;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The API at the configured "BaseUrl".
 */
public interface ApiService {

    /**
     * The edition's front pages shown on the home papers row.
     */
    @GET("papers/{edition}/demo")
    Call<Papers> papersDemo(@Path("edition") String edition);

    /**
     * The edition's most commented articles.
     */
    @GET("comments/{edition}/articles")
    Call<List<CommentArticle>> getCommentedArticles(@Path("edition") String edition);
}
