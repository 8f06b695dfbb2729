/*
 * Displays a chosen video's title and picture above a list of the videos that came with it.
 * onCreate reads the list and a start position from the intent. If the position does not index the
 * list, it falls back to an empty list and shows the raw videoId as the title. show fills the top
 * title and thumbnail. Each list row gets a click listener that calls show for its own video, so
 * both paths write the same header views.
 */
package com.pelbemex.android.youtube;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.base.BaseActivity;
import com.pelbemex.android.databinding.ActivityYoutubeBinding;
import com.pelbemex.android.databinding.ItemYoutubeListBinding;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a video ("videoId") within its list ("VIDEO_LIST", at "VIDEO_LIST_POSITION"); a tap on
 * another video of the list shows that one. The video's picture stands in for the player, which
 * needs a device.
 */
public class YoutubeActivity extends BaseActivity {

    private ActivityYoutubeBinding binding;
    private List<Article> videos;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityYoutubeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addBackArrow();

        // Unchecked cast of the serialized extra to a List of Article. A missing extra becomes an
        // empty list, so the adapter's size and get calls need no null checks.
        videos = (List<Article>) getIntent().getSerializableExtra("VIDEO_LIST");
        if (videos == null) {
            videos = new ArrayList<>();
        }
        // -1 is the default when the extra is absent; it fails the range check below, as does any
        // index at or past the list's size.
        int position = getIntent().getIntExtra("VIDEO_LIST_POSITION", -1);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new VideoListAdapter());

        if (position >= 0 && position < videos.size()) {
            show(videos.get(position));
        } else {
            // In this case only the id text is shown; the thumbnail keeps whatever the layout
            // gives it.
            binding.title.setText(Utils.getSafeText(getIntent().getStringExtra("videoId")));
        }
    }

    private void show(Article video) {
        binding.title.setText(Utils.getSafeText(video.getTitle()));
        // A null or empty image address skips Picasso, so the thumbnail keeps what it showed
        // before, such as the previously shown video's picture after a tap.
        if (!TextUtils.isEmpty(video.getImage())) {
            Picasso.with(this).load(video.getImage()).placeholder(R.drawable.placeholder).into(binding.thumbnail);
        }
    }

    private class VideoHolder extends RecyclerView.ViewHolder {
        final ItemYoutubeListBinding binding;

        VideoHolder(ItemYoutubeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class VideoListAdapter extends RecyclerView.Adapter<VideoHolder> {

        @Override
        public int getItemCount() {
            return videos.size();
        }

        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VideoHolder(ItemYoutubeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
            Article video = videos.get(position);
            holder.binding.title.setText(Utils.getSafeText(video.getTitle()));
            if (!TextUtils.isEmpty(video.getImage())) {
                // fit and centerCrop size the picture to the row's image view; the header load in
                // show does not apply them.
                Picasso.with(YoutubeActivity.this).load(video.getImage()).placeholder(R.drawable.placeholder).fit().centerCrop().into(holder.binding.image);
            }
            // The listener captures this position's video, and rebinding a recycled holder
            // replaces it with the new one.
            holder.itemView.setOnClickListener(v -> show(video));
        }
    }
}
