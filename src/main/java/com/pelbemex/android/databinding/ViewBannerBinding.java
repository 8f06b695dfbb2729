/*
 * Holds the banner layout's AdView for callers. The constructor passes the binding component, root
 * view and observed-field count on to ViewDataBinding and stores the view.
 */
package com.pelbemex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

@SuppressWarnings("unused")
public abstract class ViewBannerBinding extends ViewDataBinding {

  /**
   * The AdView is the layout's root view.
   */
  @NonNull
  public final AdView adView;

  protected ViewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
  }
}
