/*
 * Maps the comment layout's views into numbered slots and hands them to the base fields.
 * sViewsWithIds assigns slots 1 to 10 by view id, mapBindings fills an eleven-slot array with the
 * LinearLayout root at 0, and the constructor casts each slot to its base parameter type. With no
 * variables or observed fields, a rebind only clears mDirtyFlags, and every access to it is
 * guarded by synchronized(this).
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

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class ItemCommentBindingImpl extends ItemCommentBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The slot numbers here must match the indexes read in the constructor below; changing one
    // without the other hands the wrong view to a field, or makes a cast fail.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.username, 2);
    sViewsWithIds.put(R.id.ago, 3);
    sViewsWithIds.put(R.id.comment, 4);
    sViewsWithIds.put(R.id.like, 5);
    sViewsWithIds.put(R.id.like_count, 6);
    sViewsWithIds.put(R.id.unlike, 7);
    sViewsWithIds.put(R.id.unlike_count, 8);
    sViewsWithIds.put(R.id.reply, 9);
    sViewsWithIds.put(R.id.more, 10);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Eleven slots: index 0 for the root plus the ten ids registered above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the base parameters: more is slot 10 but the sixth argument, and username,
    // slot 2, is the last.
    super(bindingComponent, root, 0
      , (RelativeTimeTextView) bindings[3]
      , (TextView) bindings[4]
      , (CircularImageView) bindings[1]
      , (ImageView) bindings[5]
      , (TextView) bindings[6]
      , (TextView) bindings[10]
      , (TextView) bindings[9]
      , (ImageView) bindings[7]
      , (TextView) bindings[8]
      , (TextView) bindings[2]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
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
