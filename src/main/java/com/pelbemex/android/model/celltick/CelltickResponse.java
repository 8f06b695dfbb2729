/*
 * One page of content items from JSON, with the total item count reported beside it; content stays
 * null when the key is absent.
 */
package com.pelbemex.android.model.celltick;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CelltickResponse {

	@SerializedName("content")
	private List<Content> content = null;
	@SerializedName("totalItems")
	private int totalItems;

	public List<Content> getContent() {
		return content;
	}

	public int getTotalItems() {
		return totalItems;
	}

	public void setContent(List<Content> content) {
		this.content = content;
	}

	public void setTotalItems(int totalItems) {
		this.totalItems = totalItems;
	}
}
