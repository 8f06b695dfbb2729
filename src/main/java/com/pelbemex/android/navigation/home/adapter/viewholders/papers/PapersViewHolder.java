/*
 * Shows the papers cell, a tall row with two tilted cover images and a title. Each bind fetches
 * the papers preview for the current edition. A response with a body fills the title and images
 * and makes the whole row open the papers screen. An empty body or a failed request removes the
 * cell through AdapterInterface. The constructor fixes the row height from the screen width.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.papers;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.base.CannonInterface;
import com.pelbemex.android.databinding.ItemCollectionviewPapersBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.navigation.home.adapter.AdapterInterface;
import com.pelbemex.android.navigation.home.adapter.viewholders.BaseViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.papers.model.Papers;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.tracking.FBClient;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PapersViewHolder extends BaseViewHolder {

    private ItemCollectionviewPapersBinding binding;
    private CannonInterface cannonInterface;
    AdapterInterface adapterInterface;

    public PapersViewHolder(ItemCollectionviewPapersBinding binding, AdapterInterface adapterInterface, CannonInterface cannonInterface) {
        super(binding.getRoot());
        this.binding = binding;
        this.cannonInterface = cannonInterface;
        this.adapterInterface = adapterInterface;
        // Height is 1.3 times the screen width, truncated to int, so a 1080-pixel-wide screen
        // gives 1404 pixels; the width matches the parent.
        int calculatedHeight = (int) ((itemView.getContext().getResources().getDisplayMetrics().widthPixels * 1.3));
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, calculatedHeight);
        binding.getRoot().setLayoutParams(params);
        // Opposite 5-degree rotations fan the two covers apart. This is done once here, since bind
        // never resets them.
        binding.firstImage.setRotation(-5);
        binding.secondImage.setRotation(5);


    }

    public void onPapersClick(View v) {
        // Opens the papers screen and logs a "Papers" source event.
        this.cannonInterface.fire(ActivityCannon.buildFire("GOTO_PAPERS"));
        FBClient.getInstance().trackSourceEvent("Papers");
    }

    @Override
    public void bind(HomeViewModel data, int position) {
        // The data and position are not used. The cell content comes only from the network
        // response, which the callback fills in later.
        RestClient.getInstance().getService().papersDemo(EditionManager.getEdition()).enqueue(new Callback<Papers>() {
            @Override
            public void onResponse(Call<Papers> call, Response<Papers> response) {
                Papers papers = response.body();
                if (papers == null) {
                    adapterInterface.removeItem(getAdapterPosition());
                    return;
                }
                binding.moreSource.setText(papers.getTitle());
                // An empty or null URL skips the load and leaves the image view as it was.
                if (!TextUtils.isEmpty(papers.getLeftImageUrl())) {
                    RequestCreator leftRequest = Picasso.with(itemView.getContext()).load(papers.getLeftImageUrl());
                    leftRequest.placeholder(R.drawable.placeholder);
                    leftRequest.fit();
                    leftRequest.centerCrop();
                    leftRequest.into(binding.firstImage);
                }

                if (!TextUtils.isEmpty(papers.getRightImageUrl())) {
                    RequestCreator rightRequest = Picasso.with(itemView.getContext()).load(papers.getRightImageUrl());
                    rightRequest.placeholder(R.drawable.placeholder);
                    rightRequest.fit();
                    rightRequest.centerCrop();
                    rightRequest.into(binding.secondImage);
                }

                // The click handler is attached only after a response with a body, so the row is
                // not clickable before the data arrives.
                binding.getRoot().setOnClickListener((v) -> {
                    onPapersClick(v);
                });
                binding.moreLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<Papers> call, Throwable t) {
                adapterInterface.removeItem(getAdapterPosition());
                //delete this view in case of failure.
            }
        });
    }

    /**
     * Nothing is cleared here; the next bind's response sets the title and any images it has URLs
     * for.
     */
    @Override
    public void reset() {
    }
}
