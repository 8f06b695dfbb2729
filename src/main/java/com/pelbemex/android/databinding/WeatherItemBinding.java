/*
 * Base binding for the weather item layout. It exposes no views and only forwards the binding
 * component, root and observed-field count to ViewDataBinding.
 */
package com.pelbemex.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class WeatherItemBinding extends ViewDataBinding {

  protected WeatherItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
