/*
 * Sets the title, message and two button texts of the privacy notice dialog from ConfigsManager
 * lookups. The constructor maps five views, stores the root and the message view locally, clears
 * their tags and calls invalidateAll. That call sets dirty bit 1 and requests a rebind.
 * executeBindings takes and clears the bit under the lock, then applies all four texts together.
 * Nothing observable is bound, so onFieldChange never reports a change and a rebind only re-runs
 * the lookups.
 */
package com.pelbemex.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbemex.android.configs.ConfigsManager;

public class AlertPrivacyNoticeBindingImpl extends AlertPrivacyNoticeBinding
{

    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    /**
     * The message view at slot 2 has no field in the parent class, so it is held here to receive
     * the privacy message text.
     */
    private final TextView mboundView2;

    public AlertPrivacyNoticeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private AlertPrivacyNoticeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings)
    {
        // Slot order, matching the parent constructor's (more, ok, title): 4 is more, 3 is ok, 1
        // is title, and 0 is the RelativeLayout root.
        super(dataBindingComponent, view, 0, (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[1]);
        mDirtyFlags = -1L;
        mboundView0 = (RelativeLayout)bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextView)bindings[2];
        mboundView2.setTag(null);
        more.setTag(null);
        ok.setTag(null);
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
            // The bit is cleared inside the lock. A requestRebind that arrives while the texts are
            // being set therefore leaves a fresh bit for the next pass instead of having it wiped.
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L)
        {
            TextViewBindingAdapter.setText(mboundView2, ConfigsManager.string("PrivacyMessage", "Dear users we have updated our privacy policy, Please click 'Read More' for more information. By using you accept it"));
            TextViewBindingAdapter.setText(more, ConfigsManager.string("PrivacyReadMore", "Read more"));
            TextViewBindingAdapter.setText(ok, ConfigsManager.string("Privacy\u039f\u039a", "Got it"));
            TextViewBindingAdapter.setText(title, ConfigsManager.string("PrivacyTitle", "Privacy Policy Update Notice"));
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
