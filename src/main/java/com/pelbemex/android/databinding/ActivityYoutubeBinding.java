/*
 * Holds the recycler view, thumbnail image and title text of the activity_youtube layout. It
 * builds that layout through ViewDataBinding.inflateInternal with the default binding component.
 * One inflate overload lets the caller give a parent and choose whether to attach, and the other
 * passes null and false. Both cast the returned binding to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ActivityYoutubeBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  protected ActivityYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      ImageView thumbnail,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  /**
   * A non-null root provides the inflated view's layout params even when attachToRoot is false;
   * true also adds the view to root.
   */
  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityYoutubeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_youtube, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving the root detached for the caller to place.
   */
  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityYoutubeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_youtube, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
