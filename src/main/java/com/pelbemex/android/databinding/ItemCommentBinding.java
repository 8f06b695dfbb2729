/*
 * Declares a binding that exposes ten views as final public fields, including a
 * RelativeTimeTextView, a CircularImageView, two ImageViews and several TextViews. A subclass
 * supplies them through the protected constructor in parameter order. The static inflate creates
 * the item_comment layout and returns its binding typed as this class, so callers reach the views
 * by field.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ItemCommentBinding extends ViewDataBinding {

  @NonNull
  public final RelativeTimeTextView ago;

  @NonNull
  public final TextView comment;

  @NonNull
  public final CircularImageView icon;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView reply;

  @NonNull
  public final ImageView unlike;

  @NonNull
  public final TextView unlikeCount;

  @NonNull
  public final TextView username;

  /**
   * Each parameter is stored unchanged in the field of the same name, and the order here fixes the
   * order in which a subclass must pass the views.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeTimeTextView ago,
      TextView comment,
      CircularImageView icon,
      ImageView like,
      TextView likeCount,
      TextView more,
      TextView reply,
      ImageView unlike,
      TextView unlikeCount,
      TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ago = ago;
    this.comment = comment;
    this.icon = icon;
    this.like = like;
    this.likeCount = likeCount;
    this.more = more;
    this.reply = reply;
    this.unlike = unlike;
    this.unlikeCount = unlikeCount;
    this.username = username;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated view is added
    // to root or root only supplies layout parameters.
    return (ItemCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comment, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
