/*
 * Binds the fragment_home layout: the id table gives swipe_refresh, recycler_view, error_image and
 * progress_bar slots 1 to 4, mapBindings collects a five-slot array whose slot 0 is the root
 * FrameLayout, and the private constructor casts the slots into the base fields. invalidateAll,
 * executeBindings and hasPendingBindings share only mDirtyFlags, guarded by this object's lock.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.error_image, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
  }
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots: the root plus four table ids; null means no included layouts.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments run in the base constructor's order, so slot 3 (error image) comes first and slot
    // 1 (swipe container) last.
    super(bindingComponent, root, 0
      , (ImageView) bindings[3]
      , (ProgressBar) bindings[4]
      , (RecyclerView) bindings[2]
      , (SwipeRefreshLayout) bindings[1]
    );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's plain tag after mapping; setRootTag then attaches this binding to the root
    // so it can be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
