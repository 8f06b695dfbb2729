package com.pelbemex.android.model.frontpages;

import com.google.gson.annotations.SerializedName;
import com.pelbemex.android.model.article.Article;

import java.util.ArrayList;

public class NewsModel {

	/**
	 * The JSON key "dashboard" fills this list. Through the implicit no-arg constructor, an absent
	 * key leaves the list empty rather than null.
	 */
	@SerializedName("dashboard")
	private ArrayList<Article>		group			= new ArrayList<Article>();
	@SerializedName("groupId")
	String							groupId;

	@SerializedName("lastItemId")
	private String					lastItemId;

	/**
	 * @return the group
	 */
	public ArrayList<Article> getGroup() {
		return group;
	}

	/**
	 * @return the groupId
	 */
	public String getGroupId() {
		return groupId;
	}

	/**
	 * @return the lastItemId
	 */
	public String getLastItemId() {
		return lastItemId;
	}

	/**
	 * @param groupId
	 *            the groupId to set
	 */
	public void setGroupId(String groupId) {
		this.groupId=groupId;
	}

}
