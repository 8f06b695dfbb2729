package com.pelbemex.android.configs;

import com.pelbemex.android.model.configs.ConfigsModel;

import retrofit2.Response;

/**
 * Receives the raw configs response, or the error when the request failed.
 */
public interface ConfigsInterface {
    void onResponse(Response<ConfigsModel> response);

    void onError(Throwable throwable);
}
