/*
 * Holds the front-page block as read from JSON: a color, an image, a main article, secondary and
 * trailing article lists, and a source with its action. Gson fills the fields by their serialized
 * names, and the class exposes them only through read accessors.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.frontpage.model;

import com.google.gson.annotations.SerializedName;
import com.pelbemex.android.model.article.Article;

import java.util.ArrayList;
import java.util.List;

public class FrontPageResponse {
    public FrontPageResponse() {
    }

    @SerializedName("color")
    private String color;

    public String getColor() {
        return this.color;
    }

    @SerializedName("mainItem")
    private Article mainItem;

    public Article getMainItem() {
        return this.mainItem;
    }

    @SerializedName("image")
    private String image;

    public String getImage() {
        return this.image;
    }

    @SerializedName("secondaryItems")
    private List<Article> secondaryItems = new ArrayList<>();

    public List<Article> getSecondaryItems() {
        return this.secondaryItems;
    }

    @SerializedName("trailingItems")
    private List<Article> trailingItems = new ArrayList<>();

    public List<Article> getTrailingItems() {
        return this.trailingItems;
    }

    @SerializedName("source")
    private String source;

    public String getSource() {
        return this.source;
    }

    @SerializedName("sourceAction")
    private String sourceAction;

    public String getSourceAction() {
        return this.sourceAction;
    }
}
