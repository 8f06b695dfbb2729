/*
 * Locates the logo, title, category and checkbox of the selection row by id and passes them, with
 * the root, to the parent class. The root LinearLayout doubles as the sourceLayout field, so
 * unlike the other layouts' bindings there is no separate root field. No values are bound: the
 * dirty bit set at construction is cleared by executeBindings without touching any view.
 */
package com.pelbemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public class ItemNewsListSelectionBindingImpl extends ItemNewsListSelectionBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.category, 3);
    sViewsWithIds.put(R.id.checkbox, 4);
  }
  private long mDirtyFlags = -1;

  public ItemNewsListSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots: the root plus four mapped ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemNewsListSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map to parameters as category 3, checkbox 4, logo 1, sourceLayout 0 and title 2;
    // reordering either list would put a view of the wrong type into a cast.
    super(bindingComponent, root, 0
      , (TextView) bindings[3]
      , (CheckBox) bindings[4]
      , (CircularImageView) bindings[1]
      , (LinearLayout) bindings[0]
      , (TextView) bindings[2]
    );
    // sourceLayout is the root, so this clears the root's layout tag before setRootTag stores the
    // binding on it.
    this.sourceLayout.setTag(null);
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
