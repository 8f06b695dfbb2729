/*
 * Binds the activity_first layout. The public constructor has mapBindings gather the views into an
 * index array, and the private one casts them into the parent's fields and registers this binding
 * on the root. After that the only state is mDirtyFlags, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings resets, each under this object's lock.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class ActivityFirstBindingImpl extends ActivityFirstBinding {

  /**
   * Maps each view id to its slot in the bindings array and leaves slot 0 for the root
   * RelativeLayout; R.id.retry, for example, ends up in bindings[2].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress, 1);
    sViewsWithIds.put(R.id.retry, 2);
    sViewsWithIds.put(R.id.count_text, 3);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starting at -1 sets every bit, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the flags to 1.
   */
  private long mDirtyFlags = -1;

  public ActivityFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The 4 is the array length: three id slots plus the root.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order, so countText takes
    // bindings[3] ahead of progress from bindings[1].
    super(bindingComponent, root, 0
      , (TextView) bindings[3]
      , (ProgressBar) bindings[1]
      , (Button) bindings[2]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the root's tag drops the layout marker it was inflated with; setRootTag then stores
    // this binding on the root so it can be looked up later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Schedules executeBindings for later rather than running it here.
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
    // Accepts any variableId, returning true without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields and no field change ever
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing else is bound, so clearing the flag is the whole pass and ends the pending state.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
