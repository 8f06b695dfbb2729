/*
 * Stand-in for Firebase Authentication (not served here): a Google credential, accepted as given.
 * The user's uid and profile come from the ID token's claims (a JWT: "sub", "name", "email",
 * "picture"); the token's signature is not checked and no server is asked.
 */
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AuthCredential {
    private final String idToken;
    private final String accessToken;
    private final JSONObject claims;

    AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.claims = decodeClaims(idToken);
    }

    /** The same Google account always gets the same 28-character uid. */
    String uid() {
        String subject = claim("sub");
        String basis = subject != null ? subject : idToken != null ? idToken : accessToken;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(("google.com:" + basis).getBytes(StandardCharsets.UTF_8));
            StringBuilder uid = new StringBuilder();
            for (int i = 0; i < 14; i++) uid.append(String.format("%02x", hash[i]));
            return uid.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
