/*
 * Applies ConfigsManager texts to the title, description and skip views of the sign-in dialog.
 * Unlike the text views, the button and its FrameLayout carry no bound text, so they are found
 * through the id table sViewsWithIds. The constructor maps six slots, clears tags on the text
 * views and the root, then invalidates. executeBindings consumes dirty bit 1 under the lock and
 * sets the three texts.
 */
package com.pelbemex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.common.SignInButton;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.premium.R;

public class AlertSignInBindingImpl extends AlertSignInBinding
{

    /**
     * Maps view ids to binding slots, so that mapBindings also fills slots 4 and 5 with the
     * FrameLayout and the SignInButton, which have no bound expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    public AlertSignInBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private AlertSignInBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings)
    {
        // Slots: 0 root, 1 title, 2 desc, 3 skip, 4 FrameLayout, 5 SignInButton. The two views
        // found by id are not among those whose tags are cleared below.
        super(dataBindingComponent, view, 0, (TextView)bindings[2], (SignInButton)bindings[5], (FrameLayout)bindings[4], (TextView)bindings[3], (TextView)bindings[1]);
        mDirtyFlags = -1L;
        desc.setTag(null);
        mboundView0 = (RelativeLayout)bindings[0];
        mboundView0.setTag(null);
        skip.setTag(null);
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
            // These lookups pass only a key, with no second text argument as other bindings in
            // this package use.
            TextViewBindingAdapter.setText(desc, ConfigsManager.string("signinLebel"));
            TextViewBindingAdapter.setText(skip, ConfigsManager.string("Skip"));
            TextViewBindingAdapter.setText(title, ConfigsManager.string("signinTitle"));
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
        sViewsWithIds.put(R.id.sign_in_button_layout, 4);
        sViewsWithIds.put(R.id.sign_in_button, 5);
    }
}
