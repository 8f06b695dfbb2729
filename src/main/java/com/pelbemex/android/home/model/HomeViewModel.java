/*
 * Describes one entry of the home screen: Gson fills the type, path, data, category and imageURL
 * fields from JSON, and content loaded later (a CollectionViewModel, Articles, comment articles)
 * is attached through the transient fields. getId joins type, category and data into one key.
 * getDisplayName and prettyName pick the label to show, swapping data for a ConfigsManager string
 * when data equals category. The int constructor builds a placeholder entry for an ad slot.
 */
package com.pelbemex.android.home.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.SerializedName;
import com.pelbemex.android.comment.model.CommentArticle;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.model.article.Articles;
import com.pelbemex.android.navigation.home.model.CollectionViewModel;

import java.io.Serializable;
import java.util.List;

public class HomeViewModel implements Serializable {

	private static final long serialVersionUID = 718042442001046309L;
	
	@SerializedName("type")
	public String type;
	
	@SerializedName("path")
	public String path;
	
	@SerializedName("data")
	public String data;

	@SerializedName("category")
	public String category;

	@SerializedName("imageURL")
	public String imageURL;
	
	@JsonIgnore
	private String name;
	
	@JsonIgnore
	private String title;
	
	@JsonIgnore
	private String image;
	
	@JsonIgnore
	private boolean enabled;
	
	/**
	 * Being transient, these are left out of Java serialization and, under Gson's default
	 * settings, out of JSON, so they are null after deserialization until a setter or direct
	 * assignment fills them.
	 */
	@JsonIgnore()
	public transient CollectionViewModel model = null;
	
	@JsonIgnore()
	public transient Articles articles = null;

    @JsonIgnore()
    public transient List<CommentArticle> commentArticles = null;
	
	@JsonIgnore
	public boolean showsAd;

	public HomeViewModel() {}
	
	public HomeViewModel(String type, String path, String data, String category) {
		this.type = type;
		this.path = path;
		this.data = data;
		this.category = category;
	}

	/**
	 * Leaves path and imageURL null.
	 */
	public HomeViewModel(String type, String data, String category) {
		this.type = type;
		this.data = data;
		this.category = category;
	}

	/**
	 * Copies only the four string fields; imageURL, enabled, showsAd and the transient content
	 * keep their defaults in the copy.
	 */
	public HomeViewModel(HomeViewModel homeViewModel) {
		this.type = homeViewModel.type;
		this.path = homeViewModel.path;
		this.data = homeViewModel.data;
		this.category = homeViewModel.category;
	}

	/**
	 * Ad placeholder: index 3 gives type "collection_ad", data "ad:3" and category "ad", so getId
	 * returns "collection_adadad:3".
	 */
	public HomeViewModel(int index) {
		type = "collection_ad";
		data = "ad:" + index;
		category = "ad";
	}

	public Articles getArticles() {
		return articles;
	}

	public String getCategory() {
		return category;
	}

	public List<CommentArticle> getCommentArticles() {
		return commentArticles;
	}

	public String getData() {
		return data;
	}

	/**
	 * Returns data unchanged unless data and category are both non-null and equal ignoring case,
	 * in which case it returns ConfigsManager.string(data); data "Sport" with category "sport" is
	 * looked up, while data "Sport" with category "news" is returned as is.
	 */
	public String getDisplayName() {
	    String displayName = data;

	    if (displayName != null && category != null) {
    	    if (data.equalsIgnoreCase(category)) {
    	        displayName = ConfigsManager.string(data);
            }
        }

	    return displayName;
    }

	public boolean getEnabled() {
		return enabled;
	}

	/**
	 * String.format writes a null part as "null", so type "list", category null and data "x" give
	 * "listnullx" rather than throwing.
	 */
	public String getId() {
		return String.format("%s%s%s", type, category, data);
	}

	public String getImage() {
		return image;
	}

	public String getImageURL() {
		return imageURL;
	}

	public CollectionViewModel getModel() {
		return model;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}
	
	/**
	 * Same rule as getDisplayName but without its null checks: data must be non-null, while a null
	 * category only makes the comparison false.
	 */
	public String prettyName() {
		String displayName = data;
		
		if (displayName.equalsIgnoreCase(category)) {
			displayName = ConfigsManager.string(displayName);
		}
		
		return displayName;
	}

	public void setArticles(Articles articles) {
		this.articles = articles;
	}

	public void setCommentArticles(List<CommentArticle> commentArticles) {
	    this.commentArticles = commentArticles;
    }

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}
}
