/*
 * Stand-in for Firebase Authentication (not served here): a signed-in user, anonymous or with a
 * Google account. Linking a Google credential to an anonymous user keeps its uid, and later
 * sign-ins with that account get that user's uid (remembered for the process), as Firebase keeps
 * one user per linked account.
 */
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseUser {
    /** The uid each linked Google account (by its own uid) was linked to. */
    private static final Map<String, String> linked = new ConcurrentHashMap<>();

    private final String uid;
    private boolean anonymous = true;
    private String displayName;
    private Uri photoUrl;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    FirebaseUser(AuthCredential credential) {
        this(linked.getOrDefault(credential.uid(), credential.uid()));
        applyProfile(credential);
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @NonNull
    public Task<AuthResult> linkWithCredential(@NonNull AuthCredential credential) {
        if (!anonymous) {
            return Tasks.forException(new IllegalStateException("User has already been linked to the given provider."));
        }
        applyProfile(credential);
        linked.put(credential.uid(), uid);
        FirebaseAuth.getInstance().notifyAuthStateChanged();
        return Tasks.forResult(() -> this);
    }

    private void applyProfile(AuthCredential credential) {
        anonymous = false;
        displayName = credential.claim("name");
        String picture = credential.claim("picture");
        photoUrl = picture == null ? null : Uri.parse(picture);
    }
}
