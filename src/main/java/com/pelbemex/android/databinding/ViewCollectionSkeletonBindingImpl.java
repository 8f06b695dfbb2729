/*
 * Concrete binding for the collection skeleton layout, whose root is the SkeletonLayout. It maps
 * the logo by id into slot 1, passes slots 1 and 0 to the base class and invalidates. No view
 * values are set, so the dirty flag only tells hasPendingBindings whether a rebind is due;
 * ViewCollectionViewBindingImpl includes this binding and queries that method.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.pelbemex.android.premium.R;
import com.mikhaellopez.circularimageview.CircularImageView;

@SuppressWarnings("unused")
public class ViewCollectionSkeletonBindingImpl extends ViewCollectionSkeletonBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo, 1);
  }

  /**
   * -1 sets every bit, so a rebind counts as pending from the moment the object exists.
   */
  private long mDirtyFlags = -1;
  
  public ViewCollectionSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Two slots: the skeleton root at 0 and the logo at 1.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ViewCollectionSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (CircularImageView) bindings[1]
      , (SkeletonLayout) bindings[0]
    );
    // Clears the marker tag on the root now that the root has been found.
    this.skeleton.setTag(null);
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
