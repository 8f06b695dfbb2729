package com.pelbemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ActivityFirstBinding;
import com.pelbemex.android.databinding.ItemGridBinding;
import com.pelbemex.android.databinding.ViewCollectionViewBinding;
import com.pelbemex.android.premium.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The generated-style bindings find their views, included layouts and bound texts. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void bindingsHoldTheirViews() {
        Backend.useEdition();
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        ActivityFirstBinding first = ActivityFirstBinding.inflate(inflater);
        assertSame(first.getRoot().findViewById(R.id.retry), first.retry);
        assertNotNull(first.progress);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ItemGridBinding item = ItemGridBinding.inflate(inflater, parent, false);
        assertNotNull(item.title);
        assertNotNull(item.interactionsView);

        ViewCollectionViewBinding row = ViewCollectionViewBinding.inflate(inflater, parent, false);
        assertNotNull(row.progress.skeleton);
        assertNotNull(row.recyclerView);
        Backend.waitFor(() -> row.more.getText().length() > 0);
        assertEquals(ConfigsManager.string("MoreFrom"), row.more.getText().toString());
    }
}
