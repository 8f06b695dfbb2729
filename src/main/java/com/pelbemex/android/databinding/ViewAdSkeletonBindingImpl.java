/*
 * Concrete binding for the ad skeleton layout. The public constructor finds the views and puts
 * them in a three-slot array, and the private one hands them to the base class and then
 * invalidates. The dirty-flag methods track whether a rebind is pending, while executeBindings
 * sets no view values and just clears the flag.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class ViewAdSkeletonBindingImpl extends ViewAdSkeletonBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to binding-array slots: top goes to slot 1 and main_image to slot 2, which
    // leaves slot 0 for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(R.id.main_image, 2);
  }

  /**
   * Starts with every bit set (-1), so hasPendingBindings reports true even before the
   * constructor's invalidateAll narrows the value to 1.
   */
  private long mDirtyFlags = -1;
  
  public ViewAdSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ViewAdSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (View) bindings[2]
      , (SkeletonLayout) bindings[0]
      , (LinearLayout) bindings[1]
    );
    // Slot 0, the root, is the skeleton itself; clearing its tag removes the marker that
    // mapBindings used to find it.
    this.skeleton.setTag(null);
    // Stores this binding on the root view so that the binding can later be looked up from that
    // view.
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
