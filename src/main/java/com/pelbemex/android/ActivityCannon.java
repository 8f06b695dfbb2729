/*
 * Turns command strings into screen launches and setting changes for an activity. A command is
 * text joined by "::": a prefix of FIRECANNON or AM, then a command name, then optional arguments.
 * buildFire writes that form and fire parses it. fire picks one case by the command name. Most
 * cases build an Intent that is started at the end. The store, custom-tab and theme cases start or
 * show something themselves and leave the Intent null. Bare http text is rewrapped as a GOTO_WEB
 * command, and CHANGE_THEME issues a restart command; both are handled by calling fire again.
 */
package com.pelbemex.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelbemex.android.bookmarks.BookmarksActivity;
import com.pelbemex.android.comment.CommentActivity;
import com.pelbemex.android.comment.model.CommentArticle;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.customviews.DismissDialogClickListener;
import com.pelbemex.android.customviews.ThemeSelectClickListener;
import com.pelbemex.android.databinding.AlertThemeBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.edition.EditionsActivity;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.mostread.MostReadActivity;
import com.pelbemex.android.navigation.NavigationActivity;
import com.pelbemex.android.onboarding.NewsListSelectionActivity;
import com.pelbemex.android.papers.zoom.ZoomFrontPageActivity;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.search.SearchActivity;
import com.pelbemex.android.source.SourceActivity;
import com.pelbemex.android.tracking.FBClient;
import com.pelbemex.android.weather.WeatherActivity;
import com.pelbemex.android.web.WebActivity;
import com.pelbemex.android.youtube.YoutubeActivity;

public enum ActivityCannon {

    /**
     * The only constant, and the way to reach the instance method fire; buildFire is static and
     * needs no instance.
     */
    INSTANCE;

    /**
     * Joins the prefix, the command and each parameter with "::". For example,
     * buildFire("GOTO_SOURCE", "abc", "news") gives "FIRECANNON::GOTO_SOURCE::abc::news", and with
     * no parameters only the prefix and the command remain. fire splits on the same separator, so
     * a parameter that holds "::" arrives there as several parts.
     */
    public static String buildFire(final String command, final String... params) {
        StringBuilder action = new StringBuilder("FIRECANNON");
        action.append("::");
        action.append(command);

        for(String param:params) {
            action.append("::");
            action.append(param);
        }
        return action.toString();
    }

    /**
     * Builds a view intent for the store page of this app's package with ".premium" appended, as
     * "<url>?id=<package>.premium". The flags keep that page out of the history and open it as a
     * separate document task.
     */
    private Intent premiumIntentForUrl(final String url) {
        final String packageName = KoritaApplication.getContext().getPackageName().concat(".premium");
        final Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(String.format(("%s?id=%s"), url, packageName))
        );
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        return intent;
    }

    /**
     * Same shape as premiumIntentForUrl, but it uses the app's own package id and serves the
     * rating page.
     */
    private Intent rateIntentForUrl(final String url) {
        final Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(String.format(("%s?id=%s"), url, KoritaApplication.getContext().getPackageName()))
        );
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    /**
     * Handles one command for the given activity, which is the Context for every Intent,
     * preference read and dialog. Commands that are malformed, carry an unknown name or lack a
     * needed argument are logged or dropped, and nothing is started.
     */
    public void fire(final String command, final Activity activity) {

        Log.d("ActivityCannon", String.format("Processing fire: %s", command));

        if(command != null && command.startsWith("http")) {
            final String action = ActivityCannon.buildFire("GOTO_WEB".concat("::").concat(command));
            fire(action, activity);
            return;
        }

        // A null command becomes an empty array, so the length check below drops it. split also
        // drops trailing empty parts: "FIRECANNON::GOTO_VIDEO::" yields only two parts.
        String[] parts = command != null ? command.split("::"):new String[0];

        // Both a prefix and a command name are required; "FIRECANNON" alone gives one part and
        // stops here.
        if(parts.length < 2) {
            Log.d("ActivityCannon", String.format("The fire %s has less than two parts", command));
            return;
        }

        // The prefix is compared without regard to case, but the command names in the switch below
        // must match exactly.
        if(!("AM".equalsIgnoreCase(parts[0]) || ("FIRECANNON".equalsIgnoreCase(parts[0])))) {
            Log.d("ActivityCannon", String.format("The fire %s does not have the correct app id: %s", command, "::"));
            return;
        }

        // Stays null for cases that start their own screen, show a dialog, only change settings,
        // or miss an argument. Only a non-null value is started at the end.
        Intent intent = null;
        switch (parts[1]) {
            case "GOTO_HOME":{
                // The same activity is opened with NAVIGATION_DEFAULT 1 here, and 0, 2 and 4 for
                // GOTO_PAPERS, GOTO_SOURCES and GOTO_CONFIGS. NEW_TASK with CLEAR_TASK clears the
                // existing task, so this activity becomes its root.
                intent = new Intent(activity, NavigationActivity.class);
                intent.putExtra("NAVIGATION_DEFAULT", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            }
            case "GOTO_HOME_EDIT":{
                intent = new Intent(activity, NewsListSelectionActivity.class);
                // The optional third part is passed on as the "action" extra; without it the extra
                // is absent.
                if(parts.length > 2) {
                    intent.putExtra("action", parts[2]);
                }
                break;
            }
            case "GOTO_EDITION":{
                intent = new Intent(activity, EditionsActivity.class);
                break;
            }
            case "GOTO_WEATHER":{
                intent = new Intent(activity, WeatherActivity.class);
                break;
            }
            case "GOTO_MOST_READ":{
                intent = new Intent(activity, MostReadActivity.class);
                break;
            }
            case "GOTO_FAVOURITES":{
                intent = new Intent(activity, BookmarksActivity.class);
                break;
            }
            case "GOTO_PAPERS":{
                intent = new Intent(activity, NavigationActivity.class);
                intent.putExtra("NAVIGATION_DEFAULT", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            }
            case "GOTO_ZOOM":{
                // A third part is taken as the page url for the zoom screen.
                if(parts.length > 2) {
                    intent = new Intent(activity, ZoomFrontPageActivity.class);
                    intent.putExtra("url", parts[2]);
                } else {
                    // Without a page url, fall back to the same screen as GOTO_PAPERS
                    intent = new Intent(activity, NavigationActivity.class);
                    intent.putExtra("NAVIGATION_DEFAULT", 0);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                break;
            }
            case "GOTO_SEARCH":{
                intent = new Intent(activity, SearchActivity.class);
                break;
            }
            case "GOTO_VIDEO":{
                // Without a video id no intent is built and the command does nothing.
                if(parts.length > 2) {
                    intent = new Intent(activity, YoutubeActivity.class);
                    intent.putExtra("videoId", parts[2]);
                }
                break;
            }
            case "GOTO_SOURCES":{
                intent = new Intent(activity, NavigationActivity.class);
                intent.putExtra("NAVIGATION_DEFAULT", 2);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            }
            case "GOTO_SOURCE":{
                // Both source and category are needed, so four parts, as in
                // "FIRECANNON::GOTO_SOURCE::abc::news". With only a source nothing is started.
                if(parts.length > 3) {
                    final String source = parts[2];
                    final String category = parts[3];

                    intent = new Intent(activity, SourceActivity.class);
                    intent.putExtra("source", source);
                    intent.putExtra("category", category);
                }
                break;
            }
            case "GOTO_PREMIUM":{
                // Started here, so that a device without a store app falls back to the web page.
                try {
                    activity.startActivity(premiumIntentForUrl("market://details"));
                } catch (android.content.ActivityNotFoundException anfe) {
                    // Only reached when no app can take the store link; this web-page intent is
                    // then started at the end. On success the Intent stays null, so nothing else
                    // opens.
                    intent = premiumIntentForUrl("http://play.google.com/store/apps/details");
                }
                break;
            }
            case "GOTO_EXTERNAL_LINK":{
                if(parts.length > 2) {
                    final String url = parts[2];
                    try {
                        // Opens the link in a custom tab with a share item and the primary color
                        // on its toolbar; the tab is launched here, so the Intent stays null.
                        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder().addDefaultShareMenuItem();
                        builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                        final CustomTabsIntent cti = builder.build();
                        cti.launchUrl(activity, Uri.parse(url));
                    } catch (ActivityNotFoundException | NoSuchMethodError e) {
                        e.printStackTrace();

                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // If no app resolves the plain intent either, it is dropped, so the final
                        // startActivity is skipped instead of throwing.
                        if (intent.resolveActivity(activity.getPackageManager()) == null) {
                            intent = null;
                        }
                    }
                }
                break;
            }
            case "GOTO_WEB":{
                if(parts.length > 2) {
                    final String url = parts[2];
                    // A stored choice wins. Without one, the default is the inverse of the
                    // UsesChromeTabs config, which itself defaults to true, so links open in a
                    // custom tab unless the config or the user says otherwise.
                    final boolean internalLinks = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("open_links_internally", !ConfigsManager.bool("UsesChromeTabs", true));
                    if(internalLinks) {
                        intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("web_url", url);
                    } else {
                        try {
                            final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder().addDefaultShareMenuItem();
                            builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                            final CustomTabsIntent cti = builder.build();
                            cti.launchUrl(activity, Uri.parse(url));
                        } catch (ActivityNotFoundException | NoSuchMethodError e) {
                            e.printStackTrace();

                            // When the custom tab cannot be launched, the link opens in the in-app
                            // web screen instead.
                            intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("web_url", url);
                        }
                    }
                }
                break;
            }
            case "GOTO_RATE":{
                // Started here, so that a device without a store app falls back to the web page.
                try {
                    activity.startActivity(rateIntentForUrl("market://details"));
                } catch (android.content.ActivityNotFoundException anfe) {
                    intent = rateIntentForUrl("http://play.google.com/store/apps/details");
                }
                break;
            }
            case "GOTO_CONFIGS":{
                intent = new Intent(activity, NavigationActivity.class);
                intent.putExtra("NAVIGATION_DEFAULT", 4);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            }
            case "GOTO_COMMENTS":{
                if(parts.length > 2) {
                    intent = new Intent(activity, CommentActivity.class);
                    intent.putExtra("article", new Article(new CommentArticle(parts[2], "", "", "", "", 0)));
                }
                break;
            }
            case "CHANGE_THEME":{
                if (parts.length > 2) {
                    final int value = Integer.valueOf(parts[2]);
                    // Only the three night-mode constants are accepted; any other number is
                    // ignored and nothing is saved or restarted.
                    if(value == AppCompatDelegate.MODE_NIGHT_YES || value == AppCompatDelegate.MODE_NIGHT_NO || value == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                        // Saved under Constants.THEME before it is applied, so GOTO_THEME later
                        // preselects this mode.
                        PreferenceManager.getDefaultSharedPreferences(activity)
                                .edit()
                                .putInt(Constants.THEME, value)
                                .apply();

                        AppCompatDelegate.setDefaultNightMode(value);
                        // Builds "FIRECANNON::restart" and handles it at once, so the app's task
                        // is relaunched under the new mode.
                        final String restartFire = ActivityCannon.buildFire("restart");
                        fire(restartFire, activity);
                    }
                }
                break;
            }
            case "TOGGLE_OPEN_LINK": {
                // Reads with the same default as GOTO_WEB, so the toggle flips the behaviour now
                // in effect. The first toggle stores the inverse of the config default.
                final boolean internalLinks = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("open_links_internally", !ConfigsManager.bool("UsesChromeTabs", true));
                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                        .putBoolean("open_links_internally", !internalLinks).apply();
                break;
            }
            case "TOGGLE_NOTIFICATIONS": {
                // The on/off flag is stored under "MostPopularTopic_" and defaults to off. The
                // messaging topic adds the upper-cased edition, so edition "us" gives
                // "MostPopularTopic_US".
                boolean notifications = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("MostPopularTopic_", false);
                if (notifications) {
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("MostPopularTopic_", false).apply();
                    final String topicId = "MostPopularTopic_".concat(EditionManager.getEdition().toUpperCase());
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topicId);
                    // Only disabling records an event, named after the topic with "_disabled"
                    // added, as in "MostPopularTopic_US_disabled".
                    FBClient.getInstance().trackEvent(topicId.concat("_disabled"));

                    Toast.makeText(activity, ConfigsManager.string("NotificationsDisabled"), Toast.LENGTH_SHORT).show();

                } else {
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("MostPopularTopic_", true).apply();
                    final String topicId = "MostPopularTopic_".concat(EditionManager.getEdition().toUpperCase());
                    FirebaseMessaging.getInstance().subscribeToTopic(topicId);

                    Toast.makeText(activity, ConfigsManager.string("NotificationsEnabled"), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case "DISABLE_NOTIFICATIONS": {
                // Only the turning-off half of TOGGLE_NOTIFICATIONS. When notifications are
                // already off it does nothing, not even the toast.
                boolean notifications = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("MostPopularTopic_", false);
                if (notifications) {
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("MostPopularTopic_", false).apply();
                    final String topicId = "MostPopularTopic_".concat(EditionManager.getEdition().toUpperCase());
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topicId);
                    FBClient.getInstance().trackEvent(topicId.concat("_disabled"));

                    Toast.makeText(activity, ConfigsManager.string("NotificationsDisabled"), Toast.LENGTH_SHORT).show();

                }
                break;
            }
            case "GOTO_THEME":{

                // With no stored theme, follow-system is assumed, matching the auto option below.
                final int selectedTheme = PreferenceManager.getDefaultSharedPreferences(activity).getInt(Constants.THEME, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

                final BottomSheetDialog dialog = new BottomSheetDialog(activity);
                final AlertThemeBinding binding = AlertThemeBinding.inflate(LayoutInflater.from(activity), null, false);
                switch (selectedTheme) {
                    case AppCompatDelegate.MODE_NIGHT_YES: {
                        binding.themeNight.setChecked(true);
                        break;
                    }
                    case AppCompatDelegate.MODE_NIGHT_NO: {
                        binding.themeDay.setChecked(true);
                        break;
                    }
                    // Any stored value other than yes or no, follow-system included, checks the
                    // auto option.
                    default:
                        binding.themeAuto.setChecked(true);
                }

                binding.cancel.setOnClickListener(new DismissDialogClickListener(dialog));
                // The ok listener receives the previously stored theme along with the binding,
                // dialog and activity. The dialog is shown here, so the Intent stays null.
                binding.ok.setOnClickListener(new ThemeSelectClickListener(binding, selectedTheme, dialog, activity));
                dialog.setContentView(binding.getRoot());
                dialog.show();
                FBClient.getInstance().trackAction("theme_alert");
                break;
            }
            case "CONTACT_US": {
                intent = new Intent(activity, ContactUsActivity.class);
                break;
            }
            case "restart": {
                // Uses the package's launch intent, so the app starts again at its launcher
                // activity. setFlags then replaces the intent's flags with these three, which
                // clear the old task.
                intent = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            }
            // Unknown command names leave the Intent null and do nothing.
            default: {

            }
        }

        // Null means the case already acted, showed a dialog or lacked an argument.
        if(intent != null) {
            activity.startActivity(intent);
        }
    }
}
