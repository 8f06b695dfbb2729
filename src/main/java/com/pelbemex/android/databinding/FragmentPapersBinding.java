/*
 * Declares the binding for R.layout.fragment_papers: a TabLayout and a ViewPager as final fields
 * set once by the protected constructor, and a static inflate that creates the layout with the
 * default DataBindingComponent and returns it typed as this class.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class FragmentPapersBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Tabs come first here, then the pager, so the concrete constructor passes slot 1 before slot 2.
   */
  protected FragmentPapersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentPapersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_papers, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
