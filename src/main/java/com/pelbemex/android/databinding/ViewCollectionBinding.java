/*
 * Declares the collection layout binding with its logo, title and recycler view, which the
 * subclass constructor sets once. Callers get an instance through inflate, which inflates
 * R.layout.view_collection and returns the binding the default component builds for it.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.premium.R;
import com.mikhaellopez.circularimageview.CircularImageView;

@SuppressWarnings("unused")
public abstract class ViewCollectionBinding extends ViewDataBinding {

  @NonNull
  public final CircularImageView logo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * The views come already found by the subclass, and the fields are final, so they cannot be
   * swapped after construction.
   */
  protected ViewCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView logo, RecyclerView recyclerView, TextView title, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * The cast relies on inflateInternal producing a binding for this layout, and attachToRoot
   * behaves as it does in LayoutInflater.inflate.
   */
  @NonNull
  public static ViewCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ViewCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_collection, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
