/*
 * Adapter for the short vertical list below a front page's main article. It shows at most the
 * first three articles it is given, each with title, image, age, interactions and, when sourced is
 * set, the source name. Taps on the title or image go through SecondaryItemClickListener, which
 * reaches the cannon interface stored here through the holder's getOwnerAdapter.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.frontpage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.base.CannonInterface;
import com.pelbemex.android.databinding.ItemFrontpageSecondaryBinding;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.premium.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FrontPageSecondaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, every holder shows the source label; FrontPageViewHolder sets it for sections
     * whose data equals their category.
     */
    private boolean sourced = false;
    private List<Article> items;
    private int count;
    /**
     * Package-visible so that SecondaryItemClickListener can fire an article's action through it.
     */
    CannonInterface cannonInterface;
    FrontPageSecondaryAdapter(List<Article> items, CannonInterface cannonInterface,boolean sourced){
        this.items = items;
        this.cannonInterface =cannonInterface;
        // Computed once, so five items give 3, two give 2 and null gives 0; later changes to the
        // list do not change the count.
        this.count = Math.min(3, items != null ? items.size():0);
        this.sourced=sourced;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FrontPageSecondaryAdapter.ViewHolder)holder).bind(this.items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        return new FrontPageSecondaryAdapter.ViewHolder(
                ItemFrontpageSecondaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                sourced
        );
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFrontpageSecondaryBinding binding;
        /**
         * Copied from the adapter's sourced flag when the holder is created.
         */
        private boolean showSource;
        ViewHolder(ItemFrontpageSecondaryBinding binding, boolean showSource) {
            super(binding.getRoot());
            this.binding = binding;
            this.showSource=showSource;

        }

        // Gives click listeners outside this class access to the enclosing adapter
        FrontPageSecondaryAdapter getOwnerAdapter(){
            return FrontPageSecondaryAdapter.this;
        }

        void bind(Article item){
            binding.title.setText(item.getTitle());

            // A null or empty image URL skips the image request.
            if(!TextUtils.isEmpty(item.getImage())) {
                RequestCreator image = Picasso.with(itemView.getContext()).load(item.getImage());
                image.placeholder(R.drawable.placeholder);
                image.fit();
                image.centerCrop();
                image.into(binding.image, null);
            }

            // One listener serves both the title and the image, so either tap fires the same
            // action and tracking.
            SecondaryItemClickListener itemClickListener = new SecondaryItemClickListener(this, item);
            binding.title.setOnClickListener(itemClickListener);
            binding.image.setOnClickListener(itemClickListener);

            binding.ago.setReferenceTime(TimeUnit.SECONDS.toMillis(item.getStamp()));
            binding.interactionsView.setItem(item);

            // Both branches set the visibility, so the label's state depends only on showSource
            // and not on the layout's default.
            if(showSource){
                binding.source.setText(item.getSource());
                    binding.source.setVisibility(View.VISIBLE);


            }else{
                binding.source.setVisibility(View.GONE);
            }
        }

    }

}
