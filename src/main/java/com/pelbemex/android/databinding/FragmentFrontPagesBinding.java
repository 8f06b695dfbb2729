/*
 * Declares the view handles of the front pages fragment layout: a swipe-to-refresh container, a
 * RecyclerView, a progress bar, an error image and a RelativeLayout group. No text is bound here;
 * the fields only give code direct access to these views. inflate inflates
 * R.layout.fragment_front_pages through ViewDataBinding with the default binding component and
 * casts the returned binding to this type.
 */
package com.pelbemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbemex.android.premium.R;

public abstract class FragmentFrontPagesBinding extends ViewDataBinding
{

    public final ImageView errorImage;
    public final RelativeLayout fragmentGroup;
    public final ProgressBar progressNext;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * localFieldCount is the number of observable fields the implementation tracks, and it is
     * forwarded unchanged to ViewDataBinding.
     */
    protected FragmentFrontPagesBinding(Object bindingComponent, View root, int localFieldCount, ImageView errorImage, RelativeLayout fragmentGroup, ProgressBar progressNext, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout)
    {
        super(bindingComponent, root, localFieldCount);
        this.errorImage = errorImage;
        this.fragmentGroup = fragmentGroup;
        this.progressNext = progressNext;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * When attachToParent is true, the inflated root is added to parent, so parent must then be
     * non-null.
     */
    public static FragmentFrontPagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        return (FragmentFrontPagesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_front_pages, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
