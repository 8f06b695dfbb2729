package com.pelbemex.android.network;

import androidx.annotation.NonNull;

import com.pelbemex.android.configs.ConfigsManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ShortCacheControlInterceptor implements Interceptor {
    public static final ShortCacheControlInterceptor INSTANCE;

    @Override
    public final Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // It uses the same "cacheTime" key as the other interceptors, so it is shorter only when
        // that key is unset: 120 here against their 240.
        String cacheControl = "public, max-age=" + ConfigsManager.string("cacheTime", "120");
        // The request is rebuilt with no changes before it is sent on.
        request = new Request.Builder(request).build();
        Response originalResponse = chain.proceed(request);
        return (new Response.Builder(originalResponse))
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", cacheControl)
                .build();
    }

    private ShortCacheControlInterceptor() {

    }

    static {
        INSTANCE = new ShortCacheControlInterceptor();
    }
}
