/*
 * Declares the binding for the collection skeleton layout and exposes its SkeletonLayout;
 * ViewCollectionViewBinding holds one of these as its progress field.
 */
package com.pelbemex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

@SuppressWarnings("unused")
public abstract class ViewCollectionSkeletonBinding extends ViewDataBinding {

  @NonNull
  public final SkeletonLayout skeleton;

  /**
   * Subclasses pass the views they have found, and the local field count goes to ViewDataBinding.
   */
  protected ViewCollectionSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView logo, SkeletonLayout skeleton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skeleton = skeleton;
  }
}
