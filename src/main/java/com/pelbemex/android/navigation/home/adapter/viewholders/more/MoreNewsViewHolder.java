/*
 * Shows the "add more news" button row in the home list. The constructor wires the button to a
 * HomeEditClickListener once, and each bind only refreshes the button label from the config
 * strings.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.more;

import com.pelbemex.android.base.CannonInterface;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ItemMoreNewsBinding;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.navigation.home.adapter.viewholders.BaseViewHolder;

public class MoreNewsViewHolder extends BaseViewHolder {

    private ItemMoreNewsBinding binding;

    public MoreNewsViewHolder(ItemMoreNewsBinding binding, CannonInterface cannonInterface) {
        super(binding.getRoot());
        this.binding = binding;
        binding.button.setOnClickListener(new HomeEditClickListener((cannonInterface)));
    }

    /**
     * Ignores both arguments, so the row looks the same at every position.
     */
    @Override
    public void bind(HomeViewModel dataSource, int position) {
        this.binding.button.setText(ConfigsManager.string("AddMoreNews"));
    }

    /**
     * Nothing to clear, since bind rewrites the label each time.
     */
    @Override
    public void reset() {

    }
}
