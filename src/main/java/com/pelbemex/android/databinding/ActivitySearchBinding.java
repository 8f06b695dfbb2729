/*
 * Holds the views of the activity_search layout: back and clear text views, an edit text, a
 * recycler view, a no-results layout with its text, and a progress bar. The static inflate builds
 * the layout through ViewDataBinding.inflateInternal with the default binding component and casts
 * the result to this type, so callers use the final fields directly.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ActivitySearchBinding extends ViewDataBinding {

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView clear;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout noResultsLayout;

  @NonNull
  public final TextView noResultsText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      TextView clear,
      EditText editText,
      LinearLayout noResultsLayout,
      TextView noResultsText,
      ProgressBar progress,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clear = clear;
    this.editText = editText;
    this.noResultsLayout = noResultsLayout;
    this.noResultsText = noResultsText;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root stays unattached until the
   * caller places it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivitySearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
