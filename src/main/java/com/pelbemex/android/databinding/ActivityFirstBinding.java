/*
 * Gives typed access to the count text, progress bar and retry button of the activity_first
 * layout. Its static inflate asks ViewDataBinding.inflateInternal to build that layout with the
 * default binding component. It casts the binding that comes back to this type, so callers read
 * the three final fields instead of searching the view tree.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ActivityFirstBinding extends ViewDataBinding {

  @NonNull
  public final TextView countText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button retry;

  protected ActivityFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText,
      ProgressBar progress,
      Button retry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.progress = progress;
    this.retry = retry;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is attached nowhere
   * and the caller must place it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityFirstBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_first, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
