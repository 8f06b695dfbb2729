/*
 * Declares the binding for R.layout.fragment_news_list: a TabLayout and a RecyclerView as final
 * fields set once by the protected constructor, and a static inflate that creates the layout and
 * returns the binding typed as this class.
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

import com.google.android.material.tabs.TabLayout;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class FragmentNewsListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Parameter order is recyclerView then tabLayout; a caller passing mapped slots must follow this
   * order, not the layout's.
   */
  protected FragmentNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentNewsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_list, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
