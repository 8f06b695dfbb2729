package com.pelbemex.android.network;

import com.babbel.mobile.android.commons.okhttpawssigner.OkHttpAwsV4Signer;
import com.pelbemex.android.base.CredentialsHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs each request with AWS Signature Version 4, using the credentials from the startup secret.
 */
public class AwsSigningInterceptor implements Interceptor {

    private final OkHttpAwsV4Signer signer;

    public AwsSigningInterceptor(OkHttpAwsV4Signer signer) {
        this.signer = signer;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Basic ISO 8601 time in UTC, set before signing so the signature covers it.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Request request = chain.request().newBuilder()
                .header("x-amz-date", dateFormat.format(new Date()))
                .header("Host", chain.request().url().host())
                .build();

        return chain.proceed(signer.sign(request, CredentialsHandler.getAccessKeyId(), CredentialsHandler.getSecretAccessKey()));
    }
}
