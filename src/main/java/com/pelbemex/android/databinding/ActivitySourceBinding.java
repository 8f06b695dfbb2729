/*
 * Holds the views of the activity_source layout: a toolbar with title and follow text views, a
 * recycler view named container, a more-progress bar and a loader FrameLayout. The static inflate
 * builds the layout via ViewDataBinding.inflateInternal with the default binding component and
 * casts the result to this type.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ActivitySourceBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView container;

  @NonNull
  public final TextView follow;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final ProgressBar moreProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  protected ActivitySourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView container,
      TextView follow,
      FrameLayout loader,
      ProgressBar moreProgress,
      Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.follow = follow;
    this.loader = loader;
    this.moreProgress = moreProgress;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root, for
   * example as the activity's content view.
   */
  @NonNull
  public static ActivitySourceBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivitySourceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_source, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
