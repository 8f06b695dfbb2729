/*
 * Declares the binding for the comment-more layout and exposes its edit and delete text views. The
 * static inflate builds the concrete binding from R.layout.view_comment_more and returns it with
 * both views set.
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
public abstract class ViewCommentMoreBinding extends ViewDataBinding {

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  /**
   * Both views arrive already found by the subclass and stay fixed for the life of the binding.
   */
  protected ViewCommentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete, TextView edit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.edit = edit;
  }

  /**
   * The cast relies on inflateInternal building a binding for this layout; root and attachToRoot
   * act as they do in LayoutInflater.inflate.
   */
  @NonNull
  public static ViewCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ViewCommentMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_comment_more, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
