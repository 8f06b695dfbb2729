/*
 * Fills the four text views of an ads-options dialog layout with texts fetched from ConfigsManager
 * by key. The constructor maps the inflated view tree into a five-slot array and passes the text
 * views to the parent binding. It then clears their tags and calls invalidateAll, which sets the
 * single dirty bit and asks for a rebind. executeBindings reads and clears that bit under the
 * object lock and writes all four texts in one pass. No variables or observable fields feed these
 * texts, so each rebind only repeats the same lookups.
 */
package com.pelbemex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbemex.android.configs.ConfigsManager;

public class AlertAdsOptionsBindingImpl extends AlertAdsOptionsBinding
{

    /**
     * Only bit 1 is ever tested; it means the config texts must be applied again. It is read and
     * written only while holding this object's monitor.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public AlertAdsOptionsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        // Five slots: index 0 is the root LinearLayout and indices 1 to 4 are the text views. No
        // include layouts and no id-only views are mapped, so both extra arguments are null.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private AlertAdsOptionsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings)
    {
        super(dataBindingComponent, view, 0, (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        // -1 marks every bit dirty until invalidateAll, at the end of this constructor, narrows it
        // to 1.
        mDirtyFlags = -1L;
        mboundView0 = (LinearLayout)bindings[0];
        mboundView0.setTag(null);
        optionClose.setTag(null);
        optionPurchase.setTag(null);
        optionRewarded.setTag(null);
        title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L)
        {
            TextViewBindingAdapter.setText(optionClose, ConfigsManager.string("AdsOptionClose", "Close ad"));
            TextViewBindingAdapter.setText(optionPurchase, ConfigsManager.string("AdsOptionPurchase", "Upgrade to premium"));
            TextViewBindingAdapter.setText(optionRewarded, ConfigsManager.string("AdsOptionRewarded", "Disable ads for 24 hours by watching a 30 seconds video"));
            TextViewBindingAdapter.setText(title, ConfigsManager.string("AdsOptionsTitle", "Please select one of the following options"));
        }
    }

    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    public boolean setVariable(int variableId, Object variable)
    {
        return true;
    }
}
