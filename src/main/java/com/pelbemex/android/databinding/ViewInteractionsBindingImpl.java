/*
 * Binds the interactions LinearLayout. Eight child views are found by id into slots 1 to 8 of a
 * nine-slot array, while slot 0 holds the root. The constructor casts those slots into the
 * parent's fields, clears the root's tag, attaches the binding to the root and calls
 * invalidateAll. No variables or observed fields exist, so a rebind only clears the dirty flag.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class ViewInteractionsBindingImpl extends ViewInteractionsBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The slots run like 1, like_count 2, unlike 3, unlike_count 4, comment 5, comment_count 6,
    // info 7 and more 8. The highest slot, 8, plus the root gives the count 9 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.like, 1);
    sViewsWithIds.put(R.id.like_count, 2);
    sViewsWithIds.put(R.id.unlike, 3);
    sViewsWithIds.put(R.id.unlike_count, 4);
    sViewsWithIds.put(R.id.comment, 5);
    sViewsWithIds.put(R.id.comment_count, 6);
    sViewsWithIds.put(R.id.info, 7);
    sViewsWithIds.put(R.id.more, 8);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ViewInteractionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ViewInteractionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are reordered to match the parent's alphabetical parameters, so comment (slot 5)
    // comes first and unlike_count (slot 4) last.
    super(bindingComponent, root, 0
      , (ImageView) bindings[5]
      , (TextView) bindings[6]
      , (TextView) bindings[7]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[8]
      , (ImageView) bindings[3]
      , (TextView) bindings[4]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x1, leaving a single flag for executeBindings to clear.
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
