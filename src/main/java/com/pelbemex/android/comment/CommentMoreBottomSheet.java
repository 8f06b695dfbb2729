package com.pelbemex.android.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ViewCommentMoreBinding;

/**
 * Bottom sheet with Edit and Delete, with labels from config. Its target is the public field
 * target, which the code that shows the sheet sets.
 */
public class CommentMoreBottomSheet extends BottomSheetDialogFragment {
    public CommentMoreInterface target;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewCommentMoreBinding binding = ViewCommentMoreBinding.inflate(inflater, container, false);

        binding.edit.setText(ConfigsManager.string("Edit"));
        binding.edit.setOnClickListener(new CommentEditClickListener(this));

        binding.delete.setText(ConfigsManager.string("Delete"));
        binding.delete.setOnClickListener(new CommentDeleteClickListener(this));

        return binding.getRoot();
    }

    /**
     * Dropping the reference on detach releases the row holder and its activity. A sheet the
     * system re-creates starts with target null, because the field is not kept in the arguments.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        target = null;
    }
}
