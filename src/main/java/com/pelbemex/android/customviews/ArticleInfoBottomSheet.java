/*
 * Shows where an article came from in a bottom sheet: newInstance stores the Article in the
 * fragment arguments, onAttach requires the host to implement ArticleActivityInterface, and
 * onCreateView reads the article back, fills a configured HTML template with its links and wires
 * the OK button to dismiss the sheet.
 */
package com.pelbemex.android.customviews;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelbemex.android.base.ArticleActivityInterface;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ViewArticleInfoBinding;
import com.pelbemex.android.model.article.Article;

public class ArticleInfoBottomSheet extends BottomSheetDialogFragment {

    private ArticleActivityInterface activity;

    /**
     * The "article" key here must match the one onCreateView reads, since the arguments Bundle is
     * what survives fragment recreation.
     */
    public static ArticleInfoBottomSheet newInstance(Article article) {

        Bundle args = new Bundle();
        args.putSerializable("article", article);
        ArticleInfoBottomSheet sheet = new ArticleInfoBottomSheet();
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ArticleActivityInterface) {
            this.activity = (ArticleActivityInterface) context;
        } else {
            // Fails at attach time, naming the host in the message, when the interface is missing.
            throw new RuntimeException(context.toString() + " must implement ArticleActivityInterface");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewArticleInfoBinding binding = ViewArticleInfoBinding.inflate(inflater, container, false);
        Article article = (Article) this.getArguments().getSerializable("article");
        String text = ConfigsManager.string("ArticleInfo");
        // A placeholder absent from the template is simply not filled, because replace leaves the
        // text unchanged when the target is not found.
        text = text.replace("{SOURCE}", article.getSourceLink()).replace("{LINK}", article.getUrl());
        binding.publisherText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        // Web URLs in the rendered text are then made tappable.
        Linkify.addLinks(binding.publisherText, Linkify.WEB_URLS);
        binding.ok.setOnClickListener(new SheetDismissClickListener(this));
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
