/*
 * Stand-in for Firebase Authentication (not served here): a Google credential, accepted as given.
 * The user's uid and profile come from the ID token's claims (a JWT: "sub", "name", "picture"); the token's signature is not checked and no server is asked.
 */
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import okio.ByteString;

public class AuthCredential {
    private final JSONObject claims;
    private final String uid;

    AuthCredential(String idToken, String accessToken) {
        this.claims = decodeClaims(idToken);
        String subject = claim("sub");
        String basis = subject != null ? subject : idToken != null ? idToken : accessToken;
        this.uid = ByteString.encodeUtf8("google.com:" + basis).sha256().substring(0, 14).hex();
    }

    /** The same Google account always gets the same 28-character uid. */
    String uid() {
        return uid;
    }

    String claim(String name) {
        return claims.isNull(name) ? null : claims.optString(name);
    }

    private static JSONObject decodeClaims(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length < 2) return new JSONObject();
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return new JSONObject(new String(payload, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return new JSONObject();
        }
    }
}
