/*
 * Holds the views of the activity_navigation layout: a toolbar with left icon, title and edit text
 * views, a bottom navigation bar, and two FrameLayouts named container and loader. The static
 * inflate builds the layout via ViewDataBinding.inflateInternal with the default binding
 * component. It casts the result to this type, so callers use the final fields directly.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ActivityNavigationBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView leftIcon;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  protected ActivityNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      TextView edit,
      TextView leftIcon,
      FrameLayout loader,
      BottomNavigationView navigation,
      Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.edit = edit;
    this.leftIcon = leftIcon;
    this.loader = loader;
    this.navigation = navigation;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller must attach the returned root
   * itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityNavigationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_navigation, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
