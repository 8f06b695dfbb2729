/*
 * Keeps the five most recent full-search terms, newest first, in a process-wide singleton and
 * saves them with Java serialization to a file in app storage. The list loads lazily on the first
 * getItems or addItem call; a missing file yields an empty list, and any read error replaces it
 * with an empty one. Each addItem moves the term to the front, trims to five and rewrites the
 * whole file.
 */
package com.pelbemex.android.search;

import com.pelbemex.android.KoritaApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class SearchHistoryManager {

    private static final SearchHistoryManager ourInstance = new SearchHistoryManager();

    /**
     * Null until first loaded; getItems hands out this same list, so the search adapter sees later
     * additions.
     */
    private ArrayList<String> items;

    private void getCachedItems() {

        try {
            final String path = KoritaApplication.getContext().getFilesDir() + File.separator + "search_history";
            if (new File(path).exists()) {
                try (FileInputStream fis = new FileInputStream(path)) {
                    ObjectInputStream ois = new ObjectInputStream(fis);
                    // A file holding an object that is not a list throws ClassCastException, which
                    // the catch below turns into an empty history.
                    final ArrayList<String> stored = (ArrayList<String>) ois.readObject();
                    ois.close();
                    if (stored != null) {
                        items = stored;
                    } else {
                        items = new ArrayList<>();
                    }
                }
            }
        } catch (Exception e) {
            items = new ArrayList<>();
            e.printStackTrace();
        }
    }

    public static SearchHistoryManager getInstance() {
        return ourInstance;
    }

    private SearchHistoryManager() {

    }

    public void addItem(final String item) {

        if (items == null) {
            getCachedItems();
        }
        if (items == null) {
            items = new ArrayList<>();
        }

        // Removing before inserting moves a repeated term to the front instead of duplicating it:
        // [b, a, c] plus "a" gives [a, b, c].
        items.remove(item);
        items.add(0, item);

        // Drops the oldest entries until at most five remain.
        while (items.size() > 5) {
            items.remove(items.size() - 1);
        }

        final String path = KoritaApplication.getContext().getFilesDir() + File.separator + "search_history";
        try (FileOutputStream fos = new FileOutputStream(path)) {
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(items);
            oos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<String> getItems() {

        if (items == null) {
            getCachedItems();
        }

        if (items == null) {
            items = new ArrayList<>();
        }

        return items;
    }
}
