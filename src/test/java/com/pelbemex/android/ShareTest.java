package com.pelbemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbemex.android.premium.R;
import com.pelbemex.android.source.SourceActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import javax.net.ssl.HttpsURLConnection;

import backend.BackendServer;

/**
 * Job 11: share from the item sheet, through the Branch SDK and the backend's Branch API. Alone in
 * its class: Branch starts its sessions from the Application it was first built with.
 */
@RunWith(RobolectricTestRunner.class)
// Robolectric's Conscrypt provider breaks the JDK's TLS, which the Branch SDK uses with the backend.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ShareTest {

    @BeforeClass
    public static void branchOnBackend() {
        BackendServer server = Backend.start();
        System.setProperty("branch.url", server.branchUrl());
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().getSocketFactory());
    }

    @Test
    public void shareFromTheSheetOpensTheChooserWithAShortLink() throws Exception {
        Backend.sync();
        // Granted at install on a device: a normal permission the manifest asks for.
        shadowOf((Application) KoritaApplication.getContext()).grantPermissions(Manifest.permission.INTERNET);
        Intent intent = new Intent(KoritaApplication.getContext(), SourceActivity.class)
                .putExtra("source", "Larkspur Gazette").putExtra("category", "category_news");
        SourceActivity activity = Robolectric.buildActivity(SourceActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.container);
        Backend.waitFor(() -> grid.getAdapter() != null);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();

        grid.getChildAt(0).findViewById(R.id.more).performClick();
        Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("bottom_sheet_more_fragment") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bottom_sheet_more_fragment"))
                .getDialog().findViewById(R.id.share).performClick();

        Intent chooser = Backend.nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).startsWith(Backend.start().branchUrl() + "l/"));
    }
}
