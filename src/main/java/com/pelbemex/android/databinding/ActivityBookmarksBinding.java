/*
 * Binding for the bookmarks layout, which exposes no views by id. inflate builds the layout
 * without attaching it and returns the binding, and the caller places the root itself.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ActivityBookmarksBinding extends ViewDataBinding {

  protected ActivityBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // There are no views to keep, so only the superclass state is set.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityBookmarksBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bookmarks, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
