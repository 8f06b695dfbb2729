package com.pelbemex.android.model.configs;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An edition's configs, as downloaded or bundled, and as stored on disk.
 */
public class ConfigsModel implements Serializable {

    @SerializedName("configs")
    private ArrayList<Config> configs;

    /**
     * Never null: a model without the "configs" key has none.
     */
    public List<Config> getConfigs() {
        if (configs == null) {
            configs = new ArrayList<>();
        }
        return configs;
    }
}
