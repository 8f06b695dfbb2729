/*
 * Exposes the bookmark, comments and share text views of the more-options layout and turns that
 * layout into a binding. The three fields are set once by the constructor from views the subclass
 * finds. inflate asks the data binding runtime for the binding of R.layout.item_more_options and
 * casts it.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ItemMoreOptionsBinding extends ViewDataBinding {

  @NonNull
  public final TextView bookmark;

  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView share;

  /**
   * Parameters are in name order, which need not match the slot each view takes in the subclass.
   */
  protected ItemMoreOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookmark,
      TextView comments,
      TextView share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmark = bookmark;
    this.comments = comments;
    this.share = share;
  }

  @NonNull
  public static ItemMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemMoreOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_more_options, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
