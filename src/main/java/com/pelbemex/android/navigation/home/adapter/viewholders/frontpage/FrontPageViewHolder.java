/*
 * Binds one front page section of the home list: an optional shared banner ad, a main article, a
 * short list of secondary articles, an optional grid of trailing articles and a link to more from
 * the source. bind shows a skeleton loader, then requests the section from the S3 service by
 * edition, category and a normalised data key. The response fills the views, while an empty body
 * or a failure asks the adapter interface to remove the section. Callbacks that arrive after the
 * holder was rebound to another model are ignored. reset clears adapters, images, listeners and
 * the sourced flag before the holder is reused.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.frontpage;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.base.CannonInterface;
import com.pelbemex.android.base.grid.GridAdapter;
import com.pelbemex.android.base.grid.GridItemDecorator;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ViewFrontPageBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.navigation.home.adapter.AdapterInterface;
import com.pelbemex.android.navigation.home.adapter.viewholders.BaseViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.frontpage.model.FrontPageResponse;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.network.S3Service;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.tracking.FBClient;
import com.pelbemex.android.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrontPageViewHolder extends BaseViewHolder {
    private ViewFrontPageBinding binding;

    private HomeViewModel model;
    /**
     * True when the section's data equals its category, ignoring case; it decides whether source
     * labels show here and in both child adapters.
     */
    private boolean sourced = false;
    AdapterInterface adapterInterface;
    /**
     * Carries the article actions fired by taps on the main item, on items in the child lists and
     * on the more link.
     */
    private CannonInterface cannonInterface;

    public FrontPageViewHolder(ViewFrontPageBinding binding,AdapterInterface adapterInterface,
                               CannonInterface cannonInterface) {
        super(binding.getRoot());
        this.binding = binding;
        Resources res = itemView.getContext().getResources();

        int screenWidth = res.getDisplayMetrics().widthPixels;
        // The main image is half the screen width tall, so a 1080 px wide screen gives 540 px,
        // with large margins on both sides.
        int imageWidth = screenWidth / 2;
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, imageWidth);

        int margin = (int) itemView.getContext().getResources().getDimension(R.dimen.margin_large);

        layout.setMarginStart(margin);
        layout.setMarginEnd(margin);

        this.binding.mainImage.setLayoutParams(layout);

        // Secondary items stack vertically, while trailing items use a two-column grid.
        this.binding.list.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));

        this.binding.grid.setLayoutManager(new GridLayoutManager(this.binding.getRoot().getContext(), 2));
        this.binding.grid.addItemDecoration(new GridItemDecorator());

        this.adapterInterface=adapterInterface;
        this.cannonInterface=cannonInterface;
    }


    @Override
    public void bind(HomeViewModel viewModel, int position){
        this.model = viewModel;

        // Computed before the request so the main item and the child adapters both see it; for
        // example, data "World" with category "world" sets it.
        sourced=model.data.equalsIgnoreCase(model.category);


        if(viewModel.showsAd){
            // The banner shared by sections is held by the adapter under the key "ad:0". Without
            // one, only the ad host is hidden and the section still loads.
            AdView bannerAd=(AdView)adapterInterface.cached("ad:0");
            if(bannerAd==null){
                binding.adHost.setVisibility(View.GONE);
            }else{
                ViewGroup parent = (ViewGroup)bannerAd.getParent();
                // A view can have only one parent, so the banner is detached from wherever it was
                // shown last; adding it while it is still attached would throw.
                if(parent!=null) parent.removeView(bannerAd);
                binding.adHost.addView(bannerAd);
                binding.adHost.setVisibility(View.VISIBLE);
                bannerAd.resume();
            }
        }else{
            binding.adHost.setVisibility(View.GONE);
        }



        // Without a data key no request is made and no loader is shown.
        if(model != null && model.getData() != null){
            showLoadView();

            S3Service service = RestClient.getInstance().s3Service();

            String country = EditionManager.getEdition().toUpperCase();
            // Spaces and dots in the data key become underscores, so "Top News.v2" becomes
            // "Top_News_v2"; the edition is upper-cased and the stage is fixed to prod.
            Call<FrontPageResponse> call = service.frontpage("prod",country, model.category, model.getData().replace(" ", "_").replace(".", "_"));

            call.enqueue(new Callback<FrontPageResponse>() {
                @Override
                public void onFailure(Call<FrontPageResponse> call, Throwable t) {
                    // An answer for a section that this holder no longer shows is dropped.
                    if(model != viewModel) return;

                    // The position is read when the answer arrives, and the loader is then hidden
                    // just as at the end of onResponse.
                    adapterInterface.removeItem(getAdapterPosition());
                    removeLoader();
                }

                @Override
                public void onResponse(Call<FrontPageResponse> call, Response<FrontPageResponse> response) {
                    if(model != viewModel) return;

                    if(response.body() != null){
                        FrontPageResponse frontPageResponse = response.body();

                        binding.title.setText(Utils.getSafeText(frontPageResponse.getSource()));
                        // The title text is always set through getSafeText, but it is only made
                        // visible for a non-empty source; reset hides it before each reuse.
                        if(!TextUtils.isEmpty(frontPageResponse.getSource())){
                            binding.title.setVisibility(View.VISIBLE);
                            // The colour comes from remote config for this data key and falls back
                            // to the title's current colour.
                            binding.title.setTextColor(ConfigsManager.color(model.data, binding.title.getCurrentTextColor()));
                        }

                        // The logo is also looked up in config by the data key and is skipped when
                        // no image is configured.
                        String image = ConfigsManager.image(model.data);
                        if (!TextUtils.isEmpty(image)) {
                            RequestCreator logoRequest = Picasso.with(itemView.getContext()).load(image);
                            logoRequest.placeholder(R.drawable.placeholder);
                            logoRequest.fit();
                            logoRequest.centerCrop();
                            logoRequest.into(binding.logo, null);
                        }

                        Article mainArticle = frontPageResponse.getMainItem();

                        // Without a main article the main views keep the state that reset cleared,
                        // but the secondary and trailing parts are still filled.
                        if(mainArticle != null){
                            binding.mainTitle.setText(mainArticle.getTitle());

                            if(!TextUtils.isEmpty(mainArticle.getImage())) {
                                RequestCreator mainImageRequest = Picasso.with(itemView.getContext()).load(mainArticle.getImage());
                                mainImageRequest.placeholder(R.drawable.placeholder);
                                mainImageRequest.fit();
                                mainImageRequest.centerCrop();
                                mainImageRequest.into(binding.mainImage, null);
                            }

                            // One listener serves both the image and the title: it fires the
                            // article's action, then records a read and a source event.
                            View.OnClickListener clickListener = (v)->{
                                    cannonInterface.fire(mainArticle.getArticleAction());
                                        FBClient.getInstance().articleRead(mainArticle.getArticleId(), mainArticle.getTitle());
                                        FBClient.getInstance().trackSourceEvent(mainArticle.getSource());
                            };

                            binding.mainImage.setOnClickListener(clickListener);
                            binding.mainTitle.setOnClickListener(clickListener);

                            // The stamp is in seconds and is converted to milliseconds for the
                            // view.
                            binding.mainItemAgo.setReferenceTime(TimeUnit.SECONDS.toMillis(mainArticle.getStamp()));
                            binding.interactionsView.setItem(mainArticle);



                            if(sourced){
                                binding.source.setText(mainArticle.getSource());
                                    binding.source.setVisibility(View.VISIBLE);
                            }else{
                                binding.source.setVisibility(View.GONE);
                            }



                        }
                            // A missing or empty secondary list leaves the list without an
                            // adapter, as reset left it.
                            if(frontPageResponse .getSecondaryItems() != null && frontPageResponse.getSecondaryItems().size() > 0){
                                FrontPageSecondaryAdapter adapter = new FrontPageSecondaryAdapter(
                                        frontPageResponse.getSecondaryItems(), cannonInterface, sourced
                                );
                                binding.list.setAdapter(adapter);
                            }


                        // Boolean.parseBoolean is true only for "true" ignoring case, so the grid
                        // is built only when the config gives some other value; the default "true"
                        // keeps it off.
                        boolean minimal = Boolean.parseBoolean(ConfigsManager.getFirebaseConfig("home_minimal", "true"));
                        if(!minimal){
                            if(frontPageResponse.getTrailingItems() != null && frontPageResponse.getTrailingItems().size() > 0){
                                // FrontPageSecondaryAdapter shows only the first three secondary
                                // items, so only those three are excluded from the trailing grid.
                                List<Article> primaries = frontPageResponse.getSecondaryItems() != null ?
                                        frontPageResponse.getSecondaryItems().stream().limit(3)
                                                .collect(Collectors.toList()) : new ArrayList<>();


                                // Drops trailing articles whose id matches, ignoring case, a shown
                                // secondary item or the main article.
                                List<Article> trailings = frontPageResponse.getTrailingItems().stream().filter(
                                        new TrailingItemFilter(primaries, mainArticle)
                                ).collect(Collectors.toList());

                                // The cap comes from config with a default of 4, so seven
                                // remaining articles keep only the first four.
                                int trailingItemCount = ConfigsManager.integer("FrontPageTrailingCount", 4);
                                if(trailings.size() > trailingItemCount){
                                    trailings = trailings.subList(0, trailingItemCount);
                                }

                                GridAdapter adapter = new GridAdapter(trailings, cannonInterface, sourced);
                                binding.grid.setAdapter(adapter);
                                binding.grid.setVisibility(View.VISIBLE);
                            }
                        }else{
                            binding.grid.setVisibility(View.GONE);
                        }
                        // Any non-null body shows the more link, using the source name and the
                        // section's configured colour.
                        binding.moreSource.setText(frontPageResponse.getSource());
                        binding.moreSource.setTextColor(ConfigsManager.color(model.data, binding.moreSource.getCurrentTextColor()));
                        binding.moreLayout.setVisibility(View.VISIBLE);
                        binding.moreLayout.setOnClickListener((v)->{
                            // Fires a GOTO_SOURCE action carrying the section's data and category.
                            cannonInterface.fire(
                                    ActivityCannon.buildFire("GOTO_SOURCE", new String[]{model.data, model.category})
                            );
                        });
                        }else{
                        adapterInterface.removeItem(getAdapterPosition());
                    }

                    // Runs after every answer that is not stale, whether or not it had a body.
                    removeLoader();
                }
            });
        }

    }

    /**
     * Switches the skeleton back to the real content and hides it; called from both callbacks and
     * from reset.
     */
    protected void removeLoader(){
        binding.progress.skeleton.showOriginal();
        binding.progress.skeleton.setVisibility(View.GONE);
    }

    @Override
    public void reset() {

        // Clears the images, text, adapters and click listeners left by a previous section, so
        // none of them show while the next request loads.
        binding.logo.setImageResource(0);
        binding.title.setVisibility(View.GONE);
        binding.list.setAdapter(null);
        binding.list.invalidate();
        binding.grid.setAdapter(null);
        binding.grid.invalidate();
        binding.mainTitle.setText(null);
        binding.mainImage.setImageResource(0);
        binding.moreLayout.setVisibility(View.GONE);
        binding.mainImage.setOnClickListener(null);
        binding.mainTitle.setOnClickListener(null);
        binding.moreLayout.setOnClickListener(null);
        sourced=false;
        removeLoader();
    }

    /**
     * Shows the skeleton placeholder while the section request is in flight.
     */
    protected void showLoadView(){

        binding.progress.skeleton.setVisibility(View.VISIBLE);
        binding.progress.skeleton.showSkeleton();
    }
}
