/*
 * Binds one Article to the plain grid cell: title, image, relative time and interactions view,
 * plus a click handler. Unlike the sourced cell it sets no source text, though a click still
 * reports the source. The constructor sizes the image once, at full width and 30% of screen width
 * tall, and each bind overwrites what a previously bound article left. A click fires the article
 * action through CannonInterface, then sends the read and source events through FBClient.
 */
package com.pelbemex.android.base.grid;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.base.CannonInterface;
import com.pelbemex.android.databinding.ItemGridBinding;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.tracking.FBClient;
import com.pelbemex.android.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.concurrent.TimeUnit;

public class GridViewHolder extends RecyclerView.ViewHolder {

    private ItemGridBinding binding;
    private CannonInterface cannonInterface;

    public GridViewHolder(ItemGridBinding binding, CannonInterface cannonInterface) {
        super(binding.getRoot());
        this.binding = binding;

        // The cast truncates the product: a 720 px wide screen yields a 216 px tall image.
        int imgHeight = (int) (itemView.getContext().getResources().getDisplayMetrics().widthPixels * 0.3);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                imgHeight
        );

        this.binding.image.setLayoutParams(params);

        this.cannonInterface = cannonInterface;
    }

    public void bind(Article post) {

        this.binding.title.setText(Utils.getSafeText(post.getTitle()));


        // An empty URL skips loading and clears an earlier article's image and its pending load.
        if (!TextUtils.isEmpty(post.getImage())) {
            RequestCreator creator = Picasso.with(itemView.getContext()).load(post.getImage());
            creator.placeholder(R.drawable.placeholder);
            creator.fit();
            creator.centerCrop();
            creator.into(this.binding.image, null);
        } else {
            Picasso.with(itemView.getContext()).cancelRequest(this.binding.image);
            this.binding.image.setImageResource(0);
        }

        // The lambda captures this call's post, and each bind replaces the listener, so a recycled
        // cell opens the article now shown.
        itemView.setOnClickListener(v -> {
            cannonInterface.fire(post.getArticleAction());

            FBClient.getInstance().articleRead( post.getArticleId(), post.getTitle() );
            FBClient.getInstance().trackSourceEvent( post.getSource() );
        });

        // The stamp is in seconds; the time view takes milliseconds, so 90 becomes 90000.
        this.binding.ago.setReferenceTime(TimeUnit.SECONDS.toMillis(post.getStamp()));
        this.binding.interactionsView.setItem(post);
    }
}
