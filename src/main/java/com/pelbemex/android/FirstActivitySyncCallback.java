package com.pelbemex.android;

import com.pelbemex.android.network.RestClient;

public final class FirstActivitySyncCallback implements FirstActivity.SyncInterface {
    public final FirstActivity activity;

    public FirstActivitySyncCallback(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public final void synced(boolean z) {
        FirstActivity firstActivity = this.activity;
        FirstActivity.SyncInterface callback = firstActivity::handleSyncResult;
        RestClient instance = RestClient.getInstance();
        instance.lambdaService().secret("prod").enqueue(new FirstActivitySecretCallback(callback));
    }
}
