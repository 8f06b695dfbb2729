/*
 * Plain Gson-mapped data holder with two image URLs and a title; Gson fills the fields from the
 * matching JSON keys and callers only read them back through the getters.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.papers.model;

import com.google.gson.annotations.SerializedName;

public class Papers {

    @SerializedName("leftImageUrl")
    private String leftImageUrl;

    @SerializedName("rightImageUrl")
    private String rightImageUrl;

    @SerializedName("title")
    private String title;

    public String getLeftImageUrl() {
        return leftImageUrl;
    }

    public String getRightImageUrl() {
        return rightImageUrl;
    }

    public String getTitle() {
        return title;
    }
}
