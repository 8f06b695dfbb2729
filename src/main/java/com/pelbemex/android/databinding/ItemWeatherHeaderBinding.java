/*
 * Exposes the city, description, icon, temp, tempMore and wind views of the item_weather_header
 * layout as final fields, which the subclass assigns once through the protected constructor. Code
 * that fills the header reads these fields after calling inflate, which creates the tree from that
 * layout.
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
public abstract class ItemWeatherHeaderBinding extends ViewDataBinding {

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView tempMore;

  @NonNull
  public final TextView wind;

  protected ItemWeatherHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView city,
      TextView description,
      ImageView icon,
      TextView temp,
      TextView tempMore,
      TextView wind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.description = description;
    this.icon = icon;
    this.temp = temp;
    this.tempMore = tempMore;
    this.wind = wind;
  }

  /**
   * Creates the item_weather_header tree through inflateInternal with the default component and
   * casts the resulting binding to this type. When attachToRoot is false, root may be null.
   */
  @NonNull
  public static ItemWeatherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemWeatherHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_weather_header, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
