package com.pelbemex.android.network;

import androidx.annotation.NonNull;

import com.pelbemex.android.configs.ConfigsManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiCacheControlInterceptor implements Interceptor {
    public static final ApiCacheControlInterceptor INSTANCE;

    @Override
    public final Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The config is read on every call, so a changed cacheTime applies to the next response.
        String cacheControl = "public, max-age=" + ConfigsManager.string("cacheTime", "240");
        // Rebuilds the request without any changes.
        request = new Request.Builder(request).build();
        Response originalResponse = chain.proceed(request);
        return (new Response.Builder(originalResponse))
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", cacheControl)
                .build();
    }

    private ApiCacheControlInterceptor() {

    }

    static {
        INSTANCE = new ApiCacheControlInterceptor();
    }
}
