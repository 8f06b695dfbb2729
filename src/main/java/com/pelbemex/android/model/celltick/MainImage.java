/*
 * A Gson model holding one image URL from the "url" key.
 */
package com.pelbemex.android.model.celltick;

import com.google.gson.annotations.SerializedName;

public class MainImage {

	@SerializedName("url")
	private String url;

	public String getUrl() {
		return url;
	}
}
