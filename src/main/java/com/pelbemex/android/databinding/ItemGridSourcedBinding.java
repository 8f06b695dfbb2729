/*
 * Holds the five view handles of the sourced grid item layout, which adds a source text view to
 * the fields of the plain grid item, and turns that layout into a binding. The fields are set once
 * in the constructor from views the subclass locates. inflate passes R.layout.item_grid_sourced to
 * the data binding runtime and casts the binding it returns.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.pelbemex.android.customviews.ViewInteractions;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ItemGridSourcedBinding extends ViewDataBinding {

  @NonNull
  public final RelativeTimeTextView ago;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ViewInteractions interactionsView;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  protected ItemGridSourcedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeTimeTextView ago,
      ImageView image,
      ViewInteractions interactionsView,
      TextView source,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ago = ago;
    this.image = image;
    this.interactionsView = interactionsView;
    this.source = source;
    this.title = title;
  }

  @NonNull
  public static ItemGridSourcedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; then nothing is attached and the inflated view gets no layout params from
    // a parent.
    return (ItemGridSourcedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_sourced, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
