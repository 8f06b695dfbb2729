/*
 * A full-screen viewer for one front-page image: it reads the "url" intent extra and has Picasso
 * load it into the image view, with a back arrow to leave.
 */
package com.pelbemex.android.papers.zoom;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelbemex.android.base.BaseActivity;
import com.pelbemex.android.databinding.ActivityFrontPageZoomBinding;
import com.squareup.picasso.Picasso;

/**
 * Shows one front page, from its image URL ("url"), at full size.
 */
public class ZoomFrontPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFrontPageZoomBinding binding = ActivityFrontPageZoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addBackArrow();

        String url = getIntent().getStringExtra("url");
        // A null or empty extra skips the load, which leaves the image view blank.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(this).load(url).into(binding.image);
        }
    }
}
