/*
 * Declares the binding for R.layout.fragment_videos: final fields for an error image, a progress
 * bar, a list and a swipe-to-refresh container, assigned once by the protected constructor, plus a
 * static inflate that creates the layout and returns the binding typed as this class.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class FragmentVideosBinding extends ViewDataBinding {

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected FragmentVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView errorImage,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorImage = errorImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; binding uses the default
    // DataBindingComponent, and the result is cast to this type.
    return (FragmentVideosBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_videos, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
