/*
 * Compound view for an article's action row: setItem binds the like, unlike and comment icons and
 * counts and attaches a click listener to each button, while toggleLike and toggleUnLike redraw
 * the like and unlike icons from InteractionsManager state. The like and unlike listeners hold
 * this view and call those two methods after changing state, so the icons update without rebinding
 * the whole item.
 */
package com.pelbemex.android.customviews;

import android.content.Context;
import android.icu.text.CompactDecimalFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbemex.android.databinding.ViewInteractionsBinding;
import com.pelbemex.android.interactions.InteractionsManager;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.premium.R;

import java.util.Locale;

public class ViewInteractions extends FrameLayout {
    private ViewInteractionsBinding binding;

    public ViewInteractions(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor no binding is inflated, so binding stays null there and setItem
        // must not be called.
        if (!isInEditMode()) {
            binding = ViewInteractionsBinding.inflate(LayoutInflater.from(context), this, false);
            addView(binding.getRoot());
        }
    }

    /**
     * Formats a count in the device locale's short compact style, for example 1500 becomes "1.5K"
     * in English.
     */
    private String convertNumber(int count) {
        CompactDecimalFormat decimalFormat = CompactDecimalFormat.getInstance(Locale.getDefault(), CompactDecimalFormat.CompactStyle.SHORT);
        return decimalFormat.format(count);
    }

    public void setItem(Article item) {
        toggleLike(item);
        toggleUnLike(item);
        binding.comment.setImageResource(InteractionsManager.getInstance().isCommented(item) ? R.drawable.comment : R.drawable.outline_comment);

        binding.like.setOnClickListener(new LikeClickListener(this, item));
        // Zero or negative counts show the bullet string instead of a number; the unlike and
        // comment counts below follow the same rule.
        if (item.liked() > 0) {
            binding.likeCount.setText(convertNumber(item.liked()));
        } else {
            binding.likeCount.setText(R.string.bullet);
        }
        binding.unlike.setOnClickListener(new UnlikeClickListener(this, item));
        if (item.unLiked() > 0) {
            binding.unlikeCount.setText(convertNumber(item.unLiked()));
        } else {
            binding.unlikeCount.setText(R.string.bullet);
        }
        binding.comment.setOnClickListener(new CommentClickListener(item));
        if (item.commented() > 0) {
            binding.commentCount.setText(convertNumber(item.commented()));
        } else {
            binding.commentCount.setText(R.string.bullet);
        }
        binding.more.setOnClickListener(new MoreClickListener(item));
        binding.info.setOnClickListener(new InfoClickListener(item));
    }

    /**
     * Package-private so the like and unlike listeners in this package can refresh the icon after
     * a click.
     */
    void toggleLike(Article article) {
        binding.like.setImageResource(InteractionsManager.getInstance().isLiked(article) ? R.drawable.like : R.drawable.outline_like);
    }

    void toggleUnLike(Article article) {
        binding.unlike.setImageResource(InteractionsManager.getInstance().isUnLiked(article) ? R.drawable.unlike : R.drawable.outline_unlike);
    }
}
