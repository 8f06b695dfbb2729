/*
 * Image set of one content item: a main image, its thumbnail and additional images kept as untyped
 * objects. Article(Content) reads only the thumbnail's URL and falls back to "" when the thumbnail
 * is null.
 */
package com.pelbemex.android.model.celltick;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Images {

	@SerializedName("additionalImages")
	private List<Object> additionalImages = null;
	@SerializedName("mainImage")
	private MainImage mainImage;
	@SerializedName("mainImageThumbnail")
	private MainImageThumbnail mainImageThumbnail;

	public List<Object> getAdditionalImages() {
		return additionalImages;
	}

	public MainImage getMainImage() {
		return mainImage;
	}

	public MainImageThumbnail getMainImageThumbnail() {
		return mainImageThumbnail;
	}

	public void setAdditionalImages(List<Object> additionalImages) {
		this.additionalImages = additionalImages;
	}

	public void setMainImage(MainImage mainImage) {
		this.mainImage = mainImage;
	}

	public void setMainImageThumbnail(MainImageThumbnail mainImageThumbnail) {
		this.mainImageThumbnail = mainImageThumbnail;
	}
}
