/*
 * Locates the four child views of the grid item by id, hands them to the parent class, and keeps
 * the root RelativeLayout itself. The binding has no variables or observable fields, so the dirty
 * flag only records that a rebind was requested. executeBindings clears that flag and writes
 * nothing to the views. hasPendingBindings reports true from construction until that first pass
 * runs.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.pelbemex.android.customviews.ViewInteractions;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class ItemGridBindingImpl extends ItemGridBinding {

  /**
   * Maps each child view id to its slot in the bindings array; slot 0 is taken by the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.ago, 3);
    sViewsWithIds.put(R.id.interactions_view, 4);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1;

  public ItemGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The array size 5 is the root plus the four ids above, so slots 0 to 4 are all valid.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameters follow the parent's order, not slot order: ago sits in slot 3 and title in slot
    // 2.
    super(bindingComponent, root, 0
      , (RelativeTimeTextView) bindings[3]
      , (ImageView) bindings[1]
      , (ViewInteractions) bindings[4]
      , (TextView) bindings[2]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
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
