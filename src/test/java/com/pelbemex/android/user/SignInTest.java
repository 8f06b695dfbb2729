/*
 * Robolectric tests of Google sign-in and sign-out and of restoring a user's backup from Firebase.
 * Each test clicks real views, answers the Google sign-in request the activity started with a
 * built account (id 1001), and then checks FirebaseAuth's current user and FDBManager's userId,
 * which is the empty string when signed out. Backups are written straight into FirebaseDatabase
 * under users/<uid> before signing in. waitForBackup then polls BookmarksManager and HomeManager
 * until the restored data shows.
 */
package com.pelbemex.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.Backend;
import com.pelbemex.android.bookmarks.BookmarksManager;
import com.pelbemex.android.comment.CommentActivity;
import com.pelbemex.android.comment.model.CommentArticle;
import com.pelbemex.android.firebasedatabase.FDBManager;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.navigation.NavigationActivity;
import com.pelbemex.android.navigation.home.HomeManager;
import com.pelbemex.android.onboarding.NewsListSelectionActivity;
import com.pelbemex.android.premium.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** The More tab's account row signs in with Google and out again; signing in brings back the user's backup. */
    @Test
    public void accountRowSignsInAndOutAndSignInRestoresBookmarksAndHome() throws Exception {
        Backend.startApp();
        NavigationActivity nav = openMore();
        assertEquals("Not signed in", accountSubtitle(nav));

        // signInFromAccountRow returns the Firebase uid, and FDBManager must hold the same id
        // after sign-in.
        String uid = signInFromAccountRow(nav);
        assertEquals("Signed in", accountSubtitle(nav));
        assertEquals(uid, FDBManager.getInstance().userId);

        // With a user signed in, the same row click signs out instead of opening the sign-in
        // sheet.
        accountRow(nav).performClick();
        assertEquals("Not signed in", accountSubtitle(nav));
        // Signing out leaves userId as the empty string, which signInFromAccountRow waits to see
        // change.
        assertEquals("", FDBManager.getInstance().userId);

        // The backup goes under the first uid while signed out. The next sign-in answers with the
        // same account, so it must get that uid and restore the backup.
        backup(uid);
        signInFromAccountRow(nav);
        waitForBackup();
    }

    /** Skip signs in anonymously; a later Google sign-in links that user, keeping its id, also when signing in again. */
    @Test
    public void skipSignsInAnonymouslyThenGoogleKeepsTheId() throws Exception {
        Activity first = Backend.startApp();
        NewsListSelectionActivity onboarding = Robolectric.buildActivity(NewsListSelectionActivity.class).setup().get();
        // Building the onboarding activity shows a sheet, taken here as the latest dialog, whose
        // skip button signs in anonymously.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.skip).performClick();
        Backend.waitFor(() -> !sheet.isShowing());
        FirebaseUser anonymous = FirebaseAuth.getInstance().getCurrentUser();
        assertTrue(anonymous.isAnonymous());
        assertEquals(anonymous.getUid(), FDBManager.getInstance().userId);

        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_COMMENTS", "c24"), first);
        // Robolectric records started activities without launching them, so the comments activity
        // is built from the intent Backend.nextStarted returns.
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, Backend.nextStarted(first)).setup().get();
        assertEquals(View.VISIBLE, comments.findViewById(R.id.sign_in_button_layout).getVisibility());
        tap(comments.findViewById(R.id.sign_in_button));
        answerGoogleSignIn(comments);
        Backend.waitFor(() -> comments.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE);
        assertFalse(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        // Linking keeps the anonymous user's uid rather than creating a new user.
        assertEquals(anonymous.getUid(), FirebaseAuth.getInstance().getCurrentUser().getUid());

        // signed out and in again with that account: the linked user, with its backup
        NavigationActivity nav = openMore();
        accountRow(nav).performClick();
        assertEquals("Not signed in", accountSubtitle(nav));
        backup(anonymous.getUid());
        // The Google account is now linked to the anonymous user, so signing in with it again
        // gives back that uid.
        assertEquals(anonymous.getUid(), signInFromAccountRow(nav));
        waitForBackup();
    }

    /** A home backup is restored only when it is version 1 and younger than HomeExpiry (100 days here). */
    @Test
    public void homeRestoresOnlyWithinHomeExpiryAndVersion1() throws Exception {
        Backend.startApp();
        // Setting userId directly makes restoreHomeScreen read users/restoring without any
        // sign-in.
        FDBManager.getInstance().userId = "restoring";
        DatabaseReference user = FirebaseDatabase.getInstance().getReference("users").child("restoring");
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

        // 8640000 seconds is 100 days (100 × 86400). A timestamp 60 seconds inside that window
        // must restore, and the first list then has the backup's data.
        backupHome(user, now - 8640000 + 60, 1);
        assertTrue(restoreHome());
        Backend.waitFor(() -> homeData().equals("Larkspur Gazette"));

        // A single mostread list replaces the home, so the final wait can show that neither
        // rejected backup overwrote it.
        HomeManager.getInstance().setItems(new ArrayList<>(List.of(new HomeViewModel("mostread", "mostread", "mostread"))));
        // This timestamp is 60 seconds past the 100-day window, so restoreHomeScreen reports
        // false; the next backup is fresh but version 2, also refused.
        backupHome(user, now - 8640000 - 60, 1);
        assertFalse(restoreHome());
        backupHome(user, now, 2);
        assertFalse(restoreHome());
        Backend.waitFor(() -> homeData().equals("mostread"));
    }

    private static NavigationActivity openMore() {
        Context context = RuntimeEnvironment.getApplication();
        // privacy_notice is set to true in the Korita preferences before the activity is built;
        // index 4 is the tab these tests treat as More.
        context.getSharedPreferences("Korita", Context.MODE_PRIVATE).edit().putBoolean("privacy_notice", true).apply();
        return Backend.navigation(4).get();
    }

    /** The user's backup, as left by the app on another device. */
    private static void backup(String uid) {
        DatabaseReference user = FirebaseDatabase.getInstance().getReference("users").child(uid);
        user.child("bookmarks").setValue(List.of(new Article(new CommentArticle("gb07", "Saved elsewhere", "", "FIRECANNON::GOTO_WEB::https://larkspur.example/gb07", "Larkspur Gazette", 0))));
        backupHome(user, TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()), 1);
    }

    private static void waitForBackup() {
        // Waits for exactly one bookmark, then checks its title and that the home's first list has
        // Larkspur Gazette, the data of the backed-up list.
        Backend.waitFor(() -> BookmarksManager.getInstance().getItems().size() == 1);
        assertEquals("Saved elsewhere", BookmarksManager.getInstance().getItems().get(0).getTitle());
        Backend.waitFor(() -> homeData().equals("Larkspur Gazette"));
    }

    private static void backupHome(DatabaseReference user, long timestamp, int version) {
        Map<String, Object> home = new HashMap<>();
        home.put("items", List.of(new HomeViewModel("collection", "Larkspur Gazette", "category_news")));
        home.put("timestamp", timestamp);
        home.put("v", version);
        // The whole map replaces users/<uid>/homescreen/gb, the node the home restore test shows
        // restoreHomeScreen reading.
        user.child("homescreen").child("gb").setValue(home);
    }

    private static boolean restoreHome() {
        // A one-element array lets the lambda store the result; it stays null until the callback
        // runs, which the wait checks.
        Boolean[] restored = new Boolean[1];
        FDBManager.getInstance().restoreHomeScreen(ok -> restored[0] = ok);
        Backend.waitFor(() -> restored[0] != null);
        return restored[0];
    }

    /** The saved home's first list. */
    private static String homeData() {
        List<HomeViewModel> home = HomeManager.getInstance().getSavedItems();
        return home.isEmpty() ? "" : home.get(0).data;
    }

    private static View accountRow(NavigationActivity nav) {
        Backend.waitFor(() -> true);
        RecyclerView list = nav.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recycler_view);
        // RecyclerView adds item views only during layout, so it is measured and laid out at
        // 480×800 before its first child, the account row, is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    private static String accountSubtitle(NavigationActivity nav) {
        return ((TextView) accountRow(nav).findViewById(R.id.sub_title)).getText().toString();
    }

    private static String signInFromAccountRow(NavigationActivity nav) throws Exception {
        // When signed out, clicking the row opens a sheet with the Google sign-in button.
        accountRow(nav).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.sign_in_button));
        answerGoogleSignIn(nav);
        Backend.waitFor(() -> !sheet.isShowing() && !FDBManager.getInstance().userId.isEmpty());
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** A SignInButton passes on the taps of the button inside it. */
    private static void tap(View signInButton) {
        ((ViewGroup) signInButton).getChildAt(0).performClick();
    }

    /** Answers the Google sign-in the activity started, as the sign-in screen would. */
    private static void answerGoogleSignIn(Activity activity) throws Exception {
        // Robolectric records the startActivityForResult call the sign-in button made; this takes
        // that pending request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String claims = new JSONObject().put("sub", "1001").put("name", "Ann Lee").put("email", "ann@example.com").toString();
        // A token of three dot-separated parts: URL-safe base64 of a header, the claims (sub 1001,
        // matching the account id), and a fixed last part.
        String token = b64("{\"alg\":\"RS256\"}") + "." + b64(claims) + ".c2ln";
        GoogleSignInAccount account = GoogleSignInAccount.zab(new JSONObject().put("id", "1001").put("tokenId", token)
                .put("displayName", "Ann Lee").put("expirationTime", "4102444800").put("grantedScopes", new JSONArray())
                .put("obfuscatedIdentifier", "1001").toString());
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // receiveResult delivers RESULT_OK and these extras to the activity's onActivityResult
        // under the request code of that pending intent.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
