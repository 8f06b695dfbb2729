/*
 * A Retrofit interface for the content endpoints, each under an environment path segment such as
 * "prod". The paged calls (videos, papers, articles, search) take a lastItemId query, and Retrofit
 * leaves out a query whose value is null, so null asks for the first page. weather and forecast
 * share one path and differ only in whether one WeatherItem or a list is parsed from the response.
 */
package com.pelbemex.android.network;

import com.pelbemex.android.model.ContactMessage;
import com.pelbemex.android.model.ContactResponse;
import com.pelbemex.android.model.SearchResponse;
import com.pelbemex.android.model.Secret;
import com.pelbemex.android.model.article.Articles;
import com.pelbemex.android.model.frontpages.PapersTab;
import com.pelbemex.android.model.weather.WeatherItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The dynamic content API. A null lastItemId asks for the first page.
 */
public interface LambdaService {

    @GET("{env}/secret")
    Call<Secret> secret(@Path("env") String env);

    /**
     * The ContactMessage is sent as the request body, with its fields under the keys given by its
     * Gson annotations.
     */
    @POST("{env}/contact")
    Call<ContactResponse> contact(@Path("env") String env, @Body ContactMessage message);

    @GET("{env}/videos")
    Call<Articles> videos(@Path("env") String env, @Query("id") String id, @Query("lastItemId") String lastItemId);

    /**
     * Latitude and longitude are strings, so the caller formats the coordinates. Any of edition,
     * lat, lng or city passed as null is dropped from the URL.
     */
    @GET("{env}/weather")
    Call<WeatherItem> weather(@Path("env") String env, @Query("edition") String edition, @Query("lat") String lat,
                              @Query("lng") String lng, @Query("city") String city, @Query("type") String type);

    /**
     * The coming days' forecast for the place, type "forecast".
     */
    @GET("{env}/weather")
    Call<List<WeatherItem>> forecast(@Path("env") String env, @Query("edition") String edition, @Query("lat") String lat,
                                     @Query("lng") String lng, @Query("city") String city, @Query("type") String type);

    /**
     * type selects the front-page group and lastItemId pages within it, matching
     * PaperHostInterface.getNext(type, lastItemId).
     */
    @GET("{env}/papers")
    Call<PapersTab> papers(@Path("env") String env, @Query("type") String type, @Query("lastItemId") String lastItemId);

    @GET("{env}/articles")
    Call<Articles> articles(@Path("env") String env, @Query("edition") String edition, @Query("source") String source,
                            @Query("category") String category, @Query("lastItemId") String lastItemId);

    @GET("{env}/search")
    Call<SearchResponse> search(@Path("env") String env, @Query("edition") String edition, @Query("term") String term,
                                @Query("lastItemId") String lastItemId);
}
