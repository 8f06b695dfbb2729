/*
 * Exposes the single ImageView of the activity_front_page_zoom layout and builds that layout
 * through ViewDataBinding.inflateInternal with the default binding component. The two inflate
 * overloads differ only in how they treat a parent. One lets the caller choose a parent and
 * whether to attach; the other passes null and false.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ActivityFrontPageZoomBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  protected ActivityFrontPageZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * A non-null root supplies layout params for the inflated view even when attachToRoot is false;
   * with true the view is also added to root.
   */
  @NonNull
  public static ActivityFrontPageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityFrontPageZoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_front_page_zoom, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Leaves the inflated root detached and without parent layout params.
   */
  @NonNull
  public static ActivityFrontPageZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityFrontPageZoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_front_page_zoom, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
