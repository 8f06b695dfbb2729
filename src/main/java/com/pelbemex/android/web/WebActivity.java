package com.pelbemex.android.web;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.pelbemex.android.base.BaseActivity;
import com.pelbemex.android.databinding.ActivityWebBinding;

/**
 * Opens an article's page ("web_url") inside the app.
 */
public class WebActivity extends BaseActivity {

    private ActivityWebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addBackArrow();

        // Links inside the page open here too, instead of leaving the app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    /**
     * Back goes to the previous page first, then leaves.
     */
    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
