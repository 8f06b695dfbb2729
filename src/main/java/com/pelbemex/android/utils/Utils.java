package com.pelbemex.android.utils;

import com.pelbemex.android.KoritaApplication;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Utils {

    /**
     * Null becomes "", so a view never shows "null".
     */
    public static String getSafeText(String text) {
        return text == null ? "" : text;
    }

    /**
     * Reads a bundled asset as UTF-8 text. Returns null when the asset is missing or unreadable.
     */
    public static String loadJSONFromAsset(String path) {
        try (InputStream is = KoritaApplication.getContext().getAssets().open(path)) {
            byte[] buffer = new byte[is.available()];
            int read = 0;
            while (read < buffer.length) {
                int n = is.read(buffer, read, buffer.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
