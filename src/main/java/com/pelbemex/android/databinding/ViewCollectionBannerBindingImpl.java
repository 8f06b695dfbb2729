/*
 * Concrete binding for the collection banner layout. The public constructor maps ids into a
 * three-slot array. The private one casts the AdView and progress frame from slots 1 and 2 for the
 * base class, keeps the root frame from slot 0, and then invalidates. The layout binds no values,
 * so executeBindings just clears the dirty flag that hasPendingBindings reads.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.ads.AdView;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class ViewCollectionBannerBindingImpl extends ViewCollectionBannerBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // adView goes to slot 1 and progress_layout to slot 2; slot 0 is kept for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adView, 1);
    sViewsWithIds.put(R.id.progress_layout, 2);
  }
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;
  
  public ViewCollectionBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ViewCollectionBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AdView) bindings[1]
      , (FrameLayout) bindings[2]
    );
    // The root is held here because the base class has no field for it; its tag is cleared once
    // the root is found.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules a rebind, so hasPendingBindings is true until that rebind
    // runs.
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
