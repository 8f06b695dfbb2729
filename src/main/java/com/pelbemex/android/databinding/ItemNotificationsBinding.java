/*
 * Base binding for the notifications item layout; it declares no child views, only the root the
 * parent holds.
 */
package com.pelbemex.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class ItemNotificationsBinding extends ViewDataBinding {

  protected ItemNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
