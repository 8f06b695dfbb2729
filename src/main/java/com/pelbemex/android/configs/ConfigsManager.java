/*
 * Holds an app-wide singleton that serves per-edition settings from four sources: a list of named
 * config values, a color map, an image map and Firebase Remote Config. The list, colors and images
 * are fetched with RestClient. downloadConfigurations writes the fetched list to a file on a
 * background thread, and a write listener then clears the cached list so the next getConfigs call
 * reloads it. The static helpers string, bool, integer, color and image read through getInstance.
 * colors and images stay null until their downloads succeed, so lookups made before then give
 * defaults.
 */
package com.pelbemex.android.configs;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.gson.Gson;
import com.pelbemex.android.Constants;
import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.model.configs.Config;
import com.pelbemex.android.model.configs.ConfigsModel;
import com.pelbemex.android.model.edithome.SourceImages;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigsManager {
    /**
     * Created lazily by getInstance and set back to null by resetInstance.
     */
    private static ConfigsManager instance;

    private FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * Called on the writer thread: true after the object is written, false on any IOException.
     */
    public interface DiskWriteListener {
        void onComplete(boolean success);
    }

    /**
     * Cached config list, where null means the next getConfigs call reloads it. Reads go through
     * getConfigs, and the listeners clear it under the same lock.
     */
    ConfigsModel configs;

    /**
     * Color name to the string that color passes to Color.parseColor. downloadColors replaces the
     * whole map, and it is null until the first successful download.
     */
    private Map<String, String> colors;
    /**
     * Source id to image value, built by downloadImages and null until that succeeds.
     */
    private Map<String, String> images;

    /**
     * Wall-clock millis of the last successful config write in this process; it stays 0 until one
     * happens.
     */
    public static long CONFIGS_LAST_UPDATE_TIME = 0;

    private ConfigsManager() {
        // Uses the Remote Config instance registered under the name "firebase", with default
        // settings.
        firebaseRemoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase");
        firebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());

        // These in-code defaults answer getFirebaseConfig for these three keys until fetched
        // values are active.
        Map<String, Object> defaultConfigMap = new HashMap<>();
        defaultConfigMap.put("banner_mode", "disabled");
        defaultConfigMap.put("home_minimal", "true");
        defaultConfigMap.put("home_ad_type", "none");

        firebaseRemoteConfig.setDefaultsAsync(defaultConfigMap);
        // The fetch runs asynchronously with no listener, so early reads may still see the
        // defaults.
        firebaseRemoteConfig.fetchAndActivate();
    }

    public static ConfigsManager getInstance() {
        if (instance == null)
            instance = new ConfigsManager();
        return instance;
    }

    /**
     * The next getInstance call builds a fresh manager and reruns the Remote Config setup; the new
     * manager starts with colors and images null.
     */
    public void resetInstance() {
        instance = null;
        configs = null;
    }

    public static String image(String name) {
        ConfigsManager instance = getInstance();
        // Returns "" when images hasn't downloaded yet, when name is null or when no entry exists.
        return instance.images != null && name != null && instance.images.get(name) != null ? instance.images.get(name) : "";
    }

    public void downloadConfigurations() {
        // With no edition set, nothing is fetched, not even images or colors.
        if (!TextUtils.isEmpty(EditionManager.getEdition())) {
            RestClient.getInstance().s3Service().configs(EditionManager.getEdition().toUpperCase(), "prod")
                    .enqueue(new Callback<ConfigsModel>() {
                        @Override
                        public void onResponse(Call<ConfigsModel> call, Response<ConfigsModel> response) {
                            // A failed or empty response leaves both the cached and the on-disk
                            // configs untouched.
                            if (response == null || !response.isSuccessful() || response.body() == null || response.body().getConfigs() == null) {
                                return;
                            }
                            writeConfigsToDisk(response.body(), new ConfigsDownloadListener());
                        }

                        @Override
                        public void onFailure(Call<ConfigsModel> call, Throwable t) {

                        }
                    });
            // Images and colors are requested right away, without waiting for the config call.
            downloadImages();
            downloadColors();
        }
    }

    public void downloadConfigurations(final ConfigsInterface responseListener) {
        if (!TextUtils.isEmpty(EditionManager.getEdition())) {
            RestClient.getInstance().s3Service().configs(EditionManager.getEdition().toUpperCase(), "prod")
                    .enqueue(new Callback<ConfigsModel>() {
                        @Override
                        public void onResponse(Call<ConfigsModel> call, Response<ConfigsModel> response) {
                            if (response != null && response.isSuccessful() && response.body() != null && response.body().getConfigs() != null) {
                                writeConfigsToDisk(response.body(), new ConfigsResponseListener());
                            }

                            // Called for every response, even an unsuccessful one, so the listener
                            // must check it. The disk write runs on its own thread, so this can
                            // run before the cache is cleared.
                            responseListener.onResponse(response);
                        }

                        @Override
                        public void onFailure(Call<ConfigsModel> call, Throwable t) {
                            responseListener.onError(t);
                        }
                    });

            downloadImages();
            downloadColors();
        }
    }

    /**
     * Uses Java serialization into "<files dir>/<edition>_configs", the path getConfigs reads. A
     * ConfigsModel that can't be serialized throws an IOException here, and the listener gets
     * false.
     */
    private void writeConfigsToDisk(final ConfigsModel configsModel, final DiskWriteListener listener) {
        new Thread() {
            @Override
            public void run() {
                try (FileOutputStream fos = new FileOutputStream(KoritaApplication.getContext().getFilesDir() + File.separator + EditionManager.getEdition() + "_configs")) {
                    ObjectOutputStream oos = new ObjectOutputStream(fos);
                    oos.writeObject(configsModel);
                    oos.close();
                    listener.onComplete(true);
                    Log.d("ConfigsManager", "Configurations successfully written to disk");
                } catch (IOException e) {
                    listener.onComplete(false);
                    Log.d("ConfigsManager", "Failed to write Configurations to disk");
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void downloadColors() {
        // Unlike downloadConfigurations, this doesn't check for an empty edition first.
        RestClient.getInstance().s3Service().colors(EditionManager.getEdition().toUpperCase()).enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                // A null body keeps the previous map.
                if (response.body() != null) {
                    colors = response.body();
                }
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {

            }
        });
    }

    public void downloadImages() {
        RestClient.getInstance().s3Service().images(EditionManager.getEdition().toUpperCase()).enqueue(new Callback<List<SourceImages.SourceImage>>() {
            @Override
            public void onResponse(Call<List<SourceImages.SourceImage>> call, Response<List<SourceImages.SourceImage>> response) {
                if (response.body() != null) {
                    // Builds id to image. When two entries share an id, KEEP_FIRST keeps the
                    // earlier entry's image.
                    images = response.body().stream()
                            .collect(
                                    Collectors.toMap(SourceImages.SourceImage::getId,
                                            SourceImages.SourceImage::getImage,
                                            KeepFirstMerger.KEEP_FIRST
                                    )
                            );
                }
            }

            @Override
            public void onFailure(Call<List<SourceImages.SourceImage>> call, Throwable t) {

            }
        });
    }

    public static String string(String name) {
        return getInstance().getString(name);
    }

    public String getString(String name) {
        // The first config whose name matches, ignoring case, wins; e.g. "Banner" finds a config
        // named "banner".
        for (Config config : getConfigs().getConfigs()) {
            if (config.getName().equalsIgnoreCase(name)) {
                return config.getValue();
            }
        }

        // No match gives "" rather than null.
        return "";
    }

    public static String string(String name, String defaultValue) {
        return getInstance().getString(name, defaultValue);
    }

    public String getString(String name, String defaultValue) {
        for (Config config : getConfigs().getConfigs()) {
            if (config.getName().equalsIgnoreCase(name)) {
                return config.getValue();
            }
        }

        // Unlike the one-argument form, a null default also turns into "".
        return Objects.isNull(defaultValue) ? "" : defaultValue;
    }

    public static String getFirebaseConfig(String id, String defaultValue) {
        // The only method that reads Remote Config; an empty remote value falls back to
        // defaultValue.
        String remoteValue = getInstance().firebaseRemoteConfig.getString(id);
        return !TextUtils.isEmpty(remoteValue) ? remoteValue : defaultValue;
    }

    public static boolean bool(String name, boolean defaultVal) {
        // The result stays defaultVal only when no name matches. A match whose value is anything
        // but "true" in any case, such as "yes" or "1", gives false.
        boolean res = defaultVal;

        for (Config config : getInstance().getConfigs().getConfigs()) {
            if (config.getName().equalsIgnoreCase(name)) {
                String booleanValue = config.getValue();
                res = "true".equalsIgnoreCase(booleanValue);
                break;
            }
        }

        return res;
    }

    public static int integer(String name, int defaultVal) {
        // Each string call scans the whole list; an empty or missing value returns defaultVal.
        if (TextUtils.isEmpty(string(name))) {
            return defaultVal;
        }

        try {
            // E.g. "12" gives 12, while "12.5" or "abc" throws and returns defaultVal.
            int res = Integer.parseInt(string(name));
            return res;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultVal;
        }
    }

    public static int color(String name, int defaultVal) {

        ConfigsManager instance = getInstance();

        String whiteString = "#ffffff";
        // Masks off alpha and formats the RGB part as six hex digits, e.g. 0xFF123456 gives
        // "#123456".
        String formatString = String.format("#%06X", (0xFFFFFF & defaultVal));

        // A white default, whatever its alpha (e.g. 0xFFFFFFFF gives "#FFFFFF"), is returned
        // unchanged with no lookup.
        if (!whiteString.equalsIgnoreCase(formatString)) {
            if (instance.colors != null && name != null && instance.colors.get(name) != null) {
                try {
                    // A value that parseColor rejects is logged, and the default is kept.
                    defaultVal = Color.parseColor(instance.colors.get(name));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // A non-white default with no downloaded entry becomes black, e.g. 0xFF123456
                // while colors is still null.
                defaultVal = Color.BLACK;
            }
        }

        return defaultVal;
    }

    /**
     * Lookup order is memory, then the "<edition>_configs" file, then the bundled asset with
     * {EDITION} replaced, then an empty ConfigsModel. The result is cached until configs is
     * cleared, so this never returns null. A config write's listener clears it under the same
     * lock.
     */
    private synchronized ConfigsModel getConfigs() {
        if (configs == null) {
            ConfigsModel deserializedConfigs = null;

            Log.d("ConfigsManager", "Loading Configurations from disk");
            try (FileInputStream fis = new FileInputStream(KoritaApplication.getContext().getFilesDir()
                        + File.separator + EditionManager.getEdition() + "_configs")) {
                ObjectInputStream ois = new ObjectInputStream(fis);
                deserializedConfigs = (ConfigsModel) ois.readObject();
                ois.close();
            } catch (IOException | ClassNotFoundException ex) {
                Log.d("ConfigsManager", "Failed Configurations from disk");
                ex.printStackTrace();
            }

            // A read failure leaves null here, which drops through to the asset fallback.
            configs = deserializedConfigs;
        }

        if (configs == null) {
            String contentFile = Utils.loadJSONFromAsset(Constants.CONFIGS.replace("{EDITION}", EditionManager.getEdition()));
            Gson gson = new Gson();
            // Gson returns null for null or empty input, which sends control on to the last
            // fallback.
            configs = gson.fromJson(contentFile, ConfigsModel.class);
        }

        if (configs == null) { //in case file does not exist
            configs = new ConfigsModel();
        }

        return configs;
    }

    /**
     * After a successful write, stamps the time and clears the cache under the manager's lock, so
     * getConfigs reloads from the new file. A failed write changes nothing.
     */
    private class ConfigsDownloadListener implements DiskWriteListener {

        @Override
        public void onComplete(boolean success) {
            if (success) {
                CONFIGS_LAST_UPDATE_TIME = System.currentTimeMillis();
                synchronized (ConfigsManager.this) {
                    configs = null;
                }
            }
        }
    }

    /**
     * Same steps as ConfigsDownloadListener; this one is used by the overload that takes a
     * responseListener.
     */
    private class ConfigsResponseListener implements DiskWriteListener {

        @Override
        public void onComplete(boolean success) {
            if (success) {
                CONFIGS_LAST_UPDATE_TIME = System.currentTimeMillis();
                synchronized (ConfigsManager.this) {
                    configs = null;
                }
            }
        }
    }
}
