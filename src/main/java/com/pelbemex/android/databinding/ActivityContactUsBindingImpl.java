/*
 * Fills in the contact form binding. The id table locates the six views, the root LinearLayout
 * takes slot 0, and a dirty flag records whether a rebind is pending. No variables or observables
 * exist, so a rebind only clears the flag.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class ActivityContactUsBindingImpl extends ActivityContactUsBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 to 6. Slot 0 is reserved for the root, which is why the size below is 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.email, 1);
    sViewsWithIds.put(R.id.subject, 2);
    sViewsWithIds.put(R.id.message, 3);
    sViewsWithIds.put(R.id.action, 4);
    sViewsWithIds.put(R.id.alternative, 5);
    sViewsWithIds.put(R.id.progress, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1, so a rebind counts as pending even before invalidateAll sets the flag to 1.
   */
  private long mDirtyFlags = -1;

  public ActivityContactUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Seven slots: the root plus the six views listed in the table above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indices follow the table, not the parameter order. For example, action is slot 4 but
    // the first argument, and email is slot 1 but the third.
    super(bindingComponent, root, 0
      , (Button) bindings[4]
      , (TextView) bindings[5]
      , (EditText) bindings[1]
      , (EditText) bindings[3]
      , (ProgressBar) bindings[6]
      , (EditText) bindings[2]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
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
    // This layout has no variables, so nothing is stored for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The observed-field count is zero, so no field change ever calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so executing only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
