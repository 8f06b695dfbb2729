/*
 * Concrete binding for the collection layout. Its public constructor finds five views and puts
 * them in an array: slot 0 is the root frame, and slots 1 to 4 come from the id map. The private
 * constructor passes slots 2, 4, 3 and 1 to the base class in parameter order, keeps the root and
 * invalidates. No values are bound, so the dirty flag only records that a rebind is due.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.premium.R;
import com.mikhaellopez.circularimageview.CircularImageView;

@SuppressWarnings("unused")
public class ViewCollectionBindingImpl extends ViewCollectionBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers here must agree with the casts in the private constructor: title_layout 1, logo
    // 2, title 3, recycler_view 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.logo, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;
  
  public ViewCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots: the root plus the four ids in sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ViewCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (CircularImageView) bindings[2]
      , (RecyclerView) bindings[4]
      , (TextView) bindings[3]
      , (RelativeLayout) bindings[1]
    );
    // The root frame has no base-class field, so it is kept here; its tag is cleared once it is
    // found.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Schedules executeBindings for a later frame instead of running it now.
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
    // With nothing to bind, this clears the flag so that hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
