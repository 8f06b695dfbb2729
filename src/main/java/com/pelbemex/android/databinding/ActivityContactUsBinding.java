/*
 * Holds typed references to the six views in the contact form layout that have ids: the email,
 * subject and message fields, the action button, an alternative text and a progress bar. A
 * subclass passes the views into the constructor, and inflate builds the layout and returns its
 * binding.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbemex.android.premium.R;

@SuppressWarnings("unused")
public abstract class ActivityContactUsBinding extends ViewDataBinding {

  @NonNull
  public final Button action;

  @NonNull
  public final TextView alternative;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText message;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EditText subject;

  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button action,
      TextView alternative,
      EditText email,
      EditText message,
      ProgressBar progress,
      EditText subject) {
    // The superclass keeps the component, the root and the observed-field count. Each view is then
    // stored exactly as passed, so the argument order matters.
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.alternative = alternative;
    this.email = email;
    this.message = message;
    this.progress = progress;
    this.subject = subject;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return (ActivityContactUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_contact_us, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
