/*
 * Binds the activity_search layout. The public constructor has mapBindings fill an eight-slot
 * array with seven identified views and the LinearLayout root. The private constructor passes the
 * typed views to the parent, keeps the root in mboundView0 and registers this binding on it.
 * mDirtyFlags is the only later state, read and written under this object's lock.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

  /**
   * Gives the identified views slots 1 to 7; slot 0 is left for the root, which has no entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.edit_text, 2);
    sViewsWithIds.put(R.id.clear, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.no_results_layout, 5);
    sViewsWithIds.put(R.id.no_results_text, 6);
    sViewsWithIds.put(R.id.progress, 7);
  }
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 sets every bit, so pending work is reported from the start.
   */
  private long mDirtyFlags = -1;

  public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 8 = seven id slots plus the root.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's name order, not slot order: back is bindings[1], clear
    // bindings[3], editText bindings[2], noResultsLayout bindings[5], noResultsText bindings[6],
    // progress bindings[7] and recyclerView bindings[4].
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (TextView) bindings[3]
      , (EditText) bindings[2]
      , (LinearLayout) bindings[5]
      , (TextView) bindings[6]
      , (ProgressBar) bindings[7]
      , (RecyclerView) bindings[4]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout marker so setRootTag can store this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Hands the work to a scheduled executeBindings call.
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
    // Returns true for every variableId and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so field changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is reset, since no view values are bound.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
