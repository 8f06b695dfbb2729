/*
 * Hosts the bookmarks screen and handles the actions on an article: comment, toggling the
 * bookmark, sharing and the more sheet. It is registered on the default EventBus only between
 * onStart and onStop, so ArticleMoreEvent posts open ItemMoreBottomSheet only while the activity
 * is started. Saving toggles membership in BookmarksManager. Sharing builds a link asynchronously,
 * and BookmarksShareCallback then hands it to Share.shareDeepLink.
 */
package com.pelbemex.android.bookmarks;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelbemex.android.base.ArticleActivityInterface;
import com.pelbemex.android.base.BaseActivity;
import com.pelbemex.android.base.ItemMoreBottomSheet;
import com.pelbemex.android.branchdeeplink.Share;
import com.pelbemex.android.comment.CommentActivity;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ActivityBookmarksBinding;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.utils.KoritaEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookmarksActivity extends BaseActivity implements ArticleActivityInterface {

    @Override
    public void commentItem(Article item) {
        Intent intent =  new Intent(this, CommentActivity.class);
        // Sent under the key "article"; this putExtra overload needs Article to be Serializable or
        // Parcelable.
        intent.putExtra("article", item);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBookmarksBinding binding = ActivityBookmarksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // baseBinding comes from BaseActivity, so the toolbar and its title live in the base
        // layout, not in this screen's binding.
        setSupportActionBar(baseBinding.toolbar);
        addBackArrow();
        baseBinding.toolbarTitle.setText(ConfigsManager.string("BookmarksTitle"));
    }

    @Override protected void onStart() { super.onStart(); EventBus.getDefault().register(this); }
    @Override protected void onStop() { super.onStop(); EventBus.getDefault().unregister(this); }

    @Subscribe
    public void openItemMore(KoritaEvents.ArticleMoreEvent event){
        ItemMoreBottomSheet.newInstance(event.getItem()).show(getSupportFragmentManager(), "bottom_sheet_more_fragment");
    }

    @Override
    public void saveItem(Article item) {
        // Acts as a toggle: an article already bookmarked, matched by id ignoring case, is deleted
        // instead of saved again.
        if (BookmarksManager.getInstance().contains(item)) {
            BookmarksManager.getInstance().deleteItem(item);
        } else {
            BookmarksManager.getInstance().saveItem(item);
        }
    }

    @Override
    public void shareItem(Article item) {
        if (!TextUtils.isEmpty(item.getArticleAction())) {
            // Example: the action "p::q::r" splits into three segments and "r" is shared as the
            // article URL; an empty action, or one with two or fewer segments, shares nothing.
            String[] actionSegments = item.getArticleAction().split("::");
            if (actionSegments.length > 2) {
                String articleUrl = actionSegments[2];

                Share.createBranchShareLink(
                        item.getImage(),
                        articleUrl,
                        item.getTitle(),
                        null,
                        new BookmarksShareCallback(this)
                );
            }
        }
    }
}
