/*
 * Binds a front-pages layout: the id table assigns refresh_layout, recycler_view, error_image and
 * progress_next to slots 1 to 4, mapBindings fills a five-slot array from the view tree, and the
 * private constructor casts each slot into the base class's typed fields. The only state is
 * mDirtyFlags, set by invalidateAll, cleared by executeBindings and read by hasPendingBindings
 * under this object's lock.
 */
package com.pelbemex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbemex.android.premium.R;

/**
 * The root itself is fragmentGroup in slot 0; the other views are found by id.
 */
public class FragmentFrontPagesBindingImpl extends FragmentFrontPagesBinding
{

    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Zero by default until the constructor assigns it; any nonzero value means a binding pass is
     * pending.
     */
    private long mDirtyFlags;

    public FragmentFrontPagesBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private FragmentFrontPagesBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings)
    {
        // Arguments follow the base constructor, not slot order: slot 3 is the ImageView, slot 0
        // the RelativeLayout, then slots 4, 2 and 1.
        super(dataBindingComponent, view, 0, (ImageView)bindings[3], (RelativeLayout)bindings[0], (ProgressBar)bindings[4], (RecyclerView)bindings[2], (SwipeRefreshLayout)bindings[1]);
        mDirtyFlags = -1L;
        fragmentGroup.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    protected void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0L;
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
        // Returns true for any id while storing nothing, since this binding holds no variables.
        return true;
    }

    static 
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.error_image, 3);
        sViewsWithIds.put(R.id.progress_next, 4);
    }
}
