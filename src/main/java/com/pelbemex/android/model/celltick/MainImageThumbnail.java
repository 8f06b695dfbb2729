/*
 * A Gson model holding one thumbnail URL from the "url" key.
 */
package com.pelbemex.android.model.celltick;

import com.google.gson.annotations.SerializedName;

public class MainImageThumbnail {

	@SerializedName("url")
	private String url;

	public String getUrl() {
		return url;
	}
}
