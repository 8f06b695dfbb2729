/*
 * Exposes the views of the saved-article row, namely image, title, source, relative time and a
 * more text view, and holds the Article the row shows. The view fields are fixed at construction.
 * The item is kept in mItem, which the subclass sets through setItem. inflate asks the data
 * binding runtime for the binding of R.layout.item_saved and casts it.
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
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ItemSavedBinding extends ViewDataBinding {

  @NonNull
  public final RelativeTimeTextView ago;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  /**
   * Null until setItem is called; null is also accepted and makes the title text null.
   */
  @Nullable
  protected Article mItem;

  protected ItemSavedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeTimeTextView ago,
      ImageView image,
      TextView more,
      TextView source,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ago = ago;
    this.image = image;
    this.more = more;
    this.source = source;
    this.title = title;
  }

  /**
   * The title text is bound from the item on the next binding pass.
   */
  public abstract void setItem(@Nullable Article item);

  @NonNull
  public static ItemSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemSavedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_saved, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
