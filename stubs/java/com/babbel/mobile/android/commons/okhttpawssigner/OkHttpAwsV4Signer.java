/*
 * Stand-in for okhttp-aws-signer (com.babbel.mobile.android.commons, not served here): signs an
 * OkHttp request with AWS Signature Version 4. All headers already on the request are signed,
 * Host and x-amz-date among them, after adding x-amz-content-sha256 for S3.
 */
package com.babbel.mobile.android.commons.okhttpawssigner;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.ByteString;

public final class OkHttpAwsV4Signer {
    private static final String ALGORITHM = "AWS4-HMAC-SHA256";

    private final String region;
    private final String service;

    public OkHttpAwsV4Signer(String region, String service) {
        this.region = region;
        this.service = service;
    }

    /** The request with an Authorization header (replacing any) for the given credentials. */
    public Request sign(Request request, String accessKeyId, String secretKey) {
        Request.Builder builder = request.newBuilder();
        String amzDate = request.header("x-amz-date");
        String payloadHash = body(request).sha256().hex();
        if ("s3".equals(service) && request.header("x-amz-content-sha256") == null) {
            builder.header("x-amz-content-sha256", payloadHash);
        }
        Request unsigned = builder.removeHeader("Authorization").build();

        Map<String, String> headers = new TreeMap<>();
        for (String name : unsigned.headers().names()) {
            List<String> values = new ArrayList<>();
            for (String v : unsigned.headers(name)) values.add(v.trim().replaceAll(" +", " "));
            headers.put(name.toLowerCase(Locale.US), String.join(",", values));
        }
        StringBuilder canonicalHeaders = new StringBuilder();
        for (Map.Entry<String, String> h : headers.entrySet()) {
            canonicalHeaders.append(h.getKey()).append(':').append(h.getValue()).append('\n');
        }
        String signedHeaders = String.join(";", headers.keySet());

        String canonicalRequest = unsigned.method() + '\n'
                + canonicalUri(unsigned.url()) + '\n'
                + canonicalQuery(unsigned.url()) + '\n'
                + canonicalHeaders + '\n'
                + signedHeaders + '\n'
                + payloadHash;
        String date = amzDate.substring(0, 8);
        String scope = date + '/' + region + '/' + service + "/aws4_request";
        String stringToSign = ALGORITHM + '\n' + amzDate + '\n' + scope + '\n'
                + ByteString.encodeUtf8(canonicalRequest).sha256().hex();

        ByteString key = hmac(ByteString.encodeUtf8("AWS4" + secretKey), date);
        key = hmac(key, region);
        key = hmac(key, service);
        key = hmac(key, "aws4_request");
        String signature = hmac(key, stringToSign).hex();

        return unsigned.newBuilder()
                .header("Authorization", ALGORITHM + " Credential=" + accessKeyId + '/' + scope
                        + ", SignedHeaders=" + signedHeaders + ", Signature=" + signature)
                .build();
    }

    /** Each path segment URI-encoded, and encoded twice except for S3, as AWS requires. */
    private String canonicalUri(HttpUrl url) {
        StringBuilder uri = new StringBuilder();
        for (String segment : url.pathSegments()) {
            String encoded = encode(segment);
            uri.append('/').append("s3".equals(service) ? encoded : encode(encoded));
        }
        return uri.length() == 0 ? "/" : uri.toString();
    }

    /** Encoded name=value pairs sorted by name, then value. */
    private static String canonicalQuery(HttpUrl url) {
        List<String[]> pairs = new ArrayList<>();
        for (int i = 0; i < url.querySize(); i++) {
            String value = url.queryParameterValue(i);
            pairs.add(new String[]{encode(url.queryParameterName(i)), encode(value == null ? "" : value)});
        }
        pairs.sort((a, b) -> a[0].equals(b[0]) ? a[1].compareTo(b[1]) : a[0].compareTo(b[0]));
        List<String> joined = new ArrayList<>();
        for (String[] p : pairs) joined.add(p[0] + '=' + p[1]);
        return String.join("&", joined);
    }

    /** RFC 3986: unreserved characters stay, every other UTF-8 byte becomes %XX. */
    private static String encode(String s) {
        StringBuilder out = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || "-_.~".indexOf(c) >= 0) {
                out.append(c);
            } else {
                out.append(String.format("%%%02X", b & 0xff));
            }
        }
        return out.toString();
    }

    private static Buffer body(Request request) {
        Buffer buffer = new Buffer();
        RequestBody body = request.body();
        if (body == null) return buffer;
        try {
            body.writeTo(buffer);
            return buffer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static ByteString hmac(ByteString key, String data) {
        return ByteString.encodeUtf8(data).hmacSha256(key);
    }
}
