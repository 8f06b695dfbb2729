/*
 * Binds one Article to the sourced grid cell: title, image, interactions view, relative time and
 * source name, plus a click handler. The constructor fixes the image height once from the screen
 * width. bind runs again each time the holder is recycled, so every call resets what an earlier
 * article set. A click fires the article's action through the CannonInterface and then reports the
 * read and the source to FBClient.
 */
package com.pelbemex.android.base.grid;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.base.CannonInterface;
import com.pelbemex.android.databinding.ItemGridSourcedBinding;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.tracking.FBClient;
import com.pelbemex.android.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.concurrent.TimeUnit;

public class GridSourcedViewHolder extends RecyclerView.ViewHolder {

    private ItemGridSourcedBinding binding;
    private CannonInterface cannonInterface;

    public GridSourcedViewHolder(ItemGridSourcedBinding binding, CannonInterface cannonInterface) {
        super(binding.getRoot());
        this.binding = binding;

        // The height is 30% of the display width in pixels, truncated by the cast: a 1080 px wide
        // screen gives a 324 px tall image at full width. The new params replace whatever the
        // layout file gave the image.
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

        // No image request is made for an empty URL; the cell drops an earlier article's image
        // and its pending load.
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

        // setOnClickListener replaces the previous listener, so a click acts on the article bound
        // last to this recycled cell.
        itemView.setOnClickListener(v -> {
            cannonInterface.fire(post.getArticleAction());

            FBClient.getInstance().articleRead( post.getArticleId(), post.getTitle() );
            FBClient.getInstance().trackSourceEvent( post.getSource() );
        });

        this.binding.interactionsView.setItem(post);

        // getStamp is read as seconds and converted to milliseconds for the time view: 90 becomes
        // 90000.
        this.binding.ago.setReferenceTime(TimeUnit.SECONDS.toMillis(post.getStamp()));
        this.binding.source.setText(post.getSource());
    }
}
