/*
 * Binding for the edit-home layout. Its one exposed view, recyclerView, is the layout's root,
 * because the subclass passes slot 0. inflate builds the layout without attaching it, for the
 * caller to place.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ActivityEditHomeBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityEditHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityEditHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied until the caller
    // adds the root to a container.
    return (ActivityEditHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_home, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
