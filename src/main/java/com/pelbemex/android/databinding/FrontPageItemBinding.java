/*
 * Declares the binding for R.layout.front_page_item: an image, a FrameLayout container and a title
 * as final fields set once by the protected constructor, plus a static inflate that builds the
 * layout and returns the binding typed as this class.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class FrontPageItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout itemView;

  @NonNull
  public final TextView title;

  protected FrontPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      FrameLayout itemView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.itemView = itemView;
    this.title = title;
  }

  @NonNull
  public static FrontPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Binds with the default DataBindingComponent; when root is non-null and attachToRoot is
    // false, root only supplies layout parameters.
    return (FrontPageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.front_page_item, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
