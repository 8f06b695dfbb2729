package com.pelbemex.android;

import com.pelbemex.android.base.CredentialsHandler;
import com.pelbemex.android.model.Secret;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the fetched secret's credentials and reports the sync as done. A response without a
 * secret, or a failed request, reports it as failed.
 */
public final class FirstActivitySecretCallback implements Callback<Secret> {
    public final FirstActivity.SyncInterface callback;

    public FirstActivitySecretCallback(FirstActivity.SyncInterface callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Secret> call, Response<Secret> response) {
        if (response.body() != null && response.body().getSecret() != null) {
            CredentialsHandler.setSecret(response.body());
            callback.synced(true);
        } else {
            callback.synced(false);
        }
    }

    @Override
    public void onFailure(Call<Secret> call, Throwable t) {
        callback.synced(false);
    }
}
