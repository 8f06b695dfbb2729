/*
 * Drives the home screen list: each entry of a shared list of home models becomes one row,
 * followed by one extra footer row. getItemViewType turns a model's type string into a numeric
 * view type, onCreateViewHolder inflates the matching binding and builds its holder, and
 * onBindViewHolder hands each holder its model. Holders that receive this adapter call back
 * through AdapterInterface to look up cached objects, store loaded data on the models, or drop
 * their own row. The list is therefore shared state that holders change after it is handed in.
 */
package com.pelbemex.android.navigation.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.base.CannonInterface;
import com.pelbemex.android.databinding.ItemCollectionviewPapersBinding;
import com.pelbemex.android.databinding.ItemMoreNewsBinding;
import com.pelbemex.android.databinding.ViewCollectionBinding;
import com.pelbemex.android.databinding.ViewCollectionViewBinding;
import com.pelbemex.android.databinding.ViewFrontPageBinding;
import com.pelbemex.android.databinding.ViewHomeBannerBinding;
import com.pelbemex.android.databinding.ViewWeatherCollectionBinding;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.model.article.Articles;
import com.pelbemex.android.navigation.home.adapter.AdapterInterface;
import com.pelbemex.android.navigation.home.adapter.viewholders.BaseViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.ads.banner.BannerAdViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.collection.CollectionViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.commented.CommentedCollectionViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.frontpage.FrontPageViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.more.MoreNewsViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.mostread.MostReadViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.papers.PapersViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.weather.WeatherViewHolder;
import com.pelbemex.android.navigation.home.adapter.viewholders.youtube.YoutubeCollection;
import com.pelbemex.android.navigation.home.model.CollectionViewModel;

import java.util.List;

public class HomeScreenFragmentAdapter extends RecyclerView.Adapter
        implements AdapterInterface {

    /**
     * Owned jointly with the caller: removeItem and both cachedArticles overloads change it in
     * place, and its size decides where the footer row sits.
     */
    private final List<HomeViewModel> views;
    private final CannonInterface cannonInterface;

    public HomeScreenFragmentAdapter(List<HomeViewModel> views, CannonInterface cannonInterface) {
        this.views = views;
        this.cannonInterface = cannonInterface;
    }

    @Override
    public Object cached(String id) {
        // Forwards to the cannon interface's ad lookup with false as the second argument and
        // returns the result as a plain Object.
        return this.cannonInterface.ad(id, false);
    }

    @Override
    public void cachedArticles(HomeViewModel viewModel, CollectionViewModel model) {
        // Every entry whose id matches the given model's id, ignoring case, receives the
        // collection model, so duplicate ids are all updated.
        for (HomeViewModel view : views) {
            if (view.getId().equalsIgnoreCase(viewModel.getId())) {
                view.model = model;
            }
        }
    }

    /**
     * Uses the same id matching as the other overload but stores an Articles result;
     * CollectionViewHolder reads it from articles on a later bind and skips its network request.
     */
    @Override
    public void cachedArticles(HomeViewModel viewModel, Articles articles) {
        for (HomeViewModel view : views) {
            if (view.getId().equalsIgnoreCase(viewModel.getId())) {
                view.articles = articles;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer, so 5 models give 6 rows.
        return views == null ? 0 : views.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last model is the footer, view type 11.
        if (position == views.size()) return 11;
        // A null type falls to view type 0, as does any type string not listed; the switch matches
        // case-sensitively.
        String type = views.get(position).getType() != null ? views.get(position).getType() : "collection";
        switch (type) {
            case "papers":
                return 2;
            case "mostread":
                return 3;
            case "weatherCollection":
                return 8;
            case "youtube_collection":
                return 9;
            case "collection_ad":
                return 10;
            case "front_page":
                return 5;
            case "comments_collection":
                return 6;
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder h = (BaseViewHolder) holder;
        // The footer row has no model; it is bound with null so it sets its label.
        h.bind(position < views.size() ? views.get(position) : null, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Each view type from getItemViewType maps to one holder class, and type 0 or any unknown
        // type gets CollectionViewHolder. Types 3 and 6 and the default share the
        // ViewCollectionViewBinding layout but use different holders.
        switch (viewType) {
            case 11: {
                ItemMoreNewsBinding vh = ItemMoreNewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new MoreNewsViewHolder(vh, cannonInterface);
                break;
            }
            case 2: {
                ItemCollectionviewPapersBinding vh = ItemCollectionviewPapersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new PapersViewHolder(vh, this, cannonInterface);
                break;
            }
            case 3: {
                final ViewCollectionViewBinding vh = ViewCollectionViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new MostReadViewHolder(vh, this, cannonInterface);
                break;
            }
            case 8: {
                final ViewWeatherCollectionBinding vh = ViewWeatherCollectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new WeatherViewHolder(vh, this);
                break;
            }
            case 9: {
                final ViewCollectionBinding vh = ViewCollectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new YoutubeCollection(vh, this, cannonInterface);
                break;
            }
            case 10: {
                final ViewHomeBannerBinding vh = ViewHomeBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new BannerAdViewHolder(vh, this);
                break;
            }
            case 5: {
                final ViewFrontPageBinding vh = ViewFrontPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new FrontPageViewHolder(vh, this, cannonInterface);
                break;
            }
            case 6: {
                final ViewCollectionViewBinding vh = ViewCollectionViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new CommentedCollectionViewHolder(vh, this);
                break;
            }
            default: {
                ViewCollectionViewBinding vh = ViewCollectionViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new CollectionViewHolder(vh, this, cannonInterface);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        BaseViewHolder h = (BaseViewHolder) holder;
        super.onViewDetachedFromWindow(h);
        // Runs after the framework's own detach handling; holders that do not override detached do
        // nothing here.
        h.detached();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        BaseViewHolder h = (BaseViewHolder) holder;
        super.onViewRecycled(h);
        // reset runs after the framework's recycle handling, so the holder clears its views before
        // it is bound to another row.
        h.reset();
    }

    @Override
    public void removeItem(int position) {
        // Out-of-range positions are ignored, including -1, which getAdapterPosition returns for a
        // holder no longer bound. The model is removed before notifyItemRemoved so the item count
        // already matches when the change is announced. An IndexOutOfBoundsException from either
        // call is swallowed.
        if (views.size() > position && position >= 0) {
            try {
                views.remove(position);
                notifyItemRemoved(position);
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }
}
