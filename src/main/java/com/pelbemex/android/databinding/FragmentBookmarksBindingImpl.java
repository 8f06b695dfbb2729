/*
 * Sets the empty-state label of the bookmarks fragment from ConfigsManager. The RecyclerView and
 * the empty layout carry no bound text and are mapped by view id. The constructor maps four slots,
 * clears the tags of the root and the text view, then invalidates. executeBindings first computes
 * the label and then applies it. Both steps are gated on the same dirty bit 1.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.premium.R;

public class FragmentBookmarksBindingImpl extends FragmentBookmarksBinding
{

    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    public FragmentBookmarksBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        // Four slots: 0 is the FrameLayout root, 1 is text, 2 is the RecyclerView and 3 is the
        // empty layout. Slots 2 and 3 come from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private FragmentBookmarksBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings)
    {
        super(dataBindingComponent, view, 0, (RelativeLayout)bindings[3], (RecyclerView)bindings[2], (TextView)bindings[1]);
        mDirtyFlags = -1L;
        mboundView0 = (FrameLayout)bindings[0];
        mboundView0.setTag(null);
        text.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        // Stays null unless bit 1 is set; the matching guard below then also skips setText, so
        // null is never applied.
        String emptyLabel = null;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L)
        {
            emptyLabel = ConfigsManager.string("FavouritesEmptyLabel");
        }
        // Computing the value and applying it are separate steps under the same bit test; with
        // only one flag, both run together or neither does.
        if ((dirtyFlags & 1L) != 0L)
        {
            TextViewBindingAdapter.setText(text, emptyLabel);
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
        // Resolves the two untagged views by their ids into slots 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_layout, 3);
    }
}
