/*
 * Keeps a singleton list of home view models for the current edition, stored by Java serialization
 * in a file named "<edition>_homeJson" under the app's files directory. The list is read from that
 * file lazily and, when it is empty, fetched from the remote home service. All writes go through
 * one background writer thread, and each successful write posts HomeUpdated, which the home screen
 * uses to reload. migrate walks a list of editions one at a time, remapping and filtering each
 * saved home, then sets the "migrated" flag and drops the singleton.
 */
package com.pelbemex.android.navigation.home;

import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelbemex.android.Constants;
import com.pelbemex.android.FirstActivity;
import com.pelbemex.android.FirstActivityHomeMigration;
import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.firebasedatabase.FDBManager;
import com.pelbemex.android.home.model.HomeActivityModel;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.utils.KoritaEvents;
import com.pelbemex.android.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeManager {

    /**
     * Created by the first getInstance call; resetInstance sets it back to null so the next call
     * builds a new manager from disk.
     */
    private static HomeManager instance;
    /**
     * Writes the home files one at a time.
     */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();
    /**
     * getItems casts this to ArrayList, so any list stored here has to be an ArrayList.
     */
    private List<HomeViewModel> items;

    /**
     * Reads the current edition's file; a missing or unreadable file yields an empty list.
     */
    private HomeManager() {
        if(loadItemsFromDisk(null) != null){
            this.items = loadItemsFromDisk(null);
        }
    }

    /**
     * Lazily creates the singleton without any locking.
     */
    public static HomeManager getInstance(){
        if(instance == null){
            instance = new HomeManager();
        }
        return instance;
    }

    /**
     * Returns the saved views for the edition, or for EditionManager's current edition when
     * edition is null or empty. A missing file, a read or class error, or a saved model without
     * views all give a new empty list.
     */
    @SuppressWarnings("unchecked")
    private List<HomeViewModel> loadItemsFromDisk(@Nullable String edition){
        Log.d("HomeManager","Loading Home from disk");
        // For edition "gb" this yields the path "<filesDir>/gb_homeJson".
        String fileName = File.separator + (TextUtils.isEmpty(edition) ? EditionManager.getEdition() : edition) + "_" + "homeJson";
        try (FileInputStream fis = new FileInputStream(KoritaApplication.getContext().getFilesDir()  +  fileName)) {

            ObjectInputStream ois = new ObjectInputStream(fis);
            HomeActivityModel homeStorage = (HomeActivityModel) ois.readObject();
            ois.close();
            if (null != homeStorage && null != homeStorage.getViews()) {
                return homeStorage.getViews();
            } else {
                return new ArrayList<>();
            }
        } catch (IOException | ClassNotFoundException e) {
            Log.d("HomeManager","Failed to load Home from disk");
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Empties the memory list, overwrites the current edition's file with that empty list and
     * removes the home from FDBManager.
     */
    public void clearAll(){
        items = new ArrayList<>();
        saveItemsToDisk(null, null);
        FDBManager.getInstance().removeHome();
    }

    /**
     * Goes through getItems, so the disk is read first when nothing has been loaded yet.
     */
    public boolean contains(HomeViewModel homeViewModel){
        return getItems().stream()
                .anyMatch(new SameIdMatcher(homeViewModel));
    }

    /**
     * Drops the items rejected by NonYoutubeFilter into a new list, then hands each remaining
     * item, together with a fixed map from source domain to category key, to
     * FrontPageCategoryFiller.
     */
    public List<HomeViewModel> filter(List<HomeViewModel> views){
        String responseString = "{\"zougla.gr\":\"category_news\",\"ert.gr\":\"category_news\",\"iefimerida.gr\":\"category_news\",\"newsit.gr\":\"category_news\",\"cnn.gr\":\"category_news\",\"zappit.gr\":\"category_ent\",\"lifo.gr\":\"category_news\",\"gazzetta.gr\":\"category_sport\",\"techgear.gr\":\"category_tech\",\"documentonews.gr\":\"category_news\",\"fanpage.gr\":\"category_news\",\"insomnia.gr\":\"category_tech\"}";
        HashMap<String, String> categories = new Gson().fromJson(responseString,
                new TypeToken<HashMap<String, String>>() {}.getType());
        List<HomeViewModel> homeViewModels = views.stream()
                .filter(NonYoutubeFilter.INSTANCE)
                .collect(Collectors.toList());
        // If Gson yields null for the map, the items are returned without categories.
        if(categories == null){
            return homeViewModels;
        }
        homeViewModels.forEach(new FrontPageCategoryFiller(categories));
        return homeViewModels;
    }

    /**
     * Loads from disk on first use; the second check keeps the result non-null.
     */
    ArrayList<HomeViewModel> getItems() {
        if(items == null){
            items = loadItemsFromDisk(null);
        }
        if(items == null){
            items = new ArrayList<>();
        }
        return (ArrayList<HomeViewModel>) items;
    }

    /**
     * Always reads the file again, so it can differ from the memory list, for example after
     * loadHome has stored a remote response that was never saved.
     */
    public List<HomeViewModel> getSavedItems() {
        return loadItemsFromDisk(null);
    }

    /**
     * Looks only at the "gr" and "gb" files, whatever the current edition is.
     */
    public boolean hasSavedHome(){
        // A missing or unreadable file loads as an empty list.
        return !loadItemsFromDisk("gr").isEmpty() || !loadItemsFromDisk("gb").isEmpty();
    }

    /**
     * A non-empty memory list is handed back at once on the calling thread. Otherwise the "prod"
     * home for the current edition, in upper case, is fetched, and the callback gets null on
     * failure or on an empty body.
     */
    public void loadHome(final HomeCallback callback) {
        int nativeAdsEveryNItems = ConfigsManager.integer("NativeAdsEveryNItems",8);
        List<HomeViewModel> items = this.getItems();
        if(!items.isEmpty()) {
            callback.onResponse(items);
        } else {
            Call call = RestClient.getInstance()
                    .s3Service()
                    .home("prod", EditionManager.getEdition().toUpperCase());
            call.enqueue(new Callback<List<HomeViewModel>>() {
                public void onFailure(@NonNull Call<List<HomeViewModel>> call, @NonNull Throwable throwable) {
                    callback.onResponse(null);
                }

                public void onResponse(@NonNull Call<List<HomeViewModel>> call, @NonNull Response<List<HomeViewModel>> response) {
                    List homeViewModels;
                    if (response.body() != null) {
                        homeViewModels = response.body();
                        // The fetched list is kept in memory but not written to disk, so
                        // getSavedItems and hasSavedHome do not see it.
                        HomeManager.this.items = homeViewModels;
                        callback.onResponse(homeViewModels);
                    } else {
                        callback.onResponse(null);
                    }
                }
            });
        }
    }

    /**
     * Handles editions.get(index) and then calls itself with index + 1, so the editions are
     * migrated in order, each starting after the previous network call has finished. For
     * ["gr","gb"] it runs index 0, 1 and finishes at 2.
     */
    public void migrate(int index, List<String> editions, Migration completion){
        final List<String> whitelistedTypes =  Arrays.asList("weatherCollection", "mostread");
        final Map<String, String> legacyNameMap = Collections.singletonMap("home_frontpage", "front_page");
        // Past the last edition: sets the "migrated" flag, continues the first activity and drops
        // the singleton.
        if(index >= editions.size()){
            KoritaApplication.getContext()
                    .getSharedPreferences("Korita", android.content.Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("migrated",true)
                    .apply();
            FirstActivity.continueUpdated(((FirstActivityHomeMigration) completion).activity);
            // Drops the singleton so the next getInstance reads the current edition's file again
            // instead of reusing items loaded before migration.
            resetInstance();
            return;
        }
        List<HomeViewModel> savedViews = loadItemsFromDisk(editions.get(index));

        final String edition = editions.get(index);
        // The asset name comes from Constants.MIGRATION with the {EDITION} placeholder replaced by
        // the edition, and the asset holds a JSON map.
        String response = Utils.loadJSONFromAsset(Constants.MIGRATION.replace("{EDITION}",edition));
        final Map<String, String> frontpageToLabel = new Gson().fromJson(response,
                new TypeToken<HashMap<String, String>>() {}.getType());
        // An edition with no saved views or no mapping is skipped unchanged, and its file is not
        // rewritten.
        if(savedViews == null || frontpageToLabel == null || savedViews.size() == 0 || frontpageToLabel.size() == 0){
            migrate(index + 1, editions, completion);
            return;
        }
        // Each saved view is remapped with the legacy name map and the asset's front-page map
        // before the remote check.
        final List<HomeViewModel> migrated = savedViews.stream()
                .map(new ViewModelLabelMapper(legacyNameMap, frontpageToLabel))
                .collect(Collectors.toList());

        // The remote news list decides which remapped views survive.
        Call call = RestClient.getInstance()
                .s3Service()
                .newsList("prod", editions.get(index).toUpperCase());
        call.enqueue(new Callback<List<HomeViewModel>>() {
            @Override
            public void onFailure(@NonNull Call<List<HomeViewModel>> call, Throwable t) {
                // On a network failure, all remapped views are kept, run through filter and saved
                // for this edition.
                saveItemsToDisk(editions.get(index), filter(migrated));
                migrate(index + 1, editions, completion);
            }

            public void onResponse(@NonNull Call<List<HomeViewModel>> call, Response<List<HomeViewModel>> response) {
                // An empty or missing list is treated like a failure, so nothing is dropped
                // because the remote side returned nothing.
                if(response.body() == null || response.body().size() == 0){
                    saveItemsToDisk(editions.get(index), filter(migrated));
                    migrate(index + 1, editions, completion);
                    return;
                }
                // Keeps the views accepted by TypeOrResponseMatcher, given the whitelisted types
                // weatherCollection and mostread and the response.
                List<HomeViewModel> migratedFiltered = migrated.stream()
                        .filter(new TypeOrResponseMatcher(whitelistedTypes, response))
                        .collect(Collectors.toList());
                saveItemsToDisk(editions.get(index), filter(migratedFiltered));
                migrate(index + 1, editions, completion);
            }
        });
    }

    /**
     * Appends to the memory list, loading it first if needed, and queues a save of the whole list
     * for the current edition.
     */
    public void pinToHome(HomeViewModel homeViewModel) {
        this.getItems().add(homeViewModel);
        saveItemsToDisk(null, null);
    }

    public void resetInstance() {
        instance = null;
    }

    /**
     * A null edition means the current edition, and null items means the memory list. Each save
     * writes one HomeActivityModel and posts HomeUpdated only when the write succeeds; a failure
     * is only logged.
     */
    @SuppressWarnings("unchecked")
    void saveItemsToDisk(@Nullable final String edition, @Nullable final List<HomeViewModel> items) {
        // A copy taken now is written, one save after another on the writer thread.
        final ArrayList<HomeViewModel> views = new ArrayList<>(items == null ? HomeManager.this.items : items);
        final Runnable save = new Runnable() {
            @Override
            public void run() {
                // The file name is resolved when the task runs, so with a null edition a change of
                // edition before then sends the write to the new edition's file.
                String fileName = File.separator + (TextUtils.isEmpty(edition) ? EditionManager.getEdition() : edition) + "_" + "homeJson";
                try (FileOutputStream fos = new FileOutputStream(KoritaApplication.getContext().getFilesDir() + fileName)) {

                    ObjectOutputStream oos = new ObjectOutputStream(fos);
                    HomeActivityModel homeStorage = new HomeActivityModel();
                    homeStorage.setViews(views);
                    oos.writeObject(homeStorage);
                    oos.close();
                    // Posted from the writer thread, so subscribers that touch views have to ask
                    // for main-thread delivery.
                    EventBus.getDefault().post(new KoritaEvents.HomeUpdated());
                    Log.d("HomeManager", "Home successfully written to disk");
                } catch (IOException e) {
                    Log.d("HomeManager", "Failed to write Home to disk");
                    e.printStackTrace();
                }
            }
        };
        // The single-thread executor runs saves in the order they were queued, so a later save
        // always overwrites an earlier one.
        WRITER.execute(save);
    }

    /**
     * Replaces the memory list, queues a save for the current edition and backs the list up
     * through FDBManager.
     */
    public void setItems(List<HomeViewModel> items) {
        this.items = items;
        saveItemsToDisk(null, null);
        FDBManager.getInstance().backup(items);
    }

    /**
     * Told when the migration has completed; migrate() casts it to FirstActivityHomeMigration.
     */
    public interface Migration {
        void completed();
    }
}
