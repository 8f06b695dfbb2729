/*
 * Exposes the weather layout's views as final fields: a LinearLayout titleLayout, the TextViews
 * city, locationIcon and temp, an ImageView icon and a SkeletonLayout. The constructor stores the
 * views the subclass cast from the mapped tree. inflate builds the binding from
 * R.layout.view_weather_collection with the default component.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ViewWeatherCollectionBinding extends ViewDataBinding {

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView locationIcon;

  @NonNull
  public final SkeletonLayout skeleton;

  @NonNull
  public final TextView temp;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * The parameters are in alphabetical order. city, locationIcon and temp are all TextViews, so
   * swapping their arguments would still compile.
   */
  protected ViewWeatherCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView city,
      ImageView icon,
      TextView locationIcon,
      SkeletonLayout skeleton,
      TextView temp,
      LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.icon = icon;
    this.locationIcon = locationIcon;
    this.skeleton = skeleton;
    this.temp = temp;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ViewWeatherCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return (ViewWeatherCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_weather_collection, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
