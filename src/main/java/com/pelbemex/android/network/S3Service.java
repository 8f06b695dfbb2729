/*
 * Retrofit GET endpoints on the static-content host; each returns a Call whose JSON body Gson
 * converts into the declared type. The URL templates are filled from the @Path arguments, and
 * Retrofit URL-encodes those values, so a "/" inside an edition or id is escaped instead of adding
 * a path segment. The shown callers pass env "prod" and an upper-cased edition.
 */
package com.pelbemex.android.network;

import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.model.article.Articles;
import com.pelbemex.android.model.configs.ConfigsModel;
import com.pelbemex.android.model.edithome.SourceImages;
import com.pelbemex.android.model.frontpages.PapersTab;
import com.pelbemex.android.navigation.home.adapter.viewholders.frontpage.model.FrontPageResponse;
import com.pelbemex.android.navigation.home.model.CollectionViewModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface S3Service {

    @GET("support_data/{env}/{edition}/9/home_screen.json")
    Call<List<HomeViewModel>> home(@Path("env") String env, @Path("edition") String edition);

    /**
     * One video collection, looked up by id within an env and edition.
     */
    @GET("videos/news/{env}/{edition}/{id}.json")
    Call<CollectionViewModel> videos(@Path("env") String env, @Path("edition") String edition, @Path("id") String id);

    @GET("support_data/{env}/{edition}/9/videos.json")
    Call<List<HomeViewModel>> videoList(@Path("env") String env, @Path("edition") String edition);

    @GET("support_data/{env}/{edition}/9/news_list.json")
    Call<List<HomeViewModel>> newsList(@Path("env") String env, @Path("edition") String edition);

    @GET("mostread/news/{env}/{edition}/mostread.json")
    Call<List<Article>> mostRead(@Path("env") String env, @Path("edition") String edition);

    /**
     * Category and source select a single collection file; frontpage below uses the same
     * addressing.
     */
    @GET("collection/news/{env}/{edition}/{category}/{source}.json")
    Call<Articles> collection(@Path("env") String env, @Path("edition") String edition, @Path("category") String category, @Path("source") String source);

    @GET("frontpage/news/{env}/{edition}/{category}/{source}.json")
    Call<FrontPageResponse> frontpage(@Path("env") String env, @Path("edition") String edition, @Path("category") String category, @Path("source") String source);

    @GET("papers/news/{env}/{edition}/papers.json")
    Call<List<PapersTab>> papers(@Path("env") String env, @Path("edition") String edition);

    /**
     * images and colors take only an edition, so the same file serves every env.
     */
    @GET("images/news/{edition}/images.json")
    Call<List<SourceImages.SourceImage>> images(@Path("edition") String edition);

    /**
     * Note the argument order, edition then env, which is the reverse of the other env-based
     * endpoints.
     */
    @GET("configs/news/android/{edition}/13/{env}/configs.json")
    Call<ConfigsModel> configs(@Path("edition") String edition, @Path("env") String env);

    /**
     * Retrofit binds by the annotation name, so selectedEdition still fills {edition}.
     */
    @GET("colors/news/{edition}/colors.json")
    Call<Map<String, String>> colors(@Path("edition") String selectedEdition);

}
