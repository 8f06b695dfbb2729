/*
 * Drives the comment screen of one article at a time: FDBManager writes another reader's comment
 * directly, ActivityCannon fires "GOTO_COMMENTS" with the article id, and the intent it starts is
 * used to build CommentActivity. Sign-in is faked by answering the activity's Google sign-in
 * request with a built account, and the tests then wait for both Firebase and FDBManager to report
 * a user. The helpers force a 480x800 layout of the window before reading the list, and find rows
 * by their comment text. FDBManager.userId is shared state: otherReaderComments sets and clears
 * it, and signIn waits for it to be non-empty.
 */
package com.pelbemex.android.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.Backend;
import com.pelbemex.android.comment.model.Comment;
import com.pelbemex.android.comment.model.CommentArticle;
import com.pelbemex.android.firebasedatabase.FDBManager;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.premium.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /** A reader who is signed out opens an article's comments, signs in there, posts, replies and deletes. */
    @Test
    public void signedOutReaderSignsInThenPostsRepliesAndDeletes() throws Exception {
        Activity first = Backend.startApp();
        // The comment is seeded before the screen opens, so the screen starts with exactly one
        // row.
        otherReaderComments("c13", "Ann Lee", "Hello @all");

        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_COMMENTS", "c13"), first);
        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class, Backend.nextStarted(first)).setup().get();
        assertEquals(1, rows(screen).size());
        // While signed out, the sign-in layout is shown and the compose bar is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sign_in_button_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.bottom_layout).getVisibility());

        tap(screen.findViewById(R.id.sign_in_button));
        signIn(screen, "Bob Stone");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom_layout).getVisibility());

        TextView box = screen.binding.comment;
        box.setText("From the button");
        screen.binding.action.performClick();
        box.setText("From the keyboard");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // One seeded comment plus one sent by the button and one sent by the keyboard's send
        // action gives 3 rows.
        assertEquals(3, rows(screen).size());
        assertEquals("Bob Stone", text(row(screen, "From the keyboard"), R.id.username));

        // The more button is hidden on another reader's comment and shown on one's own (checked
        // below), so only one's own comments can be deleted or edited.
        assertEquals(View.GONE, row(screen, "Hello @all").findViewById(R.id.more).getVisibility());
        row(screen, "Hello @all").findViewById(R.id.reply).performClick();
        // A reply fills the box with "@", the author's name with spaces turned to underscores, and
        // a trailing space: "Ann Lee" becomes "@Ann_Lee ".
        assertEquals("@Ann_Lee ", box.getText().toString());

        assertEquals(View.VISIBLE, row(screen, "From the button").findViewById(R.id.more).getVisibility());
        row(screen, "From the button").findViewById(R.id.more).performClick();
        sheetButton(screen, R.id.delete).performClick();
        assertEquals(2, rows(screen).size());
        // After the delete two comments remain, so the first-to-comment hint stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.first_to_comment).getVisibility());
    }

    /** Like and dislike a comment: each toggles, and one clears the other. */
    @Test
    public void likeAndUnlikeToggleAndClearEachOther() throws Exception {
        Activity first = Backend.startApp();
        otherReaderComments("c13like", "Ann Lee", "Like me");
        CommentActivity screen = openSignedIn(first, "c13like");

        row(screen, "Like me").findViewById(R.id.like).performClick();
        // Trace: like gives "1" and a filled like icon; unlike then clears the like and gives "1"
        // with a filled unlike icon; a second unlike toggles it off; two likes in a row end where
        // they started. A zero count shows as "•".
        assertCounts(screen, "1", R.drawable.like, "•", R.drawable.outline_unlike);
        row(screen, "Like me").findViewById(R.id.unlike).performClick();
        assertCounts(screen, "•", R.drawable.outline_like, "1", R.drawable.unlike);
        row(screen, "Like me").findViewById(R.id.unlike).performClick();
        assertCounts(screen, "•", R.drawable.outline_like, "•", R.drawable.outline_unlike);
        row(screen, "Like me").findViewById(R.id.like).performClick();
        row(screen, "Like me").findViewById(R.id.like).performClick();
        assertCounts(screen, "•", R.drawable.outline_like, "•", R.drawable.outline_unlike);
    }

    /** Edit rewrites the chosen comment in place; the next send is a new comment again. */
    @Test
    public void editRewritesInPlaceThenPostingAddsAgain() throws Exception {
        Activity first = Backend.startApp();
        CommentActivity screen = openSignedIn(first, "c13edit");
        // An article with no comments shows the first-to-comment hint.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.first_to_comment).getVisibility());
        TextView box = screen.binding.comment;
        box.setText("Teh news");
        screen.binding.action.performClick();

        row(screen, "Teh news").findViewById(R.id.more).performClick();
        sheetButton(screen, R.id.edit).performClick();
        // Edit puts the chosen comment's text back into the box, and the next send replaces that
        // comment, so the row count stays 1.
        assertEquals("Teh news", box.getText().toString());
        box.setText("The news");
        screen.binding.action.performClick();
        assertEquals(1, rows(screen).size());
        assertNotNull(row(screen, "The news"));

        box.setText("More news");
        screen.binding.action.performClick();
        // Once the edit has been sent, a send adds a new comment again: 2 rows.
        assertEquals(2, rows(screen).size());
    }

    /**
     * Same path as the first test but without the signed-out checks: fire the cannon, build the
     * screen from the started intent, tap sign-in and answer it.
     */
    private static CommentActivity openSignedIn(Activity first, String articleId) throws Exception {
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_COMMENTS", articleId), first);
        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class, Backend.nextStarted(first)).setup().get();
        tap(screen.findViewById(R.id.sign_in_button));
        signIn(screen, "Bob Stone");
        return screen;
    }

    /** Another reader's comment, written the way the comment screen writes one. */
    private static void otherReaderComments(String articleId, String name, String text) {
        // The id is set so the comment is written as "otherReader", then reset to the empty value
        // so the screen later opens signed out; signIn treats a non-empty id as signed in.
        FDBManager.getInstance().userId = "otherReader";
        // Only the article id is given a value in the CommentArticle; the avatar URL points at the
        // test backend.
        FDBManager.getInstance().comment(new Article(new CommentArticle(articleId, "", "", "", "", 0)),
                new Comment("otherReader", name, Backend.start().baseUrl() + "static/img/logo_larkspur.png", text));
        FDBManager.getInstance().userId = "";
    }

    /** Answers the Google sign-in the activity started, as the sign-in screen would. */
    private static void signIn(Activity activity, String name) throws Exception {
        // The request the activity started for a result is taken so the built result can be
        // delivered back to that same request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The claims use the name without spaces as the subject: "Bob Stone" gives "BobStone",
        // which is also the account id below.
        String claims = new JSONObject().put("sub", name.replace(" ", "")).put("name", name)
                .put("email", "reader@example.com").put("picture", Backend.start().baseUrl() + "static/img/logo_byteway.png").toString();
        // The token is three dot-joined parts, a header and the claims encoded by b64 and a fixed
        // last part, in the shape of a JSON Web Token.
        String token = b64("{\"alg\":\"RS256\"}") + "." + b64(claims) + ".c2ln";
        // The account is built with GoogleSignInAccount.zab from JSON holding the id, token,
        // display name, an expiration time and an empty scope list.
        GoogleSignInAccount account = GoogleSignInAccount.zab(new JSONObject().put("id", name.replace(" ", ""))
                .put("tokenId", token).put("displayName", name).put("expirationTime", "4102444800")
                .put("grantedScopes", new JSONArray()).put("obfuscatedIdentifier", name).toString());
        // The result carries the account and a success status under the extra keys the sign-in
        // result is read from.
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        // Sign-in completes asynchronously, so the wait needs both the Firebase user and
        // FDBManager's user id before posting is possible.
        Backend.waitFor(() -> FirebaseAuth.getInstance().getCurrentUser() != null && !FDBManager.getInstance().userId.isEmpty());
    }

    /** A SignInButton passes on the taps of the button inside it. */
    private static void tap(View signInButton) {
        ((ViewGroup) signInButton).getChildAt(0).performClick();
    }

    /**
     * URL-safe Base64 without padding, the encoding JSON Web Token parts use, of the string's
     * UTF-8 bytes.
     */
    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static List<View> rows(CommentActivity screen) {
        // waitFor with an always-true condition is called first, as in sheetButton, so whatever it
        // runs happens before the list is read.
        Backend.waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 480x800, because a RecyclerView has
        // child views only after layout; only rows that fit in that height are returned.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        RecyclerView list = screen.findViewById(R.id.list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static View row(CommentActivity screen, String comment) {
        // The first row whose comment text matches is returned; no match fails the test with an
        // AssertionError naming the text.
        for (View row : rows(screen)) if (comment.equals(text(row, R.id.comment))) return row;
        throw new AssertionError("no comment " + comment);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View sheetButton(CommentActivity screen, int id) {
        Backend.waitFor(() -> true);
        // The sheet is looked up by its fragment tag; requireView throws if the sheet's view has
        // not been created yet.
        CommentMoreBottomSheet sheet = (CommentMoreBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("bottom_sheet_more_comment");
        return sheet.requireView().findViewById(id);
    }

    private static void assertCounts(CommentActivity screen, String likes, int likeIcon, String unlikes, int unlikeIcon) {
        View row = row(screen, "Like me");
        assertEquals(likes, text(row, R.id.like_count));
        assertEquals(unlikes, text(row, R.id.unlike_count));
        // Icons are compared by the resource id each drawable was created from, as Robolectric's
        // drawable shadow records it.
        assertEquals(likeIcon, shadowOf(((ImageView) row.findViewById(R.id.like)).getDrawable()).getCreatedFromResId());
        assertEquals(unlikeIcon, shadowOf(((ImageView) row.findViewById(R.id.unlike)).getDrawable()).getCreatedFromResId());
    }
}
