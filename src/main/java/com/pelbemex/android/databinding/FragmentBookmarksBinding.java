/*
 * Declares the view handles of the bookmarks fragment layout: a RecyclerView, a RelativeLayout and
 * a TextView inside that layout's empty state. inflate builds R.layout.fragment_bookmarks through
 * ViewDataBinding with the default component and casts the result.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.premium.R;

public abstract class FragmentBookmarksBinding extends ViewDataBinding
{

    public final RelativeLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final TextView text;

    protected FragmentBookmarksBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout emptyLayout, RecyclerView recyclerView, TextView text)
    {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.text = text;
    }

    /**
     * Passing a parent with attachToParent false gives the root correct layout parameters without
     * adding it.
     */
    public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        return (FragmentBookmarksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bookmarks, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
