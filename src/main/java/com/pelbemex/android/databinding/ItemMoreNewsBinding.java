/*
 * Exposes the single button of the more-news item layout and turns that layout into a binding. The
 * button field is set once in the constructor. inflate lets the data binding runtime build the
 * binding for R.layout.item_more_news and casts it.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ItemMoreNewsBinding extends ViewDataBinding {

  @NonNull
  public final Button button;

  protected ItemMoreNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static ItemMoreNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the button is added under root.
    return (ItemMoreNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_more_news, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
