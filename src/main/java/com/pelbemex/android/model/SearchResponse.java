/*
 * Gson model of a search result: the articles under "items", an empty list when the key is absent,
 * and the string "lastItemId", null when absent.
 */
package com.pelbemex.android.model;

import com.google.gson.annotations.SerializedName;
import com.pelbemex.android.model.article.Article;

import java.util.ArrayList;

public class SearchResponse {

    @SerializedName("items")
    private ArrayList<Article> items = new ArrayList<>();

    @SerializedName("lastItemId")
    private String lastItemId;

    public ArrayList<Article> getItems() {
        return items;
    }

    public String getLastItemId() {
        return lastItemId;
    }

}
