/*
 * Gives typed access to the description, icon, temp and time views of the item_weather layout. The
 * subclass hands these views to the protected constructor after mapping the view tree. Callers
 * create an instance with inflate, which builds the layout under the optional root.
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
public abstract class ItemWeatherBinding extends ViewDataBinding {

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView time;

  protected ItemWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description,
      ImageView icon,
      TextView temp,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.temp = temp;
    this.time = time;
  }

  /**
   * Returns the binding that inflateInternal produces for item_weather, using the default
   * component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static ItemWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemWeatherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_weather, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
