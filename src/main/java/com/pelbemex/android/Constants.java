/*
 * Holds shared strings: relative JSON paths, some carrying an {EDITION} placeholder, and
 * preference or config keys.
 */
package com.pelbemex.android;

import java.io.File;

public class Constants {

    public static String CONFIGS = "json/{EDITION}"+ File.separator +"configs.json";
    public static String MORE_PATH = "json/{EDITION}"+ File.separator +"more.json";
    public static String MIGRATION = "json/{EDITION}"+ File.separator +"source_migration.json";
    public static String EDITIONS_PATH = "json/editions.json";

    public static String GROUP_ID = "GroupID";
    public static String PRIVACY_NOTICE = "privacy_notice";

    public static String APP_RATED = "app_rated";

    /**
     * Preference key under which ActivityCannon stores the chosen night mode as an int.
     */
    public static String THEME = "selected_theme";
}
