/*
 * Binds the activity_source layout. mapBindings gathers six identified views and the
 * RelativeLayout root into a seven-slot array. The private constructor passes the typed views to
 * the parent, keeps the root in mboundView0 and registers this binding on it. The remaining state
 * is mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and executeBindings clears
 * under this object's lock.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class ActivitySourceBindingImpl extends ActivitySourceBinding {

  /**
   * Gives the identified views slots 1 to 6 and reserves slot 0 for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
    sViewsWithIds.put(R.id.follow, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.more_progress, 5);
    sViewsWithIds.put(R.id.loader, 6);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * -1 sets all bits, so the binding is pending until executeBindings runs.
   */
  private long mDirtyFlags = -1;

  public ActivitySourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 7 = six id slots plus the root.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivitySourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameters are in name order, so slots are not sequential: container takes bindings[4],
    // follow bindings[3], loader bindings[6], moreProgress bindings[5], toolbar bindings[1] and
    // toolbarTitle bindings[2].
    super(bindingComponent, root, 0
      , (RecyclerView) bindings[4]
      , (TextView) bindings[3]
      , (FrameLayout) bindings[6]
      , (ProgressBar) bindings[5]
      , (Toolbar) bindings[1]
      , (TextView) bindings[2]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Drops the root's layout marker before setRootTag stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Schedules executeBindings rather than running it at once.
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
    // Returns true for any variableId and stores no value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so nothing triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The binding pass does nothing but reset this flag.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
