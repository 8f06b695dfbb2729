/*
 * Exposes the included skeleton layout's root SkeletonLayout as a final field. The constructor
 * stores it after passing the binding component, root and observed-field count to ViewDataBinding.
 */
package com.pelbemex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.faltenreich.skeletonlayout.SkeletonLayout;

@SuppressWarnings("unused")
public abstract class ViewFrontPageCollectionSkeletonBinding extends ViewDataBinding {

  @NonNull
  public final SkeletonLayout skeleton;

  protected ViewFrontPageCollectionSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SkeletonLayout skeleton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skeleton = skeleton;
  }
}
