/*
 * Declares a binding that exposes a single TextView as the final field name, set by the protected
 * constructor. The static inflate creates the item_edition layout with the default binding
 * component and returns its binding typed as this class.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ItemEditionBinding extends ViewDataBinding {

  @NonNull
  public final TextView name;

  protected ItemEditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ItemEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters.
    return (ItemEditionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_edition, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
