package com.pelbemex.android.navigation.home.adapter.viewholders.ads.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.pelbemex.android.databinding.ViewHomeBannerBinding;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.navigation.home.adapter.AdapterInterface;
import com.pelbemex.android.navigation.home.adapter.viewholders.BaseViewHolder;

/**
 * Home row holding a banner ad, "ad:" and the row's position. Until the host has the banner, the
 * row stays hidden.
 */
public class BannerAdViewHolder extends BaseViewHolder {

    private final ViewHomeBannerBinding binding;
    private final AdapterInterface adapterInterface;

    public BannerAdViewHolder(ViewHomeBannerBinding binding, AdapterInterface adapterInterface) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapterInterface = adapterInterface;
    }

    @Override
    public void bind(HomeViewModel model, int position) {
        FrameLayout host = binding.adHost;
        AdView bannerAd = (AdView) adapterInterface.cached("ad:" + position);
        if (bannerAd == null) {
            host.setVisibility(View.GONE);
            return;
        }
        // A view has one parent, so the banner leaves any row that held it before.
        ViewGroup parent = (ViewGroup) bannerAd.getParent();
        if (parent != null) parent.removeView(bannerAd);
        host.addView(bannerAd);
        host.setVisibility(View.VISIBLE);
        bannerAd.resume();
    }

    @Override
    public void reset() {
        binding.adHost.removeAllViews();
    }
}
