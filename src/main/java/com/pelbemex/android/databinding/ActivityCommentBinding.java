/*
 * Exposes the twelve views in the comment screen layout that have ids. These are an image inside
 * its own layout, a relative-time text, a title, a first-to-comment text, a list, a sign-in button
 * inside a frame, and a bottom bar with an icon, a text field and an action. A subclass passes the
 * views into the constructor in the parameter order shown, and inflate builds the layout and
 * returns its binding.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.android.gms.common.SignInButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ActivityCommentBinding extends ViewDataBinding {

  @NonNull
  public final TextView action;

  /**
   * A library TextView from the ago package that displays a time relative to the present.
   */
  @NonNull
  public final RelativeTimeTextView ago;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView firstToComment;

  @NonNull
  public final CircularImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * The Google Play services sign-in button. signInButtonLayout is a separate frame field.
   */
  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final FrameLayout signInButtonLayout;

  @NonNull
  public final TextView title;

  protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action,
      RelativeTimeTextView ago,
      LinearLayout bottomLayout,
      EditText comment,
      TextView firstToComment,
      CircularImageView icon,
      ImageView image,
      RelativeLayout imageLayout,
      RecyclerView list,
      SignInButton signInButton,
      FrameLayout signInButtonLayout,
      TextView title) {
    // The superclass keeps the component, the root and the observed-field count. Each view is then
    // stored exactly as passed, so a subclass must supply them in this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.ago = ago;
    this.bottomLayout = bottomLayout;
    this.comment = comment;
    this.firstToComment = firstToComment;
    this.icon = icon;
    this.image = image;
    this.imageLayout = imageLayout;
    this.list = list;
    this.signInButton = signInButton;
    this.signInButtonLayout = signInButtonLayout;
    this.title = title;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself. The cast depends on the comment layout mapping to a subclass of this type.
    return (ActivityCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
