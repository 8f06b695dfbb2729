package com.pelbemex.android.user;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.pelbemex.android.firebasedatabase.FDBManager;

/**
 * Holds the signed-in user for the process and keeps the user's database data in step with it.
 */
public class FirebaseAuthManager {

    private static FirebaseAuthManager instance;
    private FirebaseUser user;

    public static FirebaseAuthManager getInstance() {
        if (instance == null)
            instance = new FirebaseAuthManager();
        return instance;
    }

    public FirebaseUser getUser() {
        return user;
    }

    public void setUser(FirebaseUser user) {
        this.user = user;
    }

    /**
     * Follows each change of the signed-in user: the database writes go under the user's id ("" when
     * signed out), and the user's backed-up bookmarks and home are restored.
     */
    public static void syncUserData(FirebaseAuth auth) {
        FirebaseUser current = auth.getCurrentUser();
        getInstance().setUser(current);
        FDBManager.getInstance().userId = current != null ? current.getUid() : "";
        FDBManager.getInstance().restoreBookmarks();
        FDBManager.getInstance().restoreHomeScreen(restored -> {
        });
    }
}
