/*
 * Keeps typed references to the image and title views of the item_youtube_list layout, which the
 * subclass sets through the protected constructor. The static inflate builds that layout and
 * returns its binding.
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
public abstract class ItemYoutubeListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  protected ItemYoutubeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  /**
   * Delegates to inflateInternal with the default component, so any component set through
   * DataBindingUtil applies here as well.
   */
  @NonNull
  public static ItemYoutubeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemYoutubeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_youtube_list, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
