/*
 * Binds the home section that lists the most commented articles as a two-column grid. bind uses
 * the view model's comment articles when it has them. Otherwise it requests the list for the
 * current edition, and the answer either fills the grid through updateUI or asks the adapter
 * interface to remove this section. Both callbacks compare the holder's current model with the one
 * bound when the request was made, so a recycled holder ignores answers meant for its earlier
 * section. The nested adapter shows at most six articles, and a tap on any of them goes through
 * CommentArticleClickListener.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.commented;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.base.grid.GridItemDecorator;
import com.pelbemex.android.comment.model.CommentArticle;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ItemGridSourcedBinding;
import com.pelbemex.android.databinding.ViewCollectionViewBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.navigation.home.adapter.AdapterInterface;
import com.pelbemex.android.navigation.home.adapter.viewholders.BaseViewHolder;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.premium.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentedCollectionViewHolder extends BaseViewHolder {

    private ViewCollectionViewBinding binding;

    /**
     * Holds the view model bound last; the network callbacks compare against it to detect that the
     * holder was rebound.
     */
    private HomeViewModel model;
    /**
     * Used to drop this section from the home list when loading fails or returns too few articles.
     */
    AdapterInterface adapterInterface;

    public CommentedCollectionViewHolder(ViewCollectionViewBinding binding,AdapterInterface adapterInterface) {
        super(binding.getRoot());
        this.binding = binding;

        // With two columns, the six-item cap of the nested adapter fills at most three rows.
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.binding.getRoot().getContext(), 2));
        this.binding.recyclerView.addItemDecoration(new GridItemDecorator());

        this.adapterInterface=adapterInterface;
    }

    @Override
    public void bind(HomeViewModel viewModel, int position){
        this.model = viewModel;
        if(this.model.getCommentArticles() != null){
            // Articles already on the model are shown whatever their count, while the network path
            // below needs more than three.
            updateUI(this.model.getCommentArticles());
        }else{
            if(model != null) {

                Call<List<CommentArticle>> answer=RestClient.getInstance().getService().getCommentedArticles(EditionManager.getEdition());

                // Retrofit runs the request asynchronously, so by the time a callback runs the
                // holder may already show another model.
                answer.enqueue(new Callback<List<CommentArticle>>() {
                    @Override
                    public void onFailure(Call<List<CommentArticle>> call, Throwable t) {
                        // An answer for a section that this holder no longer shows is dropped.
                        if(model != viewModel) return;

                        // getAdapterPosition is read when the answer arrives rather than taken
                        // from bind's position, so removal follows any shifts made in between.
                        adapterInterface.removeItem(getAdapterPosition());
                    }

                    @Override
                    public void onResponse(Call<List<CommentArticle>> call, Response<List<CommentArticle>> response) {
                        if(model != viewModel) return;
                        // Fewer than four articles are not worth a section; drop it instead
                        if(response != null && response.body() != null && response.body().size() > 3){
                            updateUI(response.body());
                        }else{

                            // A null response, a null body or a list of three or fewer articles
                            // all end here; for example, a body of exactly three articles removes
                            // the section.
                            adapterInterface.removeItem(getAdapterPosition());
                        }
                    }
                });

            }
        }
    }

    /**
     * Sets the header from the remote config text and the launcher icon, then installs a new grid
     * adapter over the list; a null list leaves the views untouched.
     */
    final void updateUI(List<CommentArticle> articles){

        if(articles != null){
            binding.title.setText(ConfigsManager.string("MostCommentedTitle"));
            binding.title.setVisibility(View.VISIBLE);
            binding.logo.setImageResource(R.mipmap.ic_launcher);
            binding.logo.setVisibility(View.VISIBLE);
            binding.recyclerView.setAdapter(new CommentedCollectionAdapter(articles));
        }
    }

    @Override
    public void reset() {
        // Only redraws the grid; the adapter and header set by updateUI stay until the next
        // updateUI call.
        binding.recyclerView.invalidate();
    }


    /**
     * Adapter over the list it is given that exposes only the first six items; it has a single
     * view type, which is why onBindViewHolder can cast to CommentsGridViewHolder.
     */
    public class CommentedCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<CommentArticle> items;

        CommentedCollectionAdapter(List<CommentArticle> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CommentsGridViewHolder viewHolder = (CommentsGridViewHolder)holder;
            viewHolder.bind(items.get(position));
        }

        @Override
        public int getItemCount(){
            if(items == null){
                return 0;
            }
            // For example, ten articles give six cells and four give four; this cap keeps every
            // bound position inside items.
            return  Math.min(items.size(), 6);

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){

            return new CommentsGridViewHolder(
                    ItemGridSourcedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            );
        }

        public class CommentsGridViewHolder extends RecyclerView.ViewHolder {

            private ItemGridSourcedBinding binding;
            CommentsGridViewHolder(ItemGridSourcedBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

                Resources resources = itemView.getContext().getResources();
                // The image height is 30% of the screen width, so 1080 px gives 324 px and every
                // cell's picture has the same height whatever the source image size.
                int heightPixels = (int)(resources.getDisplayMetrics().widthPixels * 0.3);

                ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, heightPixels);

                this.binding.image.setLayoutParams(params);

            }

            public void bind(CommentArticle article) {
                binding.title.setText(article.getTitle());

                // A null or empty URL skips the Picasso request entirely.
                if (!TextUtils.isEmpty(article.getImageurl())) {
                    RequestCreator image = Picasso.with(itemView.getContext()).load(article.getImageurl());
                    image.placeholder(R.drawable.placeholder);
                    image.fit();
                    image.centerCrop();
                    image.into(binding.image, null);
                }

                binding.source.setText(article.getSource());

                // A new listener on each bind ties the click to this article and replaces any
                // listener from an earlier bind of the recycled view.
                itemView.setOnClickListener(new CommentArticleClickListener(article));

                // Article stamps are in seconds and the reference time is set in milliseconds, so
                // a stamp of 1700 becomes 1700000.
                binding.ago.setReferenceTime(TimeUnit.SECONDS.toMillis(article.getStamp()));
                // The interactions view takes an Article, so the comment article is converted on
                // each bind.
                binding.interactionsView.setItem(new Article(article));

            }
        }

    }

}
