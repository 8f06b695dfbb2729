/*
 * Stand-in for adorsys secure-storage-android (not served here). NO ENCRYPTION: values are kept
 * as plain text in a private SharedPreferences file, where the real library encrypts them with a
 * key held in the Android KeyStore.
 */
package de.adorsys.android.securestoragelibrary;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SecurePreferences {
    private static final String FILE = "SecurePreferences";

    private SecurePreferences() {
    }

    public static void setValue(@NonNull Context context, @NonNull String key, @NonNull String value) throws SecureStorageException {
        if (!prefs(context).edit().putString(key, value).commit()) {
            throw new SecureStorageException("Could not store the value for " + key);
        }
    }

    @Nullable
    public static String getStringValue(@NonNull Context context, @NonNull String key, @Nullable String defValue) {
        return prefs(context).getString(key, defValue);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
