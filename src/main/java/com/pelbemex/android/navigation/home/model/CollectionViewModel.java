/*
 * Gson-mapped model of one content collection, with each field tied to a JSON key by its
 * serialized name and the articles key read into items. Plain getters and setters expose every
 * field. The title field is also public, so it can be set directly as well as through setTitle.
 */
package com.pelbemex.android.navigation.home.model;

import com.google.gson.annotations.SerializedName;
import com.pelbemex.android.model.article.Article;

import java.util.ArrayList;

public class CollectionViewModel {
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("image")
    private String image;
    @SerializedName("lastItemId")
    private String lastItemId;
    @SerializedName("title")
    public String title;
    @SerializedName("titleColor")
    private String titleColor;
    @SerializedName("articles")
    private ArrayList<Article> items = new ArrayList<>();

    public String getCategoryName() {
        return categoryName;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<Article> getItems() {
        return items;
    }

    public String getLastItemId() {
        return lastItemId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItems(ArrayList<Article> items) {
        this.items = items;
    }

    public void setLastItemId(String lastItemId) {
        this.lastItemId = lastItemId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
