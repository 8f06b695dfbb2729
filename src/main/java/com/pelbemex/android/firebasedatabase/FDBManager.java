package com.pelbemex.android.firebasedatabase;

import androidx.annotation.NonNull;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelbemex.android.bookmarks.BookmarksManager;
import com.pelbemex.android.comment.model.Comment;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.navigation.home.HomeManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Single access point to Realtime Database paths for per-user backups and per-article
 * interactions.
 */
public class FDBManager {

    private static final FDBManager instance = new FDBManager();
    /**
     * Schema version stored with every home screen backup. restoreHomeScreen rejects any backup
     * whose "v" differs, so raise it when the stored HomeViewModel shape changes.
     */
    private static int HOME_VERSION = 1;

    /**
     * The USERID
     */
    public String userId = "";

    /**
     * Account reference on the database
     */
    private DatabaseReference accountsReference;

    /**
     * Interactions reference on the database
     */
    private DatabaseReference interactionsReference;

    /**
     * Private constructor to prevent unwanted creation
     */
    private FDBManager() {
        accountsReference = FirebaseDatabase.getInstance().getReference().child("users");
        interactionsReference = FirebaseDatabase.getInstance().getReference().child("app-data").child("interactions");
    }

    public static FDBManager getInstance() {
        return instance;
    }

    /**
     * A date part of an article's path, in UTC; Locale.UK keeps the digits ASCII.
     */
    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * @param homeItems {@link java.util.List<HomeViewModel>}
     */
    public void backup(List<HomeViewModel> homeItems) {
        // With no user ID set, nothing is written.
        if (this.userId.isEmpty()) return;
        // Path users/<id>/homescreen/<edition>. The whole node is overwritten, so each edition
        // keeps only the latest backup.
        this.accountsReference.child(this.userId).child("homescreen").child(EditionManager.getEdition()).setValue(new HashMap<String, Object>() {
            {
                this.put("items", homeItems);
                // Stored in seconds, because restoreHomeScreen compares it in seconds with
                // HomeExpiry.
                this.put("timestamp", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
                this.put("v", HOME_VERSION);
            }
        });
    }

    /**
     * @param bookmarks List of {@link Article}
     */
    public void backupBookmarks(List<Article> bookmarks) {
        if (this.userId.isEmpty()) return;
        // Replaces the whole stored list, so removed bookmarks disappear from the backup too.
        this.accountsReference.child(this.userId).child("bookmarks").setValue(bookmarks);
    }

    /**
     * Add a comment on an article
     *
     * @param article Which article to interact with
     * @param comment The comment
     */
    public void comment(Article article, Comment comment) {
        // Interactions are filed under the article's stamp (seconds), not the time of the action.
        // For example, stamp 86400 gives 86,400,000 ms, which is 1970/01/02. The day is taken in
        // UTC, so users in every time zone share it.
        Date d = new Date(TimeUnit.SECONDS.toMillis(article.getStamp()));
        String day = utc("dd").format(d);
        String month = utc("MM").format(d);
        String year = utc("yyyy").format(d);
        // push() creates a new chronological key. The comment is stored at
        // comments/<pushKey>/<userId>/comment.
        interactionsReference.child("prod").child(EditionManager.getEdition()).child(year).child(month).child(day).child(article.getArticleId()).child("comments").push().child(userId).child("comment").setValue(comment);
    }

    /**
     * Edit a comment on an article
     *
     * @param article Which article to interact with
     * @param comment The comment
     * @param key     The comments key
     */
    public void editComment(Article article, Comment comment, String key) {
        Date d = new Date(TimeUnit.SECONDS.toMillis(article.getStamp()));
        String day = utc("dd").format(d);
        String month = utc("MM").format(d);
        String year = utc("yyyy").format(d);
        // Same layout as comment(), so key must be a push key created there.
        interactionsReference.child("prod").child(EditionManager.getEdition()).child(year).child(month).child(day).child(article.getArticleId()).child("comments").child(key).child(userId).child("comment").setValue(comment);
    }

    /**
     * Build the recycler options for the comments of an article in the cloud database
     *
     * @param article Which article to interact with
     * @return {@link FirebaseRecyclerOptions<com.google.firebase.database.DataSnapshot>}
     */
    public FirebaseRecyclerOptions<DataSnapshot> getRecyclerOptions(Article article) {
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        Date d = new Date(TimeUnit.SECONDS.toMillis(article.getStamp()));
        String day = utc("dd").format(d);
        String month = utc("MM").format(d);
        String year = utc("yyyy").format(d);
        // Same path as interactionsReference plus date and "comments", written as one string. It
        // must stay in step with comment().
        Query query = firebaseDatabase.getReference(String.format("%s/%s/%s/%s/%s/%s/%s/%s/%s", "app-data", "interactions", "prod", EditionManager.getEdition(), year, month, day, article.getArticleId(), "comments"));
        SnapshotParser<DataSnapshot> snapshotParser = new SnapshotParser<DataSnapshot>() {
            @NonNull
            @Override
            public DataSnapshot parseSnapshot(@NonNull DataSnapshot snapshot) {
                // Identity parser: the adapter gets raw snapshots, so the view holder must read
                // the comment key and user ID itself.
                return snapshot;
            }
        };
        // Only the last N children by key are listed, and push keys sort by creation time. N comes
        // from "ListCommentsLimit" and defaults to 200. A non-numeric value makes parseInt throw.
        return new FirebaseRecyclerOptions.Builder<DataSnapshot>().setQuery(query.limitToLast(Integer.parseInt(ConfigsManager.string("ListCommentsLimit", "200"))), snapshotParser).build();
    }

    /**
     * Add a like on an article
     *
     * @param article Which article to interact with
     */
    public void like(Article article) {
        Date d = new Date(TimeUnit.SECONDS.toMillis(article.getStamp()));
        String day = utc("dd").format(d);
        String month = utc("MM").format(d);
        String year = utc("yyyy").format(d);
        // Keyed by user ID, so a user holds at most one like per article. The value is the like
        // time in milliseconds.
        interactionsReference.child("prod").child(EditionManager.getEdition()).child(year).child(month).child(day).child(article.getArticleId()).child("likes").child(userId).setValue(System.currentTimeMillis());
    }

    /**
     * Like a comment
     *
     * @param article    Article reference
     * @param commentKey Comments Key
     */
    public void likeComment(Article article, String commentKey) {
        Date d = new Date(TimeUnit.SECONDS.toMillis(article.getStamp()));
        String day = utc("dd").format(d);
        String month = utc("MM").format(d);
        String year = utc("yyyy").format(d);
        interactionsReference.child("prod").child(EditionManager.getEdition()).child(year).child(month).child(day).child(article.getArticleId()).child("comments").child(commentKey).child("likes").child(userId).setValue(System.currentTimeMillis());
    }

    /**
     * Remove a comment on an article
     *
     * @param article    Which article to interact with
     * @param commentKey Which comment to interact with
     */
    public void removeComment(Article article, String commentKey) {
        Date d = new Date(TimeUnit.SECONDS.toMillis(article.getStamp()));
        String day = utc("dd").format(d);
        String month = utc("MM").format(d);
        String year = utc("yyyy").format(d);
        // The parent of comments/<key>/<userId> is comments/<key>, so the whole comment is
        // removed, including its likes and unlikes. getParent returns null only at the database
        // root.
        DatabaseReference databaseReference = interactionsReference.child("prod").child(EditionManager.getEdition()).child(year).child(month).child(day).child(article.getArticleId()).child("comments").child(commentKey).child(userId).getParent();
        if (databaseReference != null)
            databaseReference.removeValue();
    }

    /**
     * Remove the home screen from the database
     */
    public void removeHome() {
        if (userId.isEmpty()) return;
        this.accountsReference.child(this.userId).child("homescreen").child(EditionManager.getEdition()).removeValue();
    }

    /**
     * Remove a like from an article
     *
     * @param article Which article to interact with
     */
    public void removeLike(Article article) {
        Date d = new Date(TimeUnit.SECONDS.toMillis(article.getStamp()));
        String day = utc("dd").format(d);
        String month = utc("MM").format(d);
        String year = utc("yyyy").format(d);
        interactionsReference.child("prod").child(EditionManager.getEdition()).child(year).child(month).child(day).child(article.getArticleId()).child("likes").child(userId).removeValue();
    }

    /**
     * Remove a like from a comment using comment key
     *
     * @param article    Which article to interact with
     * @param commentKey Which comment to interact with
     */
    public void removeLikeComment(Article article, String commentKey) {
        Date d = new Date(TimeUnit.SECONDS.toMillis(article.getStamp()));
        String day = utc("dd").format(d);
        String month = utc("MM").format(d);
        String year = utc("yyyy").format(d);
        interactionsReference.child("prod").child(EditionManager.getEdition()).child(year).child(month).child(day).child(article.getArticleId()).child("comments").child(commentKey).child("likes").child(userId).removeValue();
    }

    /**
     * Remove an unlike from an article
     *
     * @param article Which article to interact with
     */
    public void removeUnLike(Article article) {
        Date d = new Date(TimeUnit.SECONDS.toMillis(article.getStamp()));
        String day = utc("dd").format(d);
        String month = utc("MM").format(d);
        String year = utc("yyyy").format(d);
        interactionsReference.child("prod").child(EditionManager.getEdition()).child(year).child(month).child(day).child(article.getArticleId()).child("unlikes").child(userId).removeValue();
    }

    /**
     * Remove an unlike from a comment using comment key
     *
     * @param article    Which article to interact with
     * @param commentKey Which comment to interact with
     */
    public void removeUnlikeComment(Article article, String commentKey) {
        Date d = new Date(TimeUnit.SECONDS.toMillis(article.getStamp()));
        String day = utc("dd").format(d);
        String month = utc("MM").format(d);
        String year = utc("yyyy").format(d);
        interactionsReference.child("prod").child(EditionManager.getEdition()).child(year).child(month).child(day).child(article.getArticleId()).child("comments").child(commentKey).child("unlikes").child(userId).removeValue();
    }

    /**
     * Call this method to restore all the bookmarked articles
     */
    public void restoreBookmarks() {
        if (userId.isEmpty()) return;
        accountsReference.child(this.userId).child("bookmarks").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                ArrayList<Article> articles = new ArrayList<>();

                snapshot.getChildren().forEach(new ArticleCollector(articles));

                // A missing or empty node leaves local bookmarks as they are instead of clearing
                // them.
                if (!articles.isEmpty())
                    BookmarksManager.getInstance().setItems(articles);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /**
     * Call this method to restore the home screen
     */
    public void restoreHomeScreen(RestoreCallback callback) {
        // Returns without calling the callback when no user ID is set.
        if (userId.isEmpty()) return;
        accountsReference.child(this.userId).child("homescreen").child(EditionManager.getEdition()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // All three fields must be present, otherwise the restore reports false.
                if (snapshot.child("timestamp").getValue() != null && snapshot.child("v").getValue() != null && snapshot.child("items").getValue() != null) {
                    // The number may come back as Double or Long, and both are reduced to whole
                    // seconds.
                    long timestamp = snapshot.child("timestamp").getValue() instanceof Double ? ((Double) snapshot.child("timestamp").getValue()).longValue() : ((Long) snapshot.child("timestamp").getValue());
                    // Written as an int, the version is read back as a Long.
                    long version = ((Long) snapshot.child("v").getValue());
                    boolean isValid = version == HOME_VERSION;
                    if (!isValid) {
                        // Not the same version
                        callback.complete(false);
                        return;
                    }
                    List<HomeViewModel> list = null;
                    // Age and limit are in seconds. The default 86400 * 100 = 8,640,000 s, i.e.
                    // 100 days.
                    if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - timestamp > ConfigsManager.integer("HomeExpiry", 86400 * 100)) {
                        // Expired
                        callback.complete(false);
                        return;
                    } else {
                        // Valid
                        Gson gson = new Gson();
                        // The JSON round trip turns the snapshot's generic maps and lists into
                        // typed HomeViewModel objects.
                        list = gson.fromJson(gson.toJson(snapshot.child("items").getValue()), new TypeToken<List<HomeViewModel>>() {
                        }.getType());
                        if (list == null || list.isEmpty()) {
                            // Empty list or null
                            callback.complete(false);
                            return;
                        }
                    }
                    // Local home items are replaced only after every check passes. Each failure
                    // path reports false and leaves them untouched.
                    HomeManager.getInstance().setItems(list);
                    callback.complete(true);
                } else {
                    callback.complete(false);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                callback.complete(false);
            }
        });
    }

    /**
     * Add an unlike on an article
     *
     * @param article Which article to interact with
     */
    public void unLike(Article article) {
        Date d = new Date(TimeUnit.SECONDS.toMillis(article.getStamp()));
        String day = utc("dd").format(d);
        String month = utc("MM").format(d);
        String year = utc("yyyy").format(d);
        interactionsReference.child("prod").child(EditionManager.getEdition()).child(year).child(month).child(day).child(article.getArticleId()).child("unlikes").child(userId).setValue(System.currentTimeMillis());
    }

    /**
     * Unlike a comment
     *
     * @param article    Article reference
     * @param commentKey Comments Key
     */
    public void unlikeComment(Article article, String commentKey) {
        Date d = new Date(TimeUnit.SECONDS.toMillis(article.getStamp()));
        String day = utc("dd").format(d);
        String month = utc("MM").format(d);
        String year = utc("yyyy").format(d);
        interactionsReference.child("prod").child(EditionManager.getEdition()).child(year).child(month).child(day).child(article.getArticleId()).child("comments").child(commentKey).child("unlikes").child(userId).setValue(System.currentTimeMillis());
    }

    public interface RestoreCallback {
        void complete(boolean isSuccessful);
    }
}
