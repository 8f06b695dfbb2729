/*
 * Exposes the four TextViews of an ad-options dialog as final fields; the protected constructor
 * receives them already located and assigns each once, passing the component, root and
 * localFieldCount straight to ViewDataBinding.
 */
package com.pelbemex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the ad-options dialog's title and its three option rows.
 */
public abstract class AlertAdsOptionsBinding extends ViewDataBinding
{

    @NonNull
    public final TextView optionClose;
    @NonNull
    public final TextView optionPurchase;
    @NonNull
    public final TextView optionRewarded;
    @NonNull
    public final TextView title;

    /**
     * Every view is marked non-null, so a caller must locate all four before constructing.
     */
    protected AlertAdsOptionsBinding(Object bindingComponent, View root, int localFieldCount, TextView optionClose, TextView optionPurchase, TextView optionRewarded, TextView title)
    {
        super(bindingComponent, root, localFieldCount);
        this.optionClose = optionClose;
        this.optionPurchase = optionPurchase;
        this.optionRewarded = optionRewarded;
        this.title = title;
    }
}
