/*
 * Declares the view handles of the sign-in dialog layout: a title, a description, a skip action, a
 * FrameLayout and a SignInButton from Google Play services. inflate builds the layout
 * R.layout.alert_sign_in through ViewDataBinding with the default binding component and casts the
 * result to this type.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;
import com.pelbemex.android.premium.R;

public abstract class AlertSignInBinding extends ViewDataBinding
{

    public final TextView desc;
    public final SignInButton signInButton;
    public final FrameLayout signInButtonLayout;
    public final TextView skip;
    public final TextView title;

    /**
     * Each handle is stored as passed in; the implementation decides which mapped slot feeds which
     * parameter.
     */
    protected AlertSignInBinding(Object bindingComponent, View root, int localFieldCount, TextView desc, SignInButton signInButton, FrameLayout signInButtonLayout, TextView skip, TextView title)
    {
        super(bindingComponent, root, localFieldCount);
        this.desc = desc;
        this.signInButton = signInButton;
        this.signInButtonLayout = signInButtonLayout;
        this.skip = skip;
        this.title = title;
    }

    public static AlertSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        return (AlertSignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.alert_sign_in, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
