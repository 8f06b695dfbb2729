/*
 * Exposes the views of the selectable news-list row: category and title texts, a checkbox, a
 * circular logo and the row's LinearLayout. The constructor stores each one once. inflate asks the
 * data binding runtime for the binding of R.layout.item_news_list_selection and casts it.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ItemNewsListSelectionBinding extends ViewDataBinding {

  @NonNull
  public final TextView category;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CircularImageView logo;

  /**
   * This is the row's root view, slot 0 in the subclass, so anything set on it affects the whole
   * row.
   */
  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final TextView title;

  /**
   * Parameters are in name order; the subclass maps each one to its slot.
   */
  protected ItemNewsListSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView category,
      CheckBox checkbox,
      CircularImageView logo,
      LinearLayout sourceLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.checkbox = checkbox;
    this.logo = logo;
    this.sourceLayout = sourceLayout;
    this.title = title;
  }

  @NonNull
  public static ItemNewsListSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemNewsListSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_news_list_selection, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
