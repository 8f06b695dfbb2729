package com.pelbemex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.pelbemex.android.base.CredentialsHandler;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.navigation.NavigationActivity;
import com.pelbemex.android.network.RestClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import backend.BackendServer;

/**
 * Test helper: one stand-in backend for the test JVM, with the app pointed at it.
 */
public final class Backend {
    private static BackendServer server;

    public static BackendServer start() {
        return start(0);
    }

    /** The backend on the given port (0: a free one), started once per test JVM. */
    public static synchronized BackendServer start(int port) {
        if (server == null) {
            server = BackendServer.start(port, new File("stubs/server/content"), "TESTID", "TESTKEY");
            System.setProperty("locations.url", server.baseUrl() + "{ENV}/locations.json");
            System.setProperty("interaction.url", server.baseUrl() + "dynamic/{ENV}/interaction?id={ID}&action={ACTION}");
        }
        return server;
    }

    /** Branch's API on the backend for the Application to come, its certificate trusted. */
    public static void startBranch() {
        System.setProperty("branch.url", start().branchUrl());
        HttpsURLConnection.setDefaultSSLSocketFactory(start().sslContext().getSocketFactory());
    }

    /** The gb edition chosen, as after a first start. */
    public static void useEdition() {
        EditionManager.setEdition("gb");
        EditionManager.setLanguage("en");
        EditionManager.setCountryCode("GB");
        ConfigsManager.getInstance().resetInstance();
    }

    /** What FirstActivity's sync does: the backend's locations, then the secret. */
    public static void sync() throws IOException {
        start();
        useEdition();
        boolean[] done = new boolean[1];
        RestClient.getInstance().getPath(ok -> done[0] = true);
        waitFor(() -> done[0]);
        CredentialsHandler.setSecret(RestClient.getInstance().lambdaService().secret("prod").execute().body());
    }

    /** Runs the main looper until the condition holds, while other threads answer. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays out the screen at 480x800, then runs what that posted. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picasso hands its results over after a delay on its own looper: let the clock run. */
    public static void waitForPicture(ImageView view) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return view.getDrawable() instanceof BitmapDrawable;
        });
    }

    /** What a host does with a VIEW of the link: starts the app's activity that takes it. */
    public static Activity open(String link) throws ClassNotFoundException {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ActivityInfo taker = KoritaApplication.getContext().getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        view.setClassName(taker.packageName, taker.name);
        return Robolectric.buildActivity(Class.forName(taker.name).asSubclass(Activity.class), view).setup().get();
    }

    /** The texts of the visible text views in the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> r = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return r;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) r.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) r.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return r;
    }

    /** A signed-out start from the launcher activity, past its sync. */
    public static Activity startApp() {
        start();
        FirebaseAuth.getInstance().signOut();
        Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        nextStarted(first);
        return first;
    }

    /** NavigationActivity as the app starts it, on the given tab. */
    public static ActivityController<NavigationActivity> navigation(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("NAVIGATION_DEFAULT", tab);
        return Robolectric.buildActivity(NavigationActivity.class, intent).setup();
    }

    /** The next activity the given one starts, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
