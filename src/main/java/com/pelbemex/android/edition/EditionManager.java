package com.pelbemex.android.edition;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelbemex.android.KoritaApplication;

/**
 * The chosen edition ("gr", "gb", "es"), its language and country code, kept in the "Korita"
 * preferences. Each getter returns "" while nothing is stored.
 */
public class EditionManager {

    private static SharedPreferences preferences() {
        return KoritaApplication.getContext().getSharedPreferences("Korita", Context.MODE_PRIVATE);
    }

    public static String getEdition() {
        return preferences().getString("edition", "");
    }

    public static void setEdition(String edition) {
        preferences().edit().putString("edition", edition).apply();
    }

    public static String getLanguage() {
        return preferences().getString("language", "");
    }

    public static void setLanguage(String language) {
        preferences().edit().putString("language", language).apply();
    }

    public static String getCountryCode() {
        return preferences().getString("local", "");
    }

    public static void setCountryCode(String countryCode) {
        preferences().edit().putString("local", countryCode).apply();
    }

    /**
     * The host prefix of the edition's dynamic API.
     */
    public static String lambdaPrefix() {
        return getEdition();
    }
}
