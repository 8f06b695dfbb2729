/*
 * Declares a binding that exposes one ImageView and two TextViews as final public fields, each set
 * once by the protected constructor from views a subclass maps. The static inflate creates the
 * item_configurations layout and returns its binding typed as this class.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ItemConfigurationsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  protected ItemConfigurationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView subTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static ItemConfigurationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; with attachToRoot false, root only supplies layout
    // parameters and the caller adds the view.
    return (ItemConfigurationsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_configurations, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
