/*
 * Declares the collection banner binding, exposing the progressLayout frame that subclasses pass
 * in at construction.
 */
package com.pelbemex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

@SuppressWarnings("unused")
public abstract class ViewCollectionBannerBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout progressLayout;

  /**
   * The local field count is passed unchanged to ViewDataBinding, which sizes its observer slots
   * from it.
   */
  protected ViewCollectionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, FrameLayout progressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLayout = progressLayout;
  }
}
