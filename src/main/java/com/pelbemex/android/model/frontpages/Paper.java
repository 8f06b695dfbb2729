/*
 * One front-page paper entry read from JSON and kept Serializable so it can be passed as a whole.
 */
package com.pelbemex.android.model.frontpages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Paper implements Serializable	{
	private static final long	serialVersionUID= -3180824374666410L;

	@SerializedName("articleAction")
	private  String					articleAction;
	@SerializedName("articleId")
	private  String					articleId;
	@SerializedName("category")
	private  String					category;
	
	@SerializedName("image")
	private  String					image;
	@SerializedName("timestamp")
	private  String					timestamp;
	@SerializedName("title")
	private  String					title;

	/**
	 * Sets only title and category; the other fields stay null, so getStamp returns 0.
	 */
	public Paper( String title,  String category) {
		super();
		this.title=title;
		this.category=category;
	}

	/**
	 * @return the articleAction
	 */
	public  String getArticleAction() {
		return articleAction;
	}

	/**
	 * @return the articleId
	 */
	public  String getArticleId() {
		return articleId;
	}

	/**
	 * @return the category
	 */
	public  String getCategory() {
		return category;
	}

	/**
	 * @return the image
	 */
	public  String getImage() {
		return image;
	}

	public long getStamp() {
		int val = 0;
		try {
			// Null, non-numeric or out-of-int-range text throws NumberFormatException here and
			// gives 0.
			val = Integer.valueOf(timestamp);
		} catch (NumberFormatException e1) {
			return 0;
		}
		return val;
	}
	
	/**
	 * @return the timestamp
	 */
	public  String getTimestamp() {
		return timestamp;
	}

	/**
	 * @return the title
	 */
	public  String getTitle() {
		return title;
	}

}
