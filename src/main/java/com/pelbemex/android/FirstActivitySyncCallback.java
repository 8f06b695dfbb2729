package com.pelbemex.android;

import com.pelbemex.android.network.RestClient;

public final class FirstActivitySyncCallback implements FirstActivity.SyncInterface {
    public final FirstActivity activity;

    public FirstActivitySyncCallback(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public final void synced(boolean success) {
        FirstActivity.SyncInterface callback = activity::handleSyncResult;
        // Without the locations the secret would go to the fallback host, and the service keeps
        // that host for every retry.
        if (!success) {
            activity.runOnUiThread(() -> callback.synced(false));
            return;
        }
        RestClient.getInstance().lambdaService().secret("prod").enqueue(new FirstActivitySecretCallback(callback));
    }
}
