/*
 * Adapter for the video carousel's rows, each showing a title, a relative time and a thumbnail. It
 * holds the list it was given and appends later pages to that same list; a tap opens
 * YoutubeActivity with the tapped video's ID, its position and that whole list.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.youtube;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.databinding.ItemVideoListBinding;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.tracking.FBClient;
import com.pelbemex.android.utils.Utils;
import com.pelbemex.android.youtube.YoutubeActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class YoutubeItemsAdapter extends RecyclerView.Adapter {

    /**
     * The list is used in place, not copied, and the same object is put into the player Intent.
     */
    ArrayList<Article> items;

    public YoutubeItemsAdapter(ArrayList<Article> items) {
        super();

        this.items = items;
    }

    public void addMoreItems(List<Article> items) {
        // With no list from the start, appended pages are dropped and the count stays 0.
        if (this.items == null) {
            return;
        }

        this.items.addAll(items);

        // A full refresh rebinds every visible row, not only the added ones.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row view itself.
        return new ViewHolder(ItemVideoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemVideoListBinding binding;

        public ViewHolder(ItemVideoListBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        void bind(Article article) {
            binding.title.setText(Utils.getSafeText(article.getTitle()));
            // The stamp is read as seconds, so 90 becomes 90,000 ms for the reference time.
            binding.ago.setReferenceTime(TimeUnit.SECONDS.toMillis(article.getStamp()));

            if (!TextUtils.isEmpty(article.getImage())) {
                RequestCreator requestCreator = Picasso.with(itemView.getContext()).load(article.getImage());
                requestCreator.placeholder(R.drawable.placeholder);
                // fit() waits for the view's size and scales to it, and centerCrop fills that
                // size, cropping the overflow.
                requestCreator.fit();
                requestCreator.centerCrop();

                requestCreator.into(binding.image, null);
            } else {
                // A recycled row drops an earlier video's thumbnail and its pending load.
                Picasso.with(itemView.getContext()).cancelRequest(binding.image);
                binding.image.setImageResource(0);
            }

            // Open the player with the whole list so the user can move between videos
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(itemView.getContext(), YoutubeActivity.class);
                intent.putExtra("videoId", article.getArticleId());
                // getAdapterPosition is read at click time, so the index stays right even if pages
                // were appended before the tap.
                intent.putExtra("VIDEO_LIST_POSITION", getAdapterPosition());
                Bundle bundle = new Bundle();
                // putSerializable accepts items because it is an ArrayList; the player gets every
                // loaded video, not only this one.
                bundle.putSerializable("VIDEO_LIST", items);
                intent.putExtras(bundle);
                itemView.getContext().startActivity(intent);
                FBClient.getInstance().trackSourceEvent(article.getSource());
                FBClient.getInstance().articleRead(article.getArticleId(), article.getTitle());
            });
        }
    }
}
