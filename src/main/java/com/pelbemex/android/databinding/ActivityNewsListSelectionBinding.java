/*
 * Exposes the RecyclerView of the activity_news_list_selection layout. Its static inflate builds
 * that layout through ViewDataBinding.inflateInternal with the default binding component and casts
 * the result to this type.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ActivityNewsListSelectionBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityNewsListSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates with a null parent and without attaching, so the caller decides where the returned
   * root goes.
   */
  @NonNull
  public static ActivityNewsListSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityNewsListSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_news_list_selection, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
