package com.pelbemex.android.network;

import androidx.annotation.NonNull;

import com.pelbemex.android.configs.ConfigsManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LambdaNetworkCacheControlInterceptor implements Interceptor {
    public static final LambdaNetworkCacheControlInterceptor INSTANCE;

    @Override
    public final Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The config is read per response, so later config updates take effect without rebuilding
        // the client.
        String cacheControl = "public, max-age=" + ConfigsManager.string("cacheTime", "240");
        request = new Request.Builder(request).build();
        Response originalResponse = chain.proceed(request);
        return (new Response.Builder(originalResponse))
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", cacheControl)
                .build();
    }

    private LambdaNetworkCacheControlInterceptor() {

    }

    static {
        INSTANCE = new LambdaNetworkCacheControlInterceptor();
    }
}
