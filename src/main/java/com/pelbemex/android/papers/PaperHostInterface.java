package com.pelbemex.android.papers;

/**
 * Hosts the front-page lists and loads the next page of a group after its last item id.
 */
public interface PaperHostInterface {
    void getNext(String type, String lastItemId);
}
