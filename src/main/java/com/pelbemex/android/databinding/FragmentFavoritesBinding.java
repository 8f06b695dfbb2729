/*
 * Exposes two view handles, a SwipeRefreshLayout and a TextView, which
 * FragmentFavoritesBindingImpl supplies after mapping its layout. There is no inflate helper here,
 * so instances come only through that implementation's constructor.
 */
package com.pelbemex.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentFavoritesBinding extends ViewDataBinding
{

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView text;

    protected FragmentFavoritesBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout emptyLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView text)
    {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.text = text;
    }
}
