/*
 * Holds typed references to the six views in the base activity layout that have ids: the toolbar
 * with its title and two right-hand texts, the content frame and the loader frame. A subclass
 * passes these views into the constructor, and inflate builds the layout and returns its binding.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ActivityBaseBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout baseContent;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView rightTextInner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout baseContent,
      FrameLayout loader,
      TextView rightText,
      TextView rightTextInner,
      Toolbar toolbar,
      TextView toolbarTitle) {
    // The superclass keeps the binding component, the root and the count of observed fields, which
    // the subclass passes as zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseContent = baseContent;
    this.loader = loader;
    this.rightText = rightText;
    this.rightTextInner = rightTextInner;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return (ActivityBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_base, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
