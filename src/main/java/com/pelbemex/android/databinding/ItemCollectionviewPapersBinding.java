/*
 * Declares a binding that exposes two ImageViews, a LinearLayout and a TextView as final public
 * fields, each set once by the protected constructor from views a subclass maps. The static
 * inflate creates a view tree from item_collectionview_papers and returns its binding typed as
 * this class.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ItemCollectionviewPapersBinding extends ViewDataBinding {

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreSource;

  @NonNull
  public final ImageView secondImage;

  protected ItemCollectionviewPapersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage,
      LinearLayout moreLayout,
      TextView moreSource,
      ImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.moreLayout = moreLayout;
    this.moreSource = moreSource;
    this.secondImage = secondImage;
  }

  @NonNull
  public static ItemCollectionviewPapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal uses the default binding component. When attachToRoot is true the new view
    // is added to root; otherwise root only supplies layout parameters, and a null root is
    // allowed.
    return (ItemCollectionviewPapersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_collectionview_papers, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
