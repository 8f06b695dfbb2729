/*
 * Wires the front-page layout into its binding. mapBindings fills a 14-slot array from id lookups
 * plus one included skeleton layout, and the constructor casts each slot into the parent's fields.
 * It also owns a child binding, progress. It forwards invalidation, pending-binding checks, the
 * lifecycle owner and execution to that child. Change notifications from progress arrive through
 * onFieldChange as local field 0 and set dirty bit 0x1, while invalidateAll sets bit 0x2.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelbemex.android.customviews.ViewInteractions;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class ViewFrontPageBindingImpl extends ViewFrontPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the 14 binding slots. setIncludes(0, ...) places the include under slot 0, the root
    // LinearLayout, and stores its binding in slot 4, which is why 4 is absent from sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
      new String[] {"view_front_page_collection_skeleton"},
      new int[] {4},
      new int[] {R.layout.view_front_page_collection_skeleton});
    sViewsWithIds = new SparseIntArray();
    // Covers slots 1 to 13 except 4. With the root in slot 0 and the include in slot 4, the array
    // needs 14 entries.
    sViewsWithIds.put(R.id.ad_host, 1);
    sViewsWithIds.put(R.id.logo, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.main_image, 5);
    sViewsWithIds.put(R.id.main_title, 6);
    sViewsWithIds.put(R.id.source, 7);
    sViewsWithIds.put(R.id.main_item_ago, 8);
    sViewsWithIds.put(R.id.interactions_view, 9);
    sViewsWithIds.put(R.id.list, 10);
    sViewsWithIds.put(R.id.grid, 11);
    sViewsWithIds.put(R.id.more_layout, 12);
    sViewsWithIds.put(R.id.more_source, 13);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ViewFrontPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ViewFrontPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 reserves field 0 for observing progress.
    super(bindingComponent, root, 1
      , (FrameLayout) bindings[1]
      , (RecyclerView) bindings[11]
      , (ViewInteractions) bindings[9]
      , (RecyclerView) bindings[10]
      , (CircularImageView) bindings[2]
      , (ImageView) bindings[5]
      , (RelativeTimeTextView) bindings[8]
      , (TextView) bindings[6]
      , (LinearLayout) bindings[12]
      , (TextView) bindings[13]
      , (ViewFrontPageCollectionSkeletonBinding) bindings[4]
      , (TextView) bindings[7]
      , (TextView) bindings[3]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers progress as a child binding so that its change notifications reach onFieldChange.
    setContainedBinding(this.progress);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind and leaves bit 0x1 for changes in progress.
        mDirtyFlags = 2L;
    }
    // Invalidates the child as well, so a full rebind also reaches the skeleton layout.
    progress.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work when the included binding has any, even if this binding's own flags are
    // 0.
    if (progress.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included binding observes the same lifecycle.
    progress.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is progress, the only observed field. Any other id returns false and marks
        // nothing dirty.
        return onChangeProgress((ViewFrontPageCollectionSkeletonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgress(ViewFrontPageCollectionSkeletonBinding Progress, int fieldId) {
    switch (fieldId) {
      // fieldId 0 stands for a change to the whole object. For example, with flags at 0, a
      // notification with fieldId 0 ORs in 0x1 to give 1, so hasPendingBindings turns true. Any
      // other fieldId returns false.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings right after clearing this binding's flags, so both are
    // brought up to date in the same pass.
    executeBindingsOn(progress);
  }
  /* flag mapping
      flag 0 (0x1L): progress
      flag 1 (0x2L): null
    flag mapping end*/
}
