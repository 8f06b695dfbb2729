package com.pelbemex.android.network;

import androidx.annotation.NonNull;

import com.pelbemex.android.configs.ConfigsManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiNetworkCacheControlInterceptor implements Interceptor {
    public static final ApiNetworkCacheControlInterceptor INSTANCE;

    @Override
    public final Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every response, so a changed config applies without rebuilding the client; "600"
        // yields "public, max-age=600".
        String cacheControl = "public, max-age=" + ConfigsManager.string("cacheTime", "240");
        request = new Request.Builder(request).build();
        // The request goes on unchanged and only the response is rewritten, so whatever caching
        // directives the server sent are discarded.
        Response originalResponse = chain.proceed(request);
        return (new Response.Builder(originalResponse))
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", cacheControl)
                .build();
    }

    private ApiNetworkCacheControlInterceptor() {

    }

    static {
        INSTANCE = new ApiNetworkCacheControlInterceptor();
    }
}
