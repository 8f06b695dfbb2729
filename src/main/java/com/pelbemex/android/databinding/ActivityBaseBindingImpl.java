/*
 * Fills in the base binding. The id table locates the six views, the root CoordinatorLayout takes
 * slot 0, and a dirty flag records whether a rebind is pending. The layout binds no variables and
 * no observables, so a rebind only clears the flag.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class ActivityBaseBindingImpl extends ActivityBaseBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These slot numbers index the array that mapBindings fills. Slot 0 is reserved for the root,
    // so ids start at 1 and the array size passed below is 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
    sViewsWithIds.put(R.id.right_text, 3);
    sViewsWithIds.put(R.id.right_text_inner, 4);
    sViewsWithIds.put(R.id.base_content, 5);
    sViewsWithIds.put(R.id.loader, 6);
  }
  @NonNull
  private final CoordinatorLayout mboundView0;

  /**
   * Starts at -1, so hasPendingBindings already reports true before invalidateAll sets the flag to
   * 1.
   */
  private long mDirtyFlags = -1;

  public ActivityBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Seven slots: the root plus the six views listed in the table above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the layout gives it. These indices must match the table, for
    // example base_content is slot 5 but the first view argument.
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[5]
      , (FrameLayout) bindings[6]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      , (Toolbar) bindings[1]
      , (TextView) bindings[2]
    );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Clears the root's tag before setRootTag links the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single flag bit marks everything as stale, and requestRebind then schedules
        // executeBindings.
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
    // This layout has no variables, so nothing is stored for any id that is passed.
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
      // Nothing is bound, so executing only marks the binding clean and hasPendingBindings turns
      // false.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
