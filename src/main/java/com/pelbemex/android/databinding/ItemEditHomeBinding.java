/*
 * Declares a binding that exposes three TextViews and a CircularImageView as final public fields,
 * set once by the protected constructor from views a subclass maps. The static inflate creates the
 * item_edit_home layout and returns its binding typed as this class, so callers reach each view
 * through a field.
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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ItemEditHomeBinding extends ViewDataBinding {

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView delete;

  @NonNull
  public final CircularImageView logo;

  @NonNull
  public final TextView name;

  protected ItemEditHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView category,
      TextView delete,
      CircularImageView logo,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.delete = delete;
    this.logo = logo;
    this.name = name;
  }

  @NonNull
  public static ItemEditHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; a null root with attachToRoot false yields a detached
    // view.
    return (ItemEditHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_edit_home, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
