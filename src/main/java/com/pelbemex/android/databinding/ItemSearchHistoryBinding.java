/*
 * Exposes the term text view of the search-history row and turns that layout into a binding. The
 * field is set once in the constructor. inflate has the data binding runtime build the binding for
 * R.layout.item_search_history and casts the result.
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
public abstract class ItemSearchHistoryBinding extends ViewDataBinding {

  @NonNull
  public final TextView termTextView;

  protected ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView termTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // In the subclass this view is also the layout's root.
    this.termTextView = termTextView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemSearchHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_history, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
