/*
 * Lazily creates one RestClient and, on demand, three Retrofit services, each on its own
 * OkHttpClient. All three clients share a single 10 MB disk cache, and all deliver callbacks on
 * the main thread. getPath fetches a locations document and saves the static and dynamic base
 * URLs. s3Service and lambdaService read those URLs only when they are first built, so getPath
 * must finish before either is first used. Otherwise each service is fixed to its built-in default
 * host for the life of the instance. getService instead takes its base URL from the "BaseUrl"
 * config entry.
 */
package com.pelbemex.android.network;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.babbel.mobile.android.commons.okhttpawssigner.OkHttpAwsV4Signer;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pelbemex.android.FirstActivity;
import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.model.Locations;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    private static RestClient restclient;
    private ApiService service;
    private S3Service s3Service;
    private LambdaService lambdaService;
    /**
     * Created by whichever service is built first and reused by the other two, so all three write
     * to one directory under one size limit.
     */
    private Cache cache;

    /**
     * Filled by getPath. While null or empty, the s3Service and lambdaService builders fall back
     * to their defaults.
     */
    private String s3ServicePath;
    private String lambdaServicePath;

    public void getPath(FirstActivity.SyncInterface syncInterface) {
        // The "locations.url" system property points the app at another config host.
        String url = System.getProperty("locations.url", "https://config-bucket.example/{ENV}/locations.json")
                .replace("{ENV}", "prod");

        Request request = new Request.Builder()
                .url(url)
                .build();

        // A bare client with no shared cache and no interceptors, so the locations document is
        // always requested from the network.
        OkHttpClient client = new OkHttpClient.Builder().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                syncInterface.synced(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any response with a body is parsed, including one with an error status. An
                    // empty body gives a null result from Gson, and the paths are then left as
                    // they were.
                    Locations locations = response.body() != null ? new Gson().fromJson(response.body().string(), Locations.class) : null;
                    if (locations != null) {
                        s3ServicePath = locations.getStaticContent();
                        lambdaServicePath = locations.getDynamicContent();
                    }
                } catch (IOException | JsonParseException e) {
                    // Read and JSON errors are only printed; the previous paths stay in place.
                    e.printStackTrace();
                }

                // Reports success whenever any response arrived, even if parsing failed. Only a
                // transport failure reports false. This OkHttp callback runs on a background
                // thread.
                syncInterface.synced(true);
            }
        });
    }

    public static RestClient getInstance(){
        // Created on first use with no locking.
        if(restclient == null){
            restclient = new RestClient();
        }
        return restclient;
    }

    public ApiService getService() {
        if (service == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY logs full request and response bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            File httpCacheDirectory = new File(KoritaApplication.getContext().getCacheDir().toString().concat("/retrofitResponses"));
            // 10 * 1024 * 1024 = 10,485,760 bytes of cache, one Cache for the directory that the
            // other two services share.
            if (cache == null) cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);

            httpClient.cache(cache);
            httpClient.connectTimeout(60, TimeUnit.SECONDS);
            httpClient.readTimeout(60, TimeUnit.SECONDS);

            // Application interceptors run in the order they were added. This one is outermost, so
            // the logging interceptor sees the response before its Cache-Control rewrite.
            httpClient.interceptors().add(ApiCacheControlInterceptor.INSTANCE);
            httpClient.networkInterceptors().add(ApiNetworkCacheControlInterceptor.INSTANCE);
            httpClient.addInterceptor(loggingInterceptor);

            OkHttpClient client = new OkHttpClient(httpClient);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ConfigsManager.string("BaseUrl", "https://api-host.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(KoritaApplication.getContext()))
                    .client(client)
                    .build();
            service = retrofit.create(ApiService.class);
        }
        return service;
    }

    public LambdaService lambdaService(){
        if (lambdaService == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            File httpCacheDirectory = new File(KoritaApplication.getContext().getCacheDir().toString().concat("/retrofitResponses"));
            if (cache == null) cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);

            httpClient.cache(cache);
            httpClient.connectTimeout(60, TimeUnit.SECONDS);
            httpClient.readTimeout(60, TimeUnit.SECONDS);

            httpClient.interceptors().add(LambdaCacheControlInterceptor.instance);
            httpClient.networkInterceptors().add(LambdaNetworkCacheControlInterceptor.INSTANCE);
            httpClient.addInterceptor(loggingInterceptor);

            // When getPath has not stored a dynamic path, the default host is built from the
            // edition's lambda prefix.
            final String url = TextUtils.isEmpty(lambdaServicePath)
                    ? "https://{PREFIX}.execute-api.eu-west-1.amazonaws.com/".replace("{PREFIX}", EditionManager.lambdaPrefix())
                    : lambdaServicePath;

            OkHttpClient client = new OkHttpClient(httpClient);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(KoritaApplication.getContext()))
                    .client(client)
                    .build();
            lambdaService = retrofit.create(LambdaService.class);

        }
        return lambdaService;
    }


    public S3Service s3Service() {
        if (s3Service == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            File httpCacheDirectory = new File(KoritaApplication.getContext().getCacheDir().toString().concat("/retrofitResponses"));
            if (cache == null) cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);

            httpClient.cache(cache);
            httpClient.connectTimeout(60, TimeUnit.SECONDS);
            httpClient.readTimeout(60, TimeUnit.SECONDS);

            //AWS SIGNING CLIENT
            OkHttpAwsV4Signer signer = new OkHttpAwsV4Signer("eu-west-1", "s3");
            AwsSigningInterceptor signingInterceptor = new AwsSigningInterceptor(signer);
            httpClient.interceptors().add(signingInterceptor);

            // Cached static content gets the shorter default max-age of 120 seconds when cacheTime
            // is unset.
            httpClient.networkInterceptors().add(ShortCacheControlInterceptor.INSTANCE);
            httpClient.addInterceptor(loggingInterceptor);

            // Uses the built-in static host until getPath supplies one. The value is read only
            // here, on first creation.
            final String url = TextUtils.isEmpty(s3ServicePath) ? "https://static-bucket.example/" : s3ServicePath;
            OkHttpClient client = new OkHttpClient(httpClient);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(KoritaApplication.getContext()))
                    .client(client)
                    .build();
            s3Service = retrofit.create(S3Service.class);
        }
        return s3Service;
    }
}
