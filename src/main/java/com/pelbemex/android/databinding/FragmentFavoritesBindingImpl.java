/*
 * Sets the empty-state text of a favorites fragment layout from ConfigsManager. The root view
 * itself is the SwipeRefreshLayout at slot 0, so no separate root field is kept. The RecyclerView
 * and the empty layout are located by id. The constructor clears the tags of the root and the text
 * view, then calls invalidateAll. executeBindings then takes dirty bit 1 under the lock, looks up
 * the label and applies it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.premium.R;

public class FragmentFavoritesBindingImpl extends FragmentFavoritesBinding
{

    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public FragmentFavoritesBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        // Four slots: 0 SwipeRefreshLayout root, 1 text, 2 RecyclerView, 3 empty layout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private FragmentFavoritesBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings)
    {
        // Slot 0 serves as both the root and swipeRefresh, so clearing its tag below covers the
        // root.
        super(dataBindingComponent, view, 0, (RelativeLayout)bindings[3], (RecyclerView)bindings[2], (SwipeRefreshLayout)bindings[0], (TextView)bindings[1]);
        mDirtyFlags = -1L;
        swipeRefresh.setTag(null);
        text.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        String emptyLabel = null;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L)
        {
            // Uses the single-argument lookup with the key followEmptyLabel, a different key from
            // the bookmarks binding's.
            emptyLabel = ConfigsManager.string("followEmptyLabel");
        }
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
        // Same id-to-slot table as the bookmarks binding: the RecyclerView goes to 2 and the empty
        // layout to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_layout, 3);
    }
}
