/*
 * Tests for the More tab and the screens its rows lead to. They cover each row's subtitle and
 * click action, the theme sheet, notification toggling through the row and through
 * DISABLE_NOTIFICATIONS fires, and the contact form's validation, sending and copy action.
 * openMore prepares the shared state: a sync, the privacy notice marked as accepted, and
 * notifications on with the GB topic subscribed; it then opens the navigation activity on tab 4.
 * row() lays the list out again before each lookup, because a click changes subtitles that only
 * show after a rebind. The contact tests read the messages the test backend has received.
 */
package com.pelbemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelbemex.android.bookmarks.BookmarksActivity;
import com.pelbemex.android.edition.EditionsActivity;
import com.pelbemex.android.navigation.NavigationActivity;
import com.pelbemex.android.premium.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    /**
     * Default shared preferences of the application, where the theme, the open_links_internally
     * switch and the most-popular notifications flag are kept.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** NavigationActivity on the More tab, after a sync and a first run's notification setting. */
    private static RecyclerView openMore() throws IOException {
        Backend.sync();
        Context app = RuntimeEnvironment.getApplication();
        // Marks the privacy notice as accepted in the "Korita" preferences file before the
        // activity opens.
        app.getSharedPreferences("Korita", Context.MODE_PRIVATE).edit().putBoolean(Constants.PRIVACY_NOTICE, true).apply();
        prefs().edit().putBoolean("MostPopularTopic_", true).apply();
        FirebaseMessaging.getInstance().subscribeToTopic("MostPopularTopic_GB");
        // Backend.navigation(4) opens NavigationActivity on tab index 4, whose list is the More
        // rows.
        RecyclerView list = Backend.navigation(4).get().findViewById(R.id.recycler_view);
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        // Idling the main looper first runs posted work, such as the adapter update after a click,
        // before the manual measure and layout; the 1600-pixel height leaves room for every row.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Lays the list out again before searching, so a subtitle changed by a click is read from the
     * rebound row; throws with the title if no attached row matches.
     */
    private static View row(RecyclerView list, String title) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.title).equals(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Class name of the next activity that the given activity started.
     */
    private static String started(Activity activity) {
        return Backend.nextStarted(activity).getComponent().getClassName();
    }

    @Test
    public void moreTabListsRowsThatFireTheirActions() throws Exception {
        RecyclerView list = openMore();
        NavigationActivity activity = (NavigationActivity) list.getContext();

        // more.json's premium row is dropped in this premium build
        assertEquals(8, list.getChildCount());
        // Every row must have an icon drawable set on its image view.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.image)).getDrawable());
        }
        assertEquals("Not signed in", text(row(list, "Account"), R.id.sub_title));
        assertEquals("United Kingdom", text(row(list, "Edition"), R.id.sub_title));
        assertEquals("On", text(row(list, "Notifications"), R.id.sub_title));
        assertEquals("Disabled", text(row(list, "Open links in the app"), R.id.sub_title));

        // The row toggles: its subtitle goes from Disabled to Enabled and the preference becomes
        // true.
        row(list, "Open links in the app").performClick();
        assertEquals("Enabled", text(row(list, "Open links in the app"), R.id.sub_title));
        assertTrue(prefs().getBoolean("open_links_internally", false));

        row(list, "Edition").performClick();
        assertEquals(EditionsActivity.class.getName(), started(activity));
        row(list, "Saved articles").performClick();
        assertEquals(BookmarksActivity.class.getName(), started(activity));
        row(list, "Contact us").performClick();
        assertEquals(ContactUsActivity.class.getName(), started(activity));
        row(list, "Rate the app").performClick();
        // While activity resolution is not checked, the market: URI is started as it is;
        // GOTO_PREMIUM targets the same scheme with the id plus ".premium".
        assertEquals("market://details?id=com.pelbemex.android.premium", Backend.nextStarted(activity).getDataString());
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_PREMIUM"), activity);
        assertEquals("market://details?id=com.pelbemex.android.premium.premium", Backend.nextStarted(activity).getDataString());

        // a device with a browser and no store app opens the store's web page
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        // checkActivities(true) makes start requests resolve against registered activities; the
        // market: URI then has no handler, and the app falls back to the http store URL that the
        // added browser filter matches.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(list, "Rate the app").performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.pelbemex.android.premium", Backend.nextStarted(activity).getDataString());
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_PREMIUM"), activity);
        assertEquals("http://play.google.com/store/apps/details?id=com.pelbemex.android.premium.premium", Backend.nextStarted(activity).getDataString());
    }

    @Test
    public void themeSheetStoresAppliesAndRestarts() throws IOException {
        RecyclerView list = openMore();
        NavigationActivity activity = (NavigationActivity) list.getContext();
        row(list, "Theme").performClick();
        // The sheet appears through posted work, so the looper is idled before the latest dialog
        // is taken.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RadioButton night = sheet.findViewById(R.id.theme_night);
        assertEquals("Day", text(sheet.findViewById(R.id.radio_group), R.id.theme_day));
        assertEquals("Night", night.getText().toString());
        // Auto is the checked option when the sheet opens.
        assertTrue(((RadioButton) sheet.findViewById(R.id.theme_auto)).isChecked());

        night.performClick();
        sheet.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        // The choice is stored under Constants.THEME as MODE_NIGHT_YES and applied as the
        // process-wide default; the app then restarts FirstActivity in a cleared task.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs().getInt(Constants.THEME, 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Intent restart = Backend.nextStarted(activity);
        assertEquals(FirstActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // the next start applies the stored mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Resetting the mode to NO and running the application's onCreate again shows that startup
        // reads the stored theme and sets YES once more.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Removes the stored theme and restores the follow-system default, so the global night
        // mode does not carry into other tests.
        prefs().edit().remove(Constants.THEME).apply();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void notificationsRowTurnsTheTopicOff() throws IOException {
        RecyclerView list = openMore();
        // Clears earlier analytics events, so loggedDisabled only sees events caused by this
        // click.
        FirebaseAnalytics.getLoggedEvents().clear();
        row(list, "Notifications").performClick();
        assertFalse(FirebaseMessaging.getSubscribedTopics().contains("MostPopularTopic_GB"));
        assertTrue(loggedDisabled());
        // The default given to getBoolean is true, so this passes only if false was actually
        // written.
        assertFalse(prefs().getBoolean("MostPopularTopic_", true));
        assertEquals("Notifications disabled", ShadowToast.getTextOfLatestToast());
        assertEquals("Off", text(row(list, "Notifications"), R.id.sub_title));
    }

    @Test
    public void notificationsToggleBothWaysAndDisableOnlyTurnsOff() throws IOException {
        RecyclerView list = openMore();
        Activity activity = (Activity) list.getContext();
        FirebaseAnalytics.getLoggedEvents().clear();
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("DISABLE_NOTIFICATIONS"), activity);
        assertFalse(FirebaseMessaging.getSubscribedTopics().contains("MostPopularTopic_GB"));
        assertTrue(loggedDisabled());
        // Resets toasts so the next check can tell whether the second fire showed one.
        ShadowToast.reset();
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("DISABLE_NOTIFICATIONS"), activity);
        // A second DISABLE_NOTIFICATIONS while notifications are already off shows no toast: the
        // fire only turns them off and does not toggle.
        assertNull(ShadowToast.getLatestToast());

        // The row click, unlike the fire, toggles back on; the false default in getBoolean makes
        // the stored true visible.
        row(list, "Notifications").performClick();
        assertTrue(FirebaseMessaging.getSubscribedTopics().contains("MostPopularTopic_GB"));
        assertTrue(prefs().getBoolean("MostPopularTopic_", false));
        assertEquals("Notifications enabled", ShadowToast.getTextOfLatestToast());
        assertEquals("On", text(row(list, "Notifications"), R.id.sub_title));
    }

    /**
     * True if an analytics event is named after the GB topic with a _disabled suffix.
     */
    private static boolean loggedDisabled() {
        return FirebaseAnalytics.getLoggedEvents().stream().anyMatch(e -> e.first.equals("MostPopularTopic_GB_disabled"));
    }

    /**
     * Opens ContactUsActivity the way the app does, by firing CONTACT_US from a bare host activity
     * and building the activity from the intent that was started.
     */
    private static ContactUsActivity openContact() throws IOException {
        Backend.sync();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("CONTACT_US"), host);
        return Robolectric.buildActivity(ContactUsActivity.class, Backend.nextStarted(host)).setup().get();
    }

    /**
     * Sets all three form fields in one call; each validation case below blanks or spoils one of
     * them.
     */
    private static void fill(Activity activity, String email, String subject, String message) {
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.subject)).setText(subject);
        ((EditText) activity.findViewById(R.id.message)).setText(message);
    }

    @Test
    public void contactUsSendsTheMessageAndCloses() throws IOException {
        ContactUsActivity contact = openContact();
        fill(contact, "reader@example.com", "Hello", "A question");
        // On success the activity finishes; the backend records a JSON body with email, subject
        // and message keys, in that order.
        contact.findViewById(R.id.action).performClick();
        Backend.waitFor(contact::isFinishing);
        assertEquals("Thank you, your message was sent.", ShadowToast.getTextOfLatestToast());
        assertEquals("{\"email\":\"reader@example.com\",\"subject\":\"Hello\",\"message\":\"A question\"}",
                Backend.start().contactMessages().get(0).toString());
    }

    @Test
    public void contactFormChecksFieldsReportsErrorsAndCopiesTheAddress() throws IOException {
        ContactUsActivity contact = openContact();
        // Count of messages the backend already holds, used later to show that a refused send
        // added none.
        int sent = Backend.start().contactMessages().size();
        EditText email = contact.findViewById(R.id.email);
        EditText subject = contact.findViewById(R.id.subject);
        EditText message = contact.findViewById(R.id.message);
        View send = contact.findViewById(R.id.action);

        fill(contact, "", "Hello", "Hi");
        send.performClick();
        // An empty address and a malformed one both get the "*" error.
        assertEquals("*", email.getError());
        fill(contact, "not an address", "Hello", "Hi");
        send.performClick();
        assertEquals("*", email.getError());
        fill(contact, "reader@example.com", "", "Hi");
        send.performClick();
        assertEquals("*", subject.getError());
        fill(contact, "reader@example.com", "Hello", "");
        // The keyboard's send action runs the same validation as the button.
        message.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("*", message.getError());
        // After the validation failures the progress view is still hidden, so no request was sent.
        assertEquals(View.GONE, contact.findViewById(R.id.progress).getVisibility());

        // a blank subject passes the form; the server refuses it
        fill(contact, "reader@example.com", "  ", "Hi");
        message.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A whitespace-only subject passes the form check; the progress view hiding again marks
        // the end of the request, after which the failure toast appears, the screen stays open and
        // the message count is unchanged.
        Backend.waitFor(() -> contact.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals("Your message could not be sent.", ShadowToast.getTextOfLatestToast());
        assertFalse(contact.isFinishing());
        assertEquals(sent, Backend.start().contactMessages().size());

        // The alternative link copies the contact address to the clipboard and confirms with a
        // "Copied" toast.
        contact.findViewById(R.id.alternative).performClick();
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("contact@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }
}
