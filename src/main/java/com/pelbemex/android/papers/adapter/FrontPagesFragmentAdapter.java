/*
 * Shows one group's list from FrontPagesManager in a RecyclerView. Rows whose category is HEADER
 * are shown as date headers, and all other rows as papers with an image and a title. The list is
 * taken by reference from getGroup at construction, so pages added by setGroup or reSetGroup
 * appear after notifyDataSetChanged without giving the adapter new data. getItemViewType picks the
 * row kind, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it in.
 */
package com.pelbemex.android.papers.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.databinding.FrontPageItemBinding;
import com.pelbemex.android.databinding.FrontPagesHeaderItemBinding;
import com.pelbemex.android.model.frontpages.Paper;
import com.pelbemex.android.papers.FrontPagesManager;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class FrontPagesFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * These view types must match between getItemViewType and onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * ArticleClickListener reads this context through getAdapterContext and casts it to Activity.
     */
    Context context;
    private ArrayList<Paper> articles;

    public FrontPagesFragmentAdapter(Context context, String groupId){
        this.context = context;
        articles = FrontPagesManager.getInstance().getGroup(groupId);
    }

    @Override
    public int getItemCount() {
        return articles == null? 0 : articles.size();
    }


    @Override
    public int getItemViewType(int position) {
        // A position past the end falls back to TYPE_ITEM and does not throw.
        if (position < articles.size() && articles.get(position).getCategory() != null && "HEADER".equals(articles.get(position).getCategory())) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Paper item = articles.get(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder articleViewHolder = (ItemViewHolder) holder;
            // A new listener is made on each bind, so a recycled holder opens the paper now at
            // this position, not the one it was first bound to.
            articleViewHolder.binding.getRoot().setOnClickListener(new ArticleClickListener(articleViewHolder, item));

            // An image is requested only when the paper has a non-empty image URL. Otherwise a
            // recycled row drops an earlier paper's image and its pending load.
            if(!TextUtils.isEmpty(item.getImage())) {
                // The placeholder shows while loading. fit waits for the view to be measured and
                // scales the image to it, and centerCrop fills the view by cropping.
                RequestCreator requestCreator = Picasso.with(articleViewHolder.itemView.getContext())
                        .load(item.getImage());
                requestCreator.placeholder(R.drawable.placeholder);
                requestCreator.fit();
                requestCreator.centerCrop();
                requestCreator.into(articleViewHolder.binding.image, null);
            } else {
                Picasso.with(articleViewHolder.itemView.getContext()).cancelRequest(articleViewHolder.binding.image);
                articleViewHolder.binding.image.setImageResource(0);
            }

            articleViewHolder.binding.title.setText(Utils.getSafeText(item.getTitle()));

        }else if (holder instanceof HeaderViewHolder) {

            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.binding.title.setText(Utils.getSafeText(item.getTitle()));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderViewHolder(FrontPagesHeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            // Any unknown view type falls through to a paper row.
            default:
            case TYPE_ITEM:
                return new ItemViewHolder(FrontPageItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        }

    }



    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        FrontPagesHeaderItemBinding  binding;

        HeaderViewHolder(FrontPagesHeaderItemBinding  itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }


    /**
     * This is an inner class so it can reach the adapter's context.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        FrontPageItemBinding binding;

        ItemViewHolder(FrontPageItemBinding itemBinding) {

            super(itemBinding.getRoot());
            this.binding = itemBinding;
            // Rows are as wide as the screen and 1.3 times as tall. For example, a 1080 px wide
            // screen gives 1404 px. The size is applied to the binding's itemView view.
            DisplayMetrics dimension = KoritaApplication.getContext().getResources().getDisplayMetrics();

            int itemWidth = dimension.widthPixels;
            int itemHeight = (int) (itemWidth * 1.3);

            this.binding.itemView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));

        }

        // The context the enclosing adapter was created with
        Context getAdapterContext() {
            return context;
        }

    }
}
