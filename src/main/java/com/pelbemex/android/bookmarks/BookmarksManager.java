/*
 * Keeps the bookmarked articles in one lazily loaded in-memory list, newest first, backed by a
 * per-edition file of serialized Articles. getItems loads the file on first use, or starts empty
 * if reading fails; after that the list is kept, so a later edition change does not reload it.
 * saveItem, deleteItem and setItems change the list, queue a snapshot write on a single background
 * thread and pass the list to FDBManager for backup. contains and deleteItem match by id ignoring
 * case, while saveItem's duplicate check uses List.contains and so Article.equals.
 */
package com.pelbemex.android.bookmarks;

import android.text.TextUtils;
import android.util.Log;

import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.firebasedatabase.FDBManager;
import com.pelbemex.android.model.article.Article;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BookmarksManager {

    /**
     * Created by the first getInstance call and then reused for the rest of the process.
     */
    private static BookmarksManager instance;
    /**
     * Writes the bookmarks files one at a time.
     */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();
    private List<Article> items;

    public final String TAG = BookmarksManager.class.getSimpleName();

    private BookmarksManager() {

    }

    public static BookmarksManager getInstance() {
        if (instance == null) instance = new BookmarksManager();
        return instance;
    }

    public boolean contains(Article item) {
        return  getItems().stream().anyMatch(new SameIdPredicate(item));
    }

    public void deleteItem(Article item) {
        // Only the first id match is removed; if none is found, the list, the file and the backup
        // are left untouched.
        Optional<Article> oldItem =  getItems().stream().filter(new ArticleIdMatchPredicate(item)).findFirst();
        if (oldItem.isPresent()) {
            items.remove(oldItem.get());
            saveItemsToDisk(null, null);
            FDBManager.getInstance().backupBookmarks(items);
        }
    }

    public List<Article> getItems() {
        if (items == null) {
            Log.d(TAG, "Bookmarks Home from disk");
            // Example: edition "x" reads the file "x_bookmarks" inside the app's files directory.
            String fileName = File.separator + EditionManager.getEdition() + "_" + "bookmarks";

            try (FileInputStream fileInputStream = new FileInputStream(KoritaApplication.getContext().getFilesDir() + fileName)) {
                ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
                items = (List<Article>) objectInputStream.readObject();
                objectInputStream.close();
            } catch (IOException | ClassNotFoundException e) {
                Log.d(TAG, "Failed to load Bookmarks from disk");
                e.printStackTrace();
                items = new ArrayList<>();
            }
        }

        // Also covers a file whose stored object was null.
        if (items == null) {
            items = new ArrayList<>();
        }

        return items;
    }

    public void saveItem(Article item) {
        // New bookmarks go to index 0, which keeps the list newest first.
        if (!getItems().contains(item)) {
            items.add(0, item);
            saveItemsToDisk(null, null);
            FDBManager.getInstance().backupBookmarks(items);
        }
    }

    /**
     * Each call writes on the one writer thread, in the order of the calls. A null _id uses the
     * current edition's file, and null _items writes a copy of the in-memory list as it is now.
     */
    void saveItemsToDisk(String _id, List<Article> _items) {

        final ArrayList<Article> toWrite = new ArrayList<>(_items == null ? items : _items);
        WRITER.execute(new Runnable() {
            public void run() {
                // _id is resolved on the writer thread, so a null _id uses the edition current
                // when the write runs, not when it was queued.
                String fileName = File.separator + (TextUtils.isEmpty(_id) ? EditionManager.getEdition() : _id) + "_" + "bookmarks";
                try (FileOutputStream fileOutputStream = new FileOutputStream(KoritaApplication.getContext().getFilesDir() + fileName)) {
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
                    objectOutputStream.writeObject( toWrite );
                    objectOutputStream.close();
                    Log.d(TAG, "Bookmarks successfully written to disk");
                } catch (IOException e) {
                    Log.d(TAG, "Failed to write Bookmarks to disk");
                    e.printStackTrace();
                }
            }

        });

    }

    public void setItems(List<Article> items) {
        // The given list becomes the live list itself, so later saveItem and deleteItem calls
        // change it.
        this.items = items;

        saveItemsToDisk(null, null);
        FDBManager.getInstance().backupBookmarks(this.items);
    }

}
