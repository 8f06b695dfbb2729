package com.pelbemex.android.model.article;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * represents the json which has the articles and the last item id.
 */
public class Articles{

	/**
	 * Stays null when the JSON has no "items" key.
	 */
	@SerializedName("items")
	private List<Article>		items;

	@SerializedName("lastItemId")
	private String				lastItemId;

	/**
	 * @return the items
	 */
	public List<Article> getItems() {
		return items;
	}

	/**
	 * @return the lastItemId
	 */
	public String getLastItemId() {
		return lastItemId;
	}

}
