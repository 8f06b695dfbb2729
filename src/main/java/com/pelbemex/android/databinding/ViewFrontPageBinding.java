/*
 * Exposes the front-page layout's views as final fields. These are a CircularImageView logo,
 * TextViews, an ImageView, a RelativeTimeTextView, a ViewInteractions, two RecyclerViews (list and
 * grid), a LinearLayout and a FrameLayout ad host, plus an included skeleton binding. The
 * constructor only stores what the concrete subclass cast out of the mapped view tree. inflate
 * builds that subclass from R.layout.view_front_page using the default binding component.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelbemex.android.customviews.ViewInteractions;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ViewFrontPageBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout adHost;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final ViewInteractions interactionsView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CircularImageView logo;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final RelativeTimeTextView mainItemAgo;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreSource;

  /**
   * Unlike the other fields, this is a nested binding for an included layout rather than a View;
   * its own skeleton field reaches the SkeletonLayout.
   */
  @NonNull
  public final ViewFrontPageCollectionSkeletonBinding progress;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  /**
   * The parameters are in alphabetical order of field name. Several share a type (five TextViews
   * and two RecyclerViews), so a swapped argument would still compile while binding the wrong
   * view.
   */
  protected ViewFrontPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adHost,
      RecyclerView grid,
      ViewInteractions interactionsView,
      RecyclerView list,
      CircularImageView logo,
      ImageView mainImage,
      RelativeTimeTextView mainItemAgo,
      TextView mainTitle,
      LinearLayout moreLayout,
      TextView moreSource,
      ViewFrontPageCollectionSkeletonBinding progress,
      TextView source,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adHost = adHost;
    this.grid = grid;
    this.interactionsView = interactionsView;
    this.list = list;
    this.logo = logo;
    this.mainImage = mainImage;
    this.mainItemAgo = mainItemAgo;
    this.mainTitle = mainTitle;
    this.moreLayout = moreLayout;
    this.moreSource = moreSource;
    this.progress = progress;
    this.source = source;
    this.title = title;
  }

  @NonNull
  public static ViewFrontPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns its binding, which is cast here. root may be
    // null, and attachToRoot decides whether the new view is added to root.
    return (ViewFrontPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_front_page, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
