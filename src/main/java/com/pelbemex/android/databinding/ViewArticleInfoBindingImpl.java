/*
 * Concrete binding for the article info layout, whose one bound value is the text of ok.
 * Construction fills a three-slot view array, keeps the root RelativeLayout and calls
 * invalidateAll, which sets flag 0x1 and schedules a rebind. executeBindings then takes and clears
 * the flags under the lock and, when 0x1 is set, writes into ok the string that
 * ConfigsManager.string returns.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class ViewArticleInfoBindingImpl extends ViewArticleInfoBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only publisher_text is found by id, into slot 2; ok reaches slot 1 through its tag, which
    // the constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.publisher_text, 2);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * -1 sets every bit, so a binding is pending until the first executeBindings zeroes the value.
   */
  private long mDirtyFlags = -1;
  
  public ViewArticleInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ViewArticleInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (TextView) bindings[2]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ok.setTag(null);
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
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a concurrent invalidateAll either lands before the
    // copy and is handled in this pass, or lands after it and schedules its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after construction the flags are 1, and 1 & 0x1 is nonzero, so the text is written;
    // once they are cleared to 0, nothing is rewritten.
    if ((dirtyFlags & 0x1L) != 0) {
      TextViewBindingAdapter.setText(this.ok, ConfigsManager.string("OK", "OK"));
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
