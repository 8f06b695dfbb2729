/*
 * Declares the binding for the collection view layout. It exposes the header views, the list, the
 * 'more' row and a nested skeleton binding, and the subclass constructor sets each of them once.
 * inflate builds the whole tree, including the nested binding, from R.layout.view_collection_view
 * through the default binding component.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.premium.R;
import com.mikhaellopez.circularimageview.CircularImageView;

@SuppressWarnings("unused")
public abstract class ViewCollectionViewBinding extends ViewDataBinding {

  @NonNull
  public final CircularImageView logo;

  @NonNull
  public final TextView more;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreSource;

  /**
   * Binding of the included skeleton layout rather than a plain view; the subclass forwards
   * invalidation, pending checks, the lifecycle owner and execution to it.
   */
  @NonNull
  public final ViewCollectionSkeletonBinding progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * titleLayout arrives with the other found views; the remaining views are kept in final fields.
   */
  protected ViewCollectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView logo, TextView more, LinearLayout moreLayout, TextView moreSource,
      ViewCollectionSkeletonBinding progress, RecyclerView recyclerView, TextView title, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.more = more;
    this.moreLayout = moreLayout;
    this.moreSource = moreSource;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * The progress field of the returned object is already linked to this binding by the concrete
   * constructor.
   */
  @NonNull
  public static ViewCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ViewCollectionViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_collection_view,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
