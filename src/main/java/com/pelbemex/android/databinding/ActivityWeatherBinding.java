/*
 * Exposes the RecyclerView of the activity_weather layout and builds that layout through
 * ViewDataBinding.inflateInternal with the default binding component. One inflate overload lets
 * the caller pick a parent and whether to attach; the other passes null and false and leaves the
 * root detached.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ActivityWeatherBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * A non-null root gives the inflated view its layout params even when attachToRoot is false;
   * with true the view is also added to root.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityWeatherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_weather, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same layout with no parent, so root layout params are not applied and nothing is attached.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityWeatherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_weather, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
