/*
 * Declares the binding for the article info layout and holds its two text views; a static inflate
 * builds the concrete binding from that layout through the default binding component.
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
public abstract class ViewArticleInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView publisherText;

  /**
   * The text views arrive already found by the subclass and stay fixed, because the fields are
   * final.
   */
  protected ViewArticleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ok, TextView publisherText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ok = ok;
    this.publisherText = publisherText;
  }

  /**
   * Inflates R.layout.view_article_info and casts the result; when attachToRoot is true and root
   * is non-null, the new views are added to root, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ViewArticleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ViewArticleInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_article_info, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
