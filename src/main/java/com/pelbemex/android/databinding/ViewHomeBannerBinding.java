/*
 * Exposes the home banner layout's root FrameLayout as adHost. inflate builds the binding from
 * R.layout.view_home_banner with the default binding component. The constructor only stores the
 * view the subclass took from slot 0 of the mapped tree.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ViewHomeBannerBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout adHost;

  protected ViewHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adHost = adHost;
  }

  @NonNull
  public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast holds because this type is the layout's binding class. root may be null, and
    // attachToRoot decides whether the new view is added to it.
    return (ViewHomeBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_banner, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
