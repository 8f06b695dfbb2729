/*
 * Binds the activity_navigation layout. The public constructor lets mapBindings collect seven
 * identified views plus the RelativeLayout root into an eight-slot array, and the private one
 * hands the typed views to the parent and registers this binding on the root. The only later state
 * is mDirtyFlags, guarded by this object's lock in invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class ActivityNavigationBindingImpl extends ActivityNavigationBinding {

  /**
   * Assigns slots 1 to 7 to the identified views; slot 0 stays for the root, which has no entry
   * here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.left_icon, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
    sViewsWithIds.put(R.id.edit, 4);
    sViewsWithIds.put(R.id.navigation, 5);
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.loader, 7);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * -1 sets all bits, so the binding reports pending work from construction.
   */
  private long mDirtyFlags = -1;

  public ActivityNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 8 slots: seven ids plus the root.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes its views in name order, so slot numbers jump: container is bindings[6],
    // edit bindings[4], leftIcon bindings[2], loader bindings[7], navigation bindings[5], toolbar
    // bindings[1] and toolbarTitle bindings[3].
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[6]
      , (TextView) bindings[4]
      , (TextView) bindings[2]
      , (FrameLayout) bindings[7]
      , (BottomNavigationView) bindings[5]
      , (Toolbar) bindings[1]
      , (TextView) bindings[3]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the layout marker on the root before setRootTag stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Defers executeBindings to a scheduled pass.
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
    // Returns true for any variableId and keeps no value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all the binding pass does.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
