/*
 * Concrete binding for the collection view layout, which includes a skeleton layout. Construction
 * fills nine slots, with the nested skeleton binding in slot 2, registers that binding as a
 * contained child and invalidates. The parent watches the child as local field 0: a change there
 * sets flag 0x1, while flag 0x2 marks the more text for rewriting. Invalidation, pending checks,
 * the lifecycle owner and execution are each forwarded to the child so that both refresh together.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.premium.R;
import com.mikhaellopez.circularimageview.CircularImageView;

@SuppressWarnings("unused")
public class ViewCollectionViewBindingImpl extends ViewCollectionViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine matches the slot count that is passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The root, at index 0, includes view_collection_skeleton, and that layout's binding is placed
    // in slot 2.
    sIncludes.setIncludes(0, 
      new String[] {"view_collection_skeleton"},
      new int[] {2},
      new int[] {R.layout.view_collection_skeleton});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 3);
    sViewsWithIds.put(R.id.logo, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
    sViewsWithIds.put(R.id.more_layout, 7);
    sViewsWithIds.put(R.id.more_source, 8);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1;
  
  public ViewCollectionViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ViewCollectionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the progress binding; slot 1 is more,
    // found by its tag, and slots 3 to 8 come from the id map.
    super(bindingComponent, root, 1
      , (CircularImageView) bindings[4]
      , (TextView) bindings[1]
      , (LinearLayout) bindings[7]
      , (TextView) bindings[8]
      , (ViewCollectionSkeletonBinding) bindings[2]
      , (RecyclerView) bindings[6]
      , (TextView) bindings[5]
      , (RelativeLayout) bindings[3]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.more.setTag(null);
    // Links progress to this binding so that rebind requests for the child are routed through this
    // binding.
    setContainedBinding(this.progress);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 0x2; the child is invalidated next and tracks its own state.
        mDirtyFlags = 2L;
    }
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
    // A pending change in the child counts as pending here, even when this binding's flags are 0.
    if (progress.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the child so that both bindings observe on the same lifecycle.
    progress.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the progress binding; any other id is reported as unhandled.
    switch (localFieldId) {
      case 0 :
        return onChangeProgress((ViewCollectionSkeletonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgress(ViewCollectionSkeletonBinding Progress, int fieldId) {
    switch (fieldId) {
      // Field id 0 stands for a change to the whole child; any other field id is ignored and
      // returns false.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after construction the flags are 0x2, so the text is set; a later child change sets
    // only 0x1, and 0x1 & 0x2 is 0, so the text is not rewritten.
    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setText(this.more, ConfigsManager.string("MoreFrom"));
    }
    // Runs the child's pending bindings after the parent's own, whichever flag was set.
    executeBindingsOn(progress);
  }
  /* flag mapping
      flag 0 (0x1L): progress
      flag 1 (0x2L): null
    flag mapping end*/
}
