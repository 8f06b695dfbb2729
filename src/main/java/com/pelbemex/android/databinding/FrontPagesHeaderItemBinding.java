/*
 * Declares the binding for R.layout.front_pages_header_item with one final TextView title field
 * and a static inflate that builds the layout through ViewDataBinding using the default
 * DataBindingComponent, returning it typed as this class.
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
public abstract class FrontPagesHeaderItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;

  /**
   * The title is marked non-null, so the view must exist before construction.
   */
  protected FrontPagesHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static FrontPagesHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FrontPagesHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.front_pages_header_item, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
