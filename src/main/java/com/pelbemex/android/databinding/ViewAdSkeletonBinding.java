/*
 * Declares the binding for the ad skeleton layout; it exposes the main image and the skeleton
 * container, and the subclass fixes both at construction.
 */
package com.pelbemex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.faltenreich.skeletonlayout.SkeletonLayout;

@SuppressWarnings("unused")
public abstract class ViewAdSkeletonBinding extends ViewDataBinding {

  @NonNull
  public final View mainImage;

  @NonNull
  public final SkeletonLayout skeleton;

  /**
   * Subclasses pass views they have already found, and the local field count goes straight to
   * ViewDataBinding.
   */
  protected ViewAdSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View mainImage, SkeletonLayout skeleton, LinearLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainImage = mainImage;
    this.skeleton = skeleton;
  }
}
