/*
 * Declares the view handles of the privacy notice dialog: a title and two action text views, ok
 * and more. Instances come from inflate, which goes through ViewDataBinding and returns the
 * matching implementation cast to this type.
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

public abstract class AlertPrivacyNoticeBinding extends ViewDataBinding
{

    public final TextView more;
    public final TextView ok;
    public final TextView title;

    protected AlertPrivacyNoticeBinding(Object bindingComponent, View root, int localFieldCount, TextView more, TextView ok, TextView title)
    {
        super(bindingComponent, root, localFieldCount);
        this.more = more;
        this.ok = ok;
        this.title = title;
    }

    /**
     * With attachToParent false, parent only supplies layout parameters and the root is not added
     * to it.
     */
    public static AlertPrivacyNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        return (AlertPrivacyNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.alert_privacy_notice, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
