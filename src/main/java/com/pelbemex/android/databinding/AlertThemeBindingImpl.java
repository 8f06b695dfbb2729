/*
 * Labels the theme picker dialog: each of the six text-bearing views receives a string from
 * ConfigsManager. The constructor maps eight slots, with the RadioGroup located by id, and clears
 * the tags of the labeled views and the root. It then calls invalidateAll to set dirty bit 1 and
 * request a rebind. executeBindings takes and clears that bit while holding the lock and sets all
 * six texts outside it. There are no variables or observed fields, so onFieldChange always returns
 * false.
 */
package com.pelbemex.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.premium.R;

public class AlertThemeBindingImpl extends AlertThemeBinding
{

    /**
     * Lets mapBindings place the RadioGroup, which has no bound text, into slot 7 by its view id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    public AlertThemeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        // Eight slots: 0 to 6 are tagged views and 7 is the id-only RadioGroup.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private AlertThemeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings)
    {
        // Slots: 0 root, 1 title, 2 themeDay, 3 themeNight, 4 themeAuto, 5 ok, 6 cancel, 7
        // RadioGroup.
        super(dataBindingComponent, view, 0, (TextView)bindings[6], (TextView)bindings[5], (RadioGroup)bindings[7], (AppCompatRadioButton)bindings[4], (RadioButton)bindings[2], (AppCompatRadioButton)bindings[3], (TextView)bindings[1]);
        mDirtyFlags = -1L;
        cancel.setTag(null);
        mboundView0 = (RelativeLayout)bindings[0];
        mboundView0.setTag(null);
        ok.setTag(null);
        themeAuto.setTag(null);
        themeDay.setTag(null);
        themeNight.setTag(null);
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
            TextViewBindingAdapter.setText(cancel, ConfigsManager.string("Cancel", "Cancel"));
            TextViewBindingAdapter.setText(ok, ConfigsManager.string("\u039F\u039A", "Ok"));
            // Radio buttons are TextView subclasses, so the same text adapter labels them.
            TextViewBindingAdapter.setText(themeAuto, ConfigsManager.string("ThemeDayNightMode", "Day and night mode"));
            TextViewBindingAdapter.setText(themeDay, ConfigsManager.string("ThemeDayMode", "Day mode"));
            TextViewBindingAdapter.setText(themeNight, ConfigsManager.string("ThemeNightMode", "Night mode"));
            TextViewBindingAdapter.setText(title, ConfigsManager.string("SelectThemeTitle", "Select Theme"));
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

    static 
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 7);
    }
}
