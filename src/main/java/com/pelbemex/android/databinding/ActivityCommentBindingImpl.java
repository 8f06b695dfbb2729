/*
 * Fills in the comment binding. The id table locates the twelve views, the root LinearLayout takes
 * slot 0, and a dirty flag records whether a rebind is pending. The layout has no variables or
 * observables, so setVariable stores nothing, onFieldChange never requests a rebind, and
 * executeBindings only clears the flag.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.android.gms.common.SignInButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class ActivityCommentBindingImpl extends ActivityCommentBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 to 12 of the array that mapBindings fills. Slot 0 holds the root
    // LinearLayout, which is why the size below is 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_layout, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.ago, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.first_to_comment, 5);
    sViewsWithIds.put(R.id.list, 6);
    sViewsWithIds.put(R.id.sign_in_button_layout, 7);
    sViewsWithIds.put(R.id.sign_in_button, 8);
    sViewsWithIds.put(R.id.bottom_layout, 9);
    sViewsWithIds.put(R.id.icon, 10);
    sViewsWithIds.put(R.id.comment, 11);
    sViewsWithIds.put(R.id.action, 12);
  }
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1, so a rebind counts as pending even before invalidateAll sets the flag to 1.
   */
  private long mDirtyFlags = -1;

  public ActivityCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Thirteen slots: the root plus the twelve views listed in the table above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private ActivityCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indices follow the table, not the parameter order. For example, action is slot 12 but
    // the first argument, and title is slot 4 but the last.
    super(bindingComponent, root, 0
      , (TextView) bindings[12]
      , (RelativeTimeTextView) bindings[3]
      , (LinearLayout) bindings[9]
      , (EditText) bindings[11]
      , (TextView) bindings[5]
      , (CircularImageView) bindings[10]
      , (ImageView) bindings[2]
      , (RelativeLayout) bindings[1]
      , (RecyclerView) bindings[6]
      , (SignInButton) bindings[8]
      , (FrameLayout) bindings[7]
      , (TextView) bindings[4]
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
    // This layout declares no variables, so nothing is stored for any id.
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
