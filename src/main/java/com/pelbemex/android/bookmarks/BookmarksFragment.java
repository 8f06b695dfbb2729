/*
 * Shows the stored bookmarks in a vertical list, or an empty-state layout when there are none.
 * When the view is created, it copies BookmarksManager's list into a FavoritesAdapter and attaches
 * a swipe helper. A swipe removes the row from the adapter's copy and deletes the bookmark from
 * the manager, and the empty layout appears when the last row goes. Tapping a row fires its
 * article action through ActivityCannon, and the more button posts an event for the host activity.
 * The list is built only in onViewCreated, so bookmarks changed elsewhere appear only when the
 * view is recreated.
 */
package com.pelbemex.android.bookmarks;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.base.KoritaItemTouchHelper;
import com.pelbemex.android.databinding.FragmentBookmarksBinding;
import com.pelbemex.android.databinding.ItemSavedBinding;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.premium.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BookmarksFragment extends Fragment {

    /**
     * Set in onCreateView and read later by the adapter's removeItem to show the empty layout.
     */
    FragmentBookmarksBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBookmarksBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        List<Article> bookmarks = BookmarksManager.getInstance().getItems();
        // An empty list attaches no adapter or swipe helper; only the empty layout is shown.
        if (bookmarks != null && bookmarks.size() > 0) {

            // The adapter gets its own copy: removeItem must find the row's bookmark still stored.
            FavoritesAdapter mAdapter = new FavoritesAdapter(new ArrayList<>(bookmarks));
            binding.recyclerView.setAdapter(mAdapter);
            // Each swipe reports an adapter position, which removeItem uses to find and delete the
            // row; item moves do nothing.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new KoritaItemTouchHelper(getContext(), new KoritaItemTouchHelper.ItemTouchHelperInterface() {
                @Override
                public void onSwiped(int position) {
                    FavoritesAdapter adapter = (FavoritesAdapter) binding.recyclerView.getAdapter();
                    adapter.removeItem(position);
                }

                @Override
                public void onItemMove(int from, int to) {
                }
            }, false, true));
            itemTouchHelper.attachToRecyclerView(binding.recyclerView);
            binding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An inner, non-static class, so removeItem can reach the fragment's binding to show the empty
     * layout.
     */
    public class FavoritesAdapter extends RecyclerView.Adapter {

        private List<Article> items;

        class ViewHolder extends RecyclerView.ViewHolder {

            private ItemSavedBinding binding;

            ViewHolder( ItemSavedBinding _binding ) {
                super(_binding.getRoot());
                this.binding = _binding;
            }

            void bind( Article post ) {
                // The article goes to the layout's data binding; the other views are set by hand
                // below.
                binding.setItem( post );

                binding.getRoot().setOnClickListener( view -> ActivityCannon.INSTANCE.fire( post.getArticleAction(), BookmarksFragment.this.getActivity() ) );

                binding.more.setOnClickListener( new ArticleMoreClickListener( post ) );

                // A non-empty URL loads the image and makes the view visible; without one it is
                // hidden.
                if ( !TextUtils.isEmpty( post.getImage() ) ) {
                    RequestCreator creator = Picasso.with(itemView.getContext()).load(post.getImage());
                    creator.placeholder(R.drawable.placeholder);
                    creator.fit();
                    creator.centerCrop();
                    creator.into(this.binding.image, null);
                    // Visibility is set back to VISIBLE because a recycled row may have been
                    // hidden by an earlier article that had no image.
                    binding.image.setVisibility(View.VISIBLE);
                } else {
                    binding.image.setVisibility(View.GONE);
                }

                binding.source.setText(post.getSource());
                binding.ago.setReferenceTime(TimeUnit.SECONDS.toMillis(post.getStamp()));
                // The time value comes from getStamp, in seconds converted to milliseconds, but
                // whether it shows depends on getTimestamp being non-empty.
                binding.ago.setVisibility( TextUtils.isEmpty( post.getTimestamp() ) ? View.GONE : View.VISIBLE );
            }

        }

        public FavoritesAdapter(List<Article> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position ) {
            ViewHolder _holder = (ViewHolder) holder;
            final Article item = items.get( position );
            _holder.bind( item );
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType ) {
            return new ViewHolder(ItemSavedBinding.inflate( LayoutInflater.from( parent.getContext() ), parent, false ) );
        }

        public void removeItem(int position) {

            // The row is removed from the adapter's list and then from the manager's separate
            // list; the manager finds its copy by article id, ignoring case.
            Article item = items.get(position);
            items.remove(item);

            BookmarksManager.getInstance().deleteItem(item);

            // Only the removed row is animated out: swiping position 2 of 5 shifts the rows at 3
            // and 4 up to 2 and 3.
            notifyItemRemoved(position);
            if (items.size() == 0)
                binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

}
