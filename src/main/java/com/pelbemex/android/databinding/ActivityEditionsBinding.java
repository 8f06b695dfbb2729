/*
 * Binding for the editions layout, whose exposed view is a RecyclerView passed in by the subclass.
 * Two inflate overloads build the layout: one can take a parent and optionally attach to it, and
 * the other uses no parent.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ActivityEditionsBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityEditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityEditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a non-null parent with attachToRoot false applies the parent's
    // layout params without adding the root. With attachToRoot true, the root is added to the
    // parent.
    return (ActivityEditionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_editions, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless variant: no container and no attaching, so the root's layout_ attributes are
    // not applied.
    return (ActivityEditionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_editions, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
