/*
 * Exposes the interactions layout's views as final fields: like, unlike and comment ImageViews,
 * each with a count TextView, plus the info and more TextViews. The constructor stores the views
 * the subclass pulled from the mapped tree. inflate builds the binding from
 * R.layout.view_interactions with the default component.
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

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ViewInteractionsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView comment;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView unlike;

  @NonNull
  public final TextView unlikeCount;

  /**
   * The parameters follow alphabetical field order. Five are TextViews and three are ImageViews,
   * so a misplaced argument of the same type would compile without error.
   */
  protected ViewInteractionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView comment,
      TextView commentCount,
      TextView info,
      ImageView like,
      TextView likeCount,
      TextView more,
      ImageView unlike,
      TextView unlikeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.commentCount = commentCount;
    this.info = info;
    this.like = like;
    this.likeCount = likeCount;
    this.more = more;
    this.unlike = unlike;
    this.unlikeCount = unlikeCount;
  }

  @NonNull
  public static ViewInteractionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Casts the binding that inflateInternal creates for this layout. root may be null when
    // attachToRoot is false.
    return (ViewInteractionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_interactions, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
