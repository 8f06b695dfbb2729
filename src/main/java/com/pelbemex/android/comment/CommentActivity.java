/*
 * Shows one article's header and a live list of its comments from Firebase Realtime Database. It
 * lets a signed-in, non-anonymous user post, edit, reply to and vote on comments. onCreate reads
 * the article, wires the input, and attaches a FirebaseRecyclerAdapter built from FDBManager's
 * options. updateUI switches between a sign-in button and the comment bar according to the auth
 * state, and it runs again on each EventBus UserAuth event while the activity is started. Both
 * submit paths go to editComment when inEditMode is set, and to postComment otherwise.
 * CommentItemViewHolder binds each raw snapshot and attaches the per-row reply, vote and
 * owner-only menu listeners.
 */
package com.pelbemex.android.comment;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.base.BaseActivity;
import com.pelbemex.android.comment.model.Comment;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ActivityCommentBinding;
import com.pelbemex.android.databinding.ItemCommentBinding;
import com.pelbemex.android.firebasedatabase.FDBManager;
import com.pelbemex.android.interactions.InteractionsManager;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.user.FirebaseAuthManager;
import com.pelbemex.android.utils.KoritaEvents;
import com.pelbemex.android.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentActivity extends BaseActivity {
    /**
     * When true, the next submission replaces the comment keyed by editID instead of posting a new
     * one. editComment and a back press set it false.
     */
    boolean inEditMode = false;
    String editID;
    ActivityCommentBinding binding;
    Article article;
    FirebaseRecyclerAdapter<DataSnapshot, CommentItemViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        disableToolBarScroll();
        addBackArrow();

        // Required. Lines below read its title, image and stamp at once, so a missing extra ends
        // onCreate with a NullPointerException.
        article = (Article) getIntent().getSerializableExtra("article");

        binding.comment.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Dims the send action while the input is empty and restores the title color as
                // soon as it has text.
                if (TextUtils.isEmpty(s)) {
                    binding.action.setTextColor(ContextCompat.getColor(CommentActivity.this, R.color.drawer_background));
                } else {
                    binding.action.setTextColor(ContextCompat.getColor(CommentActivity.this, R.color.titleColor));
                }
            }
        });

        binding.comment.setOnEditorActionListener(new CommentEditorActionListener(this));
        binding.action.setOnClickListener(this::submitFromButton);
        binding.signInButton.setOnClickListener(v -> {
            // Offers sign-in only to a null or anonymous user. Focus moves to the bottom bar
            // first, away from the input.
            if (FirebaseAuth.getInstance().getCurrentUser() == null || FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                binding.bottomLayout.requestFocus();
                signIn(null);

                trackAction("comment_sign_event");
            }
        });

        // Stays up until the adapter's first onDataChanged or onError removes it.
        showLoader();

        binding.title.setText(Utils.getSafeText(article.getTitle()));
        if (!TextUtils.isEmpty(article.getImage())) {
            RequestCreator requestBuilder = Picasso.with(this).load(article.getImage());
            requestBuilder.fit();
            requestBuilder.centerCrop();
            requestBuilder.into(binding.image, null);
        }
        // The article stamp is in seconds and the view takes milliseconds. For example, a stamp of
        // 90 becomes 90000.
        binding.ago.setReferenceTime(TimeUnit.SECONDS.toMillis(article.getStamp()));
        binding.imageLayout.setOnClickListener(v -> ActivityCannon.INSTANCE.fire(article.getArticleAction(), this));

        // Rows arrive as raw DataSnapshots with no model parsing, so CommentItemViewHolder.bind
        // must read the node structure itself.
        adapter = new FirebaseRecyclerAdapter<DataSnapshot, CommentItemViewHolder>(FDBManager.getInstance().getRecyclerOptions(article)) {
            @Override
            protected void onBindViewHolder(@NonNull CommentItemViewHolder holder, int position, @NonNull DataSnapshot model) {
                holder.bind(model);
            }

            @NonNull
            @Override
            public CommentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new CommentItemViewHolder(ItemCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onDataChanged() {
                super.onDataChanged();

                // With no comments on the server, a local "commented" mark for this article is
                // cleared so it matches. The error path below only toggles the placeholder and
                // keeps that mark.
                if (adapter.getItemCount() > 0) {
                    binding.firstToComment.setVisibility(View.GONE);
                } else {
                    if (InteractionsManager.getInstance().isCommented(article)) {
                        InteractionsManager.getInstance().unComment(article);
                    }
                    binding.firstToComment.setVisibility(View.VISIBLE);
                }
                removeLoader();
            }

            @Override
            public void onError(@NonNull DatabaseError error) {
                super.onError(error);

                if (adapter.getItemCount() > 0) {
                    binding.firstToComment.setVisibility(View.GONE);
                } else {
                    binding.firstToComment.setVisibility(View.VISIBLE);
                }

                removeLoader();
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Together these place adapter position 0 at the bottom and stack later positions upward,
        // keeping the list anchored at the bottom like a chat.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);

        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(adapter);
        adapter.startListening();

        updateUI();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop. UserAuth events posted while the activity is
        // stopped never reach SignInEvent, and onStart does not call updateUI itself.
        EventBus.getDefault().register(this);

        if (adapter != null) {
            adapter.startListening();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

        if (adapter != null) {
            adapter.stopListening();
        }
    }

    @Override
    public void onBackPressed() {
        // While editing, Back discards the draft and leaves edit mode instead of closing. editID
        // keeps its value, but it is read only when inEditMode is true again.
        if (inEditMode) {
            binding.comment.setText(null);
            binding.getRoot().requestFocus();
            inEditMode = false;
        } else {
            super.onBackPressed();
        }
    }

    private void updateUI() {
        // The photo comes from FirebaseAuthManager's user, while the signed-in test below uses
        // FirebaseAuth's current user. Null or anonymous counts as signed out.
        FirebaseUser user = FirebaseAuthManager.getInstance().getUser();

        if (FirebaseAuth.getInstance().getCurrentUser() == null || FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            binding.comment.setHint(ConfigsManager.string("LoginToComment", "Log in to comment"));
            binding.signInButtonLayout.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.GONE);
        } else {
            binding.comment.setHint(ConfigsManager.string("AddComment", "Add comment"));

            if (user != null && user.getPhotoUrl() != null) {
                Picasso.with(this).load(user.getPhotoUrl()).into(binding.icon, null);
            }

            if (TextUtils.isEmpty(binding.comment.getText())) {
                binding.action.setTextColor(ContextCompat.getColor(this, R.color.listBackground));
            } else {
                binding.action.setTextColor(ContextCompat.getColor(this, R.color.titleColor));
            }

            binding.signInButtonLayout.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
        }

        addBackArrow();
    }

    @Subscribe
    public void SignInEvent(KoritaEvents.UserAuth userAuth) {
        updateUI();
    }

    /**
     * Always returns true, so the editor action is consumed even when nothing is sent. Both
     * IME_ACTION_SEND and IME_NULL, the latter arriving for a hardware Enter, submit. Text that is
     * blank after trimming is ignored, but the untrimmed text is what gets sent.
     */
    public boolean submitFromKeyboard(TextView v, int actionId, KeyEvent event) {
        if (FirebaseAuthManager.getInstance().getUser() == null) {
            return true;
        }

        if (!TextUtils.isEmpty(binding.comment.getText().toString().trim()) && (EditorInfo.IME_ACTION_SEND == actionId || actionId == EditorInfo.IME_NULL)) {
            if (inEditMode) {
                editComment(binding.comment.getText().toString(), editID);
            } else {
                postComment(binding.comment.getText().toString());
            }
            // The input is cleared before the keyboard is hidden and focus moves to the bottom
            // bar, so the field does not keep focus with old text.
            binding.comment.setText("");

            InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            in.hideSoftInputFromWindow(binding.comment.getWindowToken(), 0);

            binding.bottomLayout.requestFocus();
        }
        return true;
    }

    /**
     * Same flow as submitFromKeyboard without the action-id check, for a tap on the send action.
     */
    public void submitFromButton(View view) {
        if (FirebaseAuthManager.getInstance().getUser() == null) {
            return;
        }
        if (!TextUtils.isEmpty(binding.comment.getText().toString().trim())) {
            if (inEditMode) {
                editComment(binding.comment.getText().toString(), editID);
            } else {
                postComment(binding.comment.getText().toString());
            }
            binding.comment.setText("");

            InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            in.hideSoftInputFromWindow(binding.comment.getWindowToken(), 0);

            binding.bottomLayout.requestFocus();
        }
    }

    private void postComment(String text) {
        // Logged before the user check, so it fires even when no comment is written.
        trackAction("post_comment");

        FirebaseUser user = FirebaseAuthManager.getInstance().getUser();
        if (user == null) {
            return;
        }

        // A missing display name becomes "anonymous" and a missing photo gets a fixed fallback
        // URL, so the comment always has both.
        Comment comment = new Comment(user.getUid(),
                TextUtils.isEmpty(user.getDisplayName()) ? "anonymous" : user.getDisplayName(),
                user.getPhotoUrl() == null ? "https://cdn.example/anonymous.png" : user.getPhotoUrl().toString(),
                text);
        // Writes to the database, then marks the article as commented locally and records a
        // "comment" interaction.
        FDBManager.getInstance().comment(article, comment);
        InteractionsManager.getInstance().comment(article);

        InteractionsManager.getInstance().updateInteraction(article, "comment");
    }

    /**
     * Rebuilds the comment from the current profile and the new text, then writes it under
     * commentId. Unlike postComment, it records no "comment" interaction.
     */
    private void editComment(String text, String commentId) {
        FirebaseUser user = FirebaseAuthManager.getInstance().getUser();
        if (user == null) {
            return;
        }

        Comment comment = new Comment(user.getUid(),
                TextUtils.isEmpty(user.getDisplayName()) ? "anonymous" : user.getDisplayName(),
                user.getPhotoUrl() == null ? "https://cdn.example/anonymous.png" : user.getPhotoUrl().toString(),
                text);
        FDBManager.getInstance().editComment(article, comment, commentId);
        InteractionsManager.getInstance().comment(article);
        editID = null;
        inEditMode = false;
    }

    /**
     * A non-static inner class, so a row can write the reply tag into the activity's own comment
     * input.
     */
    public class CommentItemViewHolder extends RecyclerView.ViewHolder {
        final CommentActivity activity = CommentActivity.this;
        private ItemCommentBinding binding;

        public CommentItemViewHolder(ItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Makes every "@name" mention in the text bold.
        private SpannableString tagged(String key) {
            // start holds the index of the latest '@'. A space, a newline or the end of the text
            // closes the span from there. For "hi @ann_b ok", '@' is at 3 and the space at 9, so
            // indices 3 to 9 become bold. An '@' that is the last character opens nothing, and a
            // second '@' before a terminator moves the start forward.
            SpannableString spannable = new SpannableString(key);
            int start = -1;
            int end;

            for (int i = 0; i < key.length(); i++) {
                char current = key.charAt(i);

                if (current == '@') {
                    start = i;
                } else if ((current == ' ' || current == '\n' || (i == key.length() - 1 && start != -1)) && start != -1) {
                    // At the last character the span reaches the end of the string and so includes
                    // that character. For the reply tag "@Ann_B ", whose last character is a
                    // space, the bold therefore covers the trailing space too.
                    if (i == key.length() - 1) {
                        end = i + 1;

                    } else {
                        end = i;
                    }

                    spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    start = -1;
                }
            }
            return spannable;
        }

        public void bind(DataSnapshot snapshot) {
            // The node must be a map whose child values are all maps. A child of any other type
            // throws ClassCastException. If several children carry a "comment" map, the last one
            // iterated wins.
            HashMap node = (HashMap) snapshot.getValue();
            String key = snapshot.getKey();

            HashMap comment = null;
            for (Object child : node.values()) {
                if (((HashMap) child).get("comment") != null) {
                    comment = (HashMap) ((HashMap) child).get("comment");
                }
            }

            // An entry without a comment is hidden, so a recycled holder shows nothing of, and
            // takes no taps for, its previous row.
            if (comment == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);

            FirebaseUser user = FirebaseAuthManager.getInstance().getUser();
            // A signed-out user gets "", so the like and unlike lookups and the owner check below
            // all fail.
            String userId = user != null ? user.getUid() : "";

            // Each vote map holds one key per voter, so its size is the count.
            int likes = node.get("likes") == null ? 0 : ((HashMap) node.get("likes")).size();
            int unlikes = node.get("unlikes") == null ? 0 : ((HashMap) node.get("unlikes")).size();

            Comment parsedComment = new Comment(comment);
            binding.reply.setText(ConfigsManager.string("Reply"));
            binding.reply.setOnClickListener(v -> {
                // Spaces in the username become underscores so the whole name stays one bold
                // mention, e.g. "Ann B" becomes "@Ann_B ". The cursor goes after the tag, and the
                // keyboard request is posted 200 ms later instead of being made at once.
                String tag = "@" + parsedComment.getUsername().replace(" ", "_") + " ";
                CommentActivity.this.binding.comment.setText(tagged(tag));
                CommentActivity.this.binding.comment.setSelection(tag.length());
                CommentActivity.this.binding.comment.requestFocus();

                CommentActivity.this.binding.comment.postDelayed(new ShowCommentKeyboardRunnable(this), 200);
            });

            // Tells whether the current user's id is among the voters, which decides the filled or
            // outlined icon.
            boolean isLike = likes > 0 && ((HashMap) node.get("likes")).containsKey(userId);
            boolean isUnlike = unlikes > 0 && ((HashMap) node.get("unlikes")).containsKey(userId);

            if (Uri.parse(parsedComment.getImage()) != null) {
                Picasso.with(CommentActivity.this).load(parsedComment.getImage()).into(binding.icon, null);
            }
            binding.comment.setText(tagged(parsedComment.getComment()));
            binding.username.setText(parsedComment.getUsername());
            binding.ago.setReferenceTime(parsedComment.getStamp());

            binding.like.setImageResource(isLike ? R.drawable.like : R.drawable.outline_like);
            binding.unlike.setImageResource(isUnlike ? R.drawable.unlike : R.drawable.outline_unlike);

            // The listener receives both vote states and the comment's node key, so it can act on
            // the current state of both votes.
            binding.like.setOnClickListener(new CommentLikeClickListener(this, isUnlike, key, isLike));
            if (likes > 0) {
                binding.likeCount.setText(String.valueOf(likes));
            } else {
                // A zero count shows the bullet string instead of "0".
                binding.likeCount.setText(R.string.bullet);
            }

            binding.unlike.setOnClickListener(new CommentUnlikeClickListener(this, isLike, key, isUnlike));
            if (unlikes > 0) {
                binding.unlikeCount.setText(String.valueOf(unlikes));
            } else {
                binding.unlikeCount.setText(R.string.bullet);
            }

            // The menu shows only on the viewer's own comments, with user ids compared
            // case-insensitively. It stays hidden when the viewer is signed out.
            if (TextUtils.isEmpty(userId) || !userId.equalsIgnoreCase(parsedComment.getUserId())) {
                binding.more.setVisibility(View.GONE);
            } else {
                binding.more.setVisibility(View.VISIBLE);
                binding.more.setOnClickListener(new CommentMoreClickListener(this, key, parsedComment));
            }
        }
    }
}
