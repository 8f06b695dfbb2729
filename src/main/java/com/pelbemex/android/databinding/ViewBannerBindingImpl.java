/*
 * Concrete binding for the banner layout, whose root is the AdView itself. The constructor puts
 * that single view in a one-slot array, gives it to ViewBannerBinding, clears its tag and
 * invalidates. No values are bound, so executeBindings only resets the dirty flag.
 */
package com.pelbemex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.ads.AdView;

@SuppressWarnings("unused")
public class ViewBannerBindingImpl extends ViewBannerBinding {

  private long mDirtyFlags = -1;
  
  public ViewBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // One slot and no id map: slot 0 holds the root, which is the only view the constructor
      // reads.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ViewBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AdView) bindings[0]
    );
    this.adView.setTag(null);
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
    // The flag starts at -1 and invalidateAll sets it to 1, so this returns true until
    // executeBindings zeroes it.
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
