/*
 * Holds typed references to the ago, image and title views of the item_video_list layout, which
 * the subclass sets once through the protected constructor. The static inflate creates the view
 * tree from that layout with the default binding component and returns it as this type.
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
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ItemVideoListBinding extends ViewDataBinding {

  @NonNull
  public final RelativeTimeTextView ago;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  protected ItemVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeTimeTextView ago,
      ImageView image,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ago = ago;
    this.image = image;
    this.title = title;
  }

  /**
   * The cast succeeds only if inflateInternal returns a binding for R.layout.item_video_list that
   * is this class or a subclass of it.
   */
  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemVideoListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video_list, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
