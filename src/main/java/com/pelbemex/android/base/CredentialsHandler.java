/*
 * Keeps an access ID and key pair in a lazily created singleton, backed by secure preferences.
 * setSecret decodes a Base64 secret, splits it on "::", keeps both parts in memory and persists
 * them. The two getters prefer the in-memory value and read the stored one when the field is
 * empty.
 */
package com.pelbemex.android.base;

import android.text.TextUtils;
import android.util.Base64;

import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.model.Secret;

import de.adorsys.android.securestoragelibrary.SecurePreferences;
import de.adorsys.android.securestoragelibrary.SecureStorageException;

import java.nio.charset.StandardCharsets;

public class CredentialsHandler {
    private static CredentialsHandler instance;
    private String accessId;
    private String accessKey;

    /**
     * After a process restart the field is empty, so the value persisted by an earlier setSecret
     * is read from secure preferences, with an empty default if none was stored.
     */
    public static String getAccessKeyId() {

        //todo: Call twice?
        return TextUtils.isEmpty(CredentialsHandler.getInstance().accessId) ? SecurePreferences.getStringValue(KoritaApplication.getContext(), "Access_ID", "") : CredentialsHandler.getInstance().accessId;
    }

    public static CredentialsHandler getInstance() {
        if (instance == null)
            instance = new CredentialsHandler();
        return instance;
    }

    /**
     * Same lookup order as getAccessKeyId, using the Access_KEY preference.
     */
    public static String getSecretAccessKey() {
        //todo: Call twice?
        return TextUtils.isEmpty(CredentialsHandler.getInstance().accessKey) ? SecurePreferences.getStringValue(KoritaApplication.getContext(), "Access_KEY", "") : CredentialsHandler.getInstance().accessKey;
    }

    public static void setSecret(Secret secret) {
        // The decoded text must contain a "::" separator. With fewer than two parts, keys[1]
        // throws before anything is assigned or stored.
        byte[] data = Base64.decode(secret.getSecret(), Base64.NO_WRAP);
        String text = new String(data, StandardCharsets.UTF_8);
        String[] keys = text.split("::");

        getInstance().accessId = keys[0];
        getInstance().accessKey = keys[1];

        // The fields are assigned before persisting, so if secure storage fails the pair is still
        // usable in memory for this process, and the exception is only printed.
        try {
            SecurePreferences.setValue(KoritaApplication.getContext(), "Access_ID", keys[0]);
            SecurePreferences.setValue(KoritaApplication.getContext(), "Access_KEY", keys[1]);
        } catch (SecureStorageException e) {
            e.printStackTrace();
        }
    }
}
