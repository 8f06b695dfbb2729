/*
 * Maps an inflated item_weather_header tree onto the six fields of its base binding. The id table
 * assigns each view a slot, and mapBindings returns a seven-slot array whose slot 0 holds the root
 * LinearLayout. The private constructor casts each slot into place. No expressions are bound, so
 * the dirty flag only marks a pending rebind: invalidateAll sets it, and executeBindings resets it
 * under the instance lock.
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
public class ItemWeatherHeaderBindingImpl extends ItemWeatherHeaderBinding {

  /**
   * Six views take slots 1 to 6, so mapBindings needs seven slots, with slot 0 holding the root.
   * For example, R.id.temp_more in slot 5 becomes tempMore.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.city, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.temp, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.temp_more, 5);
    sViewsWithIds.put(R.id.wind, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ItemWeatherHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ItemWeatherHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base parameter order city, description, icon, temp, tempMore, wind, so
    // they read slots 1, 4, 2, 3, 5, 6.
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (TextView) bindings[4]
      , (ImageView) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[5]
      , (TextView) bindings[6]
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
