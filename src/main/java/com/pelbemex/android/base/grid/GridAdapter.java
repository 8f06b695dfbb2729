/*
 * Feeds a RecyclerView with Article cells in one of two layouts, chosen once per adapter by the
 * sourced flag given at construction. onCreateViewHolder inflates either the sourced or the plain
 * grid binding, and onBindViewHolder checks the holder's runtime type to call the matching bind.
 * The list passed in is held, not copied, so add appends to the caller's own list and then redraws
 * the rows.
 */
package com.pelbemex.android.base.grid;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.base.CannonInterface;
import com.pelbemex.android.databinding.ItemGridBinding;
import com.pelbemex.android.databinding.ItemGridSourcedBinding;
import com.pelbemex.android.model.article.Article;

import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Article> items;
    private CannonInterface cannonInterface;
    private boolean sourced = false;

    public GridAdapter(List<Article> items, CannonInterface cannonInterface, boolean sourced) {
        this.items = items;
        this.cannonInterface = cannonInterface;
        this.sourced = sourced;
    }

    /**
     * add needs a non-null list even though getItemCount treats null as zero, and
     * notifyDataSetChanged rebinds every row rather than only the appended range.
     */
    public void add(List<Article> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Article post = items.get(position);

        // Both holder types come only from onCreateViewHolder below, so exactly one branch runs
        // for each bind.
        if (holder instanceof GridSourcedViewHolder) {
            GridSourcedViewHolder sourcedholder = (GridSourcedViewHolder) holder;
            sourcedholder.bind(post);
        }
        else if (holder instanceof GridViewHolder) {
            GridViewHolder gridholder = (GridViewHolder) holder;
            gridholder.bind(post);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every cell in one adapter uses the layout picked by the flag.
        if (sourced)
            return new GridSourcedViewHolder(ItemGridSourcedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), cannonInterface);
        else
            return new GridViewHolder(ItemGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), cannonInterface);
    }
}
