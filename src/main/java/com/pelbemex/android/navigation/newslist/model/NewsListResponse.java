/*
 * Gson maps a JSON object onto this class. The "title" key becomes a string and "items" becomes a
 * list of HomeViewModel entries, both exposed through getters only.
 */
package com.pelbemex.android.navigation.newslist.model;

import com.google.gson.annotations.SerializedName;
import com.pelbemex.android.home.model.HomeViewModel;

import java.util.List;

public class NewsListResponse {

    @SerializedName("title")
    private String title;

    @SerializedName("items")
    private List<HomeViewModel> items;

    public String getTitle() {
        return title;
    }

    public List<HomeViewModel> getItems() {
        return items;
    }
}
