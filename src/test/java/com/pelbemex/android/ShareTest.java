package com.pelbemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.navigation.NavigationActivity;
import com.pelbemex.android.premium.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * Job 11: share from the home's item sheet, through the Branch SDK and the backend's Branch API;
 * then job 26 for that link: the host opening it shows the article. Alone in its class: Branch
 * starts its sessions from the Application it was first built with.
 */
@RunWith(RobolectricTestRunner.class)
// Robolectric's Conscrypt provider breaks the JDK's TLS, which the Branch SDK uses with the backend.
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w480dp-h8000dp")
public class ShareTest {

    @BeforeClass
    public static void branchOnBackend() {
        Backend.startBranch();
    }

    /** The articles of the home's Millbrook Courier row. */
    private static RecyclerView articles(RecyclerView rows) {
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(2);
        return row == null ? null : row.itemView.findViewById(R.id.recycler_view);
    }

    @Test
    public void shareFromHomeOpensTheChooserWithALinkThatOpensTheArticle() throws Exception {
        Backend.sync();
        // Granted at install on a device: a normal permission the manifest asks for. Without it
        // Branch makes no link, and Share opens no chooser.
        shadowOf((Application) KoritaApplication.getContext()).grantPermissions(Manifest.permission.INTERNET);
        ConfigsManager.getInstance().downloadConfigurations();
        Backend.waitFor(() -> ConfigsManager.string("BaseUrl").startsWith(Backend.start().baseUrl()));
        ActivityController<NavigationActivity> home = Backend.navigation(1);
        RecyclerView rows = home.get().findViewById(R.id.recycler_view);
        Backend.waitFor(() -> articles(rows) != null && articles(rows).getChildCount() > 0);
        articles(rows).getChildAt(0).findViewById(R.id.more).performClick();
        Backend.waitFor(() -> home.get().getSupportFragmentManager().findFragmentByTag("bottom_sheet_more_fragment") != null);
        ((DialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("bottom_sheet_more_fragment"))
                .getDialog().findViewById(R.id.share).performClick();

        Intent chooser = Backend.nextStarted(home.get());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith(Backend.start().branchUrl() + "l/"));
        assertTrue(Backend.start().requestedPaths().contains("/sdk/uriskiplist_v1.json"));

        // The pick covers the app, which ends its Branch session; the link opens a new session.
        home.pause().stop();
        Intent article = Backend.nextStarted(Backend.open(link));
        assertEquals(Intent.ACTION_VIEW, article.getAction());
        assertEquals(Backend.start().baseUrl() + "static/pages/gb02.html", article.getDataString());
    }
}
