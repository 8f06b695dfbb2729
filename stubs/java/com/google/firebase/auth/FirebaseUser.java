/*
 * Stand-in for Firebase Authentication (not served here): a signed-in user, anonymous or with a
 * Google account. Linking a Google credential to an anonymous user keeps its uid.
 */
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private boolean anonymous = true;
    private String displayName;
    private String email;
    private Uri photoUrl;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    FirebaseUser(AuthCredential credential) {
        this(credential.uid());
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
    public String getEmail() {
        return email;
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
        FirebaseAuth.getInstance().notifyAuthStateChanged();
        return Tasks.forResult(() -> this);
    }

    private void applyProfile(AuthCredential credential) {
        anonymous = false;
        displayName = credential.claim("name");
        email = credential.claim("email");
        String picture = credential.claim("picture");
        photoUrl = picture == null ? null : Uri.parse(picture);
    }
}
