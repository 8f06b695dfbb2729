/*
 * OkHttp interceptor that passes each request through unchanged and rewrites the caching headers
 * of its response. One shared instance is exposed and the private constructor keeps others from
 * being made.
 */
package com.pelbemex.android.network;

import com.pelbemex.android.configs.ConfigsManager;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LambdaCacheControlInterceptor implements Interceptor {

    public static final LambdaCacheControlInterceptor instance = new LambdaCacheControlInterceptor();

    private LambdaCacheControlInterceptor() {
    }

    // Replaces the server's caching headers with a public max-age taken from the remote config
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The config value is appended as text, so the default gives "public, max-age=240" and the
        // value is never checked to be a number.
        String cacheControl = "public, max-age=".concat(ConfigsManager.string("cacheTime", "240"));

        Response response = chain.proceed(new Request.Builder(request).build());

        Objects.requireNonNull(response);

        Response.Builder responseBuilder = new Response.Builder(response)
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", cacheControl);

        return responseBuilder.build();
    }
}
