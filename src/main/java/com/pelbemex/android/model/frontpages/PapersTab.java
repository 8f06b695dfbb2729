/*
 * A tab of papers with its title, type and the id of its last item, read from JSON.
 */
package com.pelbemex.android.model.frontpages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PapersTab implements Serializable {
	private static final long	serialVersionUID= -895224374666410L;

	@SerializedName("items")
	private  ArrayList<Paper>	items			= new ArrayList<Paper>();
	@SerializedName("lastItemId")
	private  String				lastItemId;
	
	@SerializedName("title")
	private  String				title;
	@SerializedName("type")
	private  String				type;


	/**
	 * @return the items
	 */
	public  ArrayList<Paper> getItems() {
		return items;
	}

	/**
	 * @return the lastItemId
	 */
	public  String getLastItemId() {
		return lastItemId;
	}

	/**
	 * @return the title
	 */
	public  String getTitle() {
		return title;
	}

	/**
	 * @return the type
	 */
	public  String getType() {
		return type;
	}

}
