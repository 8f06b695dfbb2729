/*
 * Bottom sheet of per-article actions: save, share and comment. The article travels in the
 * fragment arguments, and the host activity, which must implement ArticleActivityInterface,
 * performs each action. Each button calls the host and then dismisses the sheet. The save option
 * is hidden when the article is already bookmarked.
 */
package com.pelbemex.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelbemex.android.bookmarks.BookmarksManager;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ItemMoreOptionsBinding;
import com.pelbemex.android.model.article.Article;

public class ItemMoreBottomSheet extends BottomSheetDialogFragment {

    private ArticleActivityInterface activity;

    /**
     * The article is stored as a Serializable argument so the fragment can be recreated with it.
     * onCreateView reads it back under the same "article" key.
     */
    public static ItemMoreBottomSheet newInstance(Article article) {
        Bundle args = new Bundle();
        args.putSerializable("article", article);

        ItemMoreBottomSheet fragment = new ItemMoreBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks the callbacks fails at once instead of at the first
        // button click.
        if (context instanceof ArticleActivityInterface) {
            activity = (ArticleActivityInterface) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ArticleActivityInterface");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ItemMoreOptionsBinding binding = ItemMoreOptionsBinding.inflate(inflater, container, false);

        // Assumes the sheet was built through newInstance. Otherwise getArguments() has no
        // article.
        Article article = (Article) getArguments().getSerializable("article");

        binding.bookmark.setText(ConfigsManager.string("SaveItem"));
        binding.bookmark.setOnClickListener(v -> {
            activity.saveItem(article);
            dismiss();
        });
        // Checked each time the view is created, so an article saved earlier gets no save button.
        boolean isSaved = BookmarksManager.getInstance().contains(article);
        binding.bookmark.setVisibility(isSaved ? View.GONE : View.VISIBLE);

        binding.share.setText(ConfigsManager.string("ShareLabel"));
        binding.share.setOnClickListener(v -> {
            activity.shareItem(article);
            dismiss();
        });

        binding.comments.setText(ConfigsManager.string("CommentItem"));
        binding.comments.setOnClickListener(v -> {
            activity.commentItem(article);
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }
}
