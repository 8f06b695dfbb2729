/*
 * Stand-in for adorsys secure-storage-android (not served here): a value could not be stored.
 */
package de.adorsys.android.securestoragelibrary;

public class SecureStorageException extends Exception {
    public SecureStorageException(String message) {
        super(message);
    }
}
