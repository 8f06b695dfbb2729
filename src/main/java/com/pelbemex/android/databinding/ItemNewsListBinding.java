/*
 * Exposes the circular logo image and the title text of the news-list item layout, and turns that
 * layout into a binding. Both fields are fixed at construction from views the subclass supplies.
 * inflate has the data binding runtime build the binding for R.layout.item_news_list and casts the
 * result.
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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ItemNewsListBinding extends ViewDataBinding {

  @NonNull
  public final CircularImageView logo;

  @NonNull
  public final TextView title;

  protected ItemNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView logo,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.title = title;
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast relies on the runtime creating this binding type for this layout id.
    return (ItemNewsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_news_list, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
