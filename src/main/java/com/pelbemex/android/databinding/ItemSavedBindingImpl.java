/*
 * Binds the saved-article row, where four child views are found by id and the title takes slot 1
 * without an id entry. The title text comes from the Article in mItem. Bit 0 of the dirty flags is
 * set by setItem and bit 1 by invalidateAll. executeBindings takes and clears both under the lock,
 * then rewrites the title if either was set, while image, source, ago and more receive nothing.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class ItemSavedBindingImpl extends ItemSavedBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The map starts at 2 because slot 1 belongs to the title, which mapBindings finds without an
    // entry here.
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.source, 3);
    sViewsWithIds.put(R.id.ago, 4);
    sViewsWithIds.put(R.id.more, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ItemSavedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ItemSavedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (RelativeTimeTextView) bindings[4]
      , (ImageView) bindings[2]
      , (TextView) bindings[5]
      , (TextView) bindings[3]
      , (TextView) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setItem(@Nullable Article item) {
    this.mItem = item;
    synchronized(this) {
        // ORing keeps a pending invalidate-all bit, so the flags become 3 if the constructor's
        // pass has not run yet.
        mDirtyFlags |= 0x1L;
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
    // 1 is BR.item, as listed in DataBinderMapperImpl.
    if (1 == variableId) {
      setItem((Article) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and then clearing under the lock means a setItem that arrives during the pass sets
      // its bit again and schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    Article item = mItem;
    String itemTitle = null;
    // Mask 0x3 covers both bits, so flags of 1, 2 or 3 all update the title and 0 skips it; the
    // setText adapter does nothing when the text is unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemTitle = item.getTitle();
      }
      TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
