/*
 * Describes one content item read from JSON, with plain accessors for each field. Its link is
 * built on read: getContentURL appends a query template from config, with placeholders filled from
 * the current edition. Article(Content) takes the id, link, title, summary, thumbnail URL and
 * publishedAt from it. It turns the item into the shared article shape.
 */
package com.pelbemex.android.model.celltick;

import com.google.gson.annotations.SerializedName;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.edition.EditionManager;

import java.util.List;

public class Content {

	@SerializedName("categories")
	private List<String> categories = null;
	@SerializedName("contentId")
	private String contentId;
	@SerializedName("contentURL")
	private String contentURL;
	@SerializedName("countries")
	private List<String> countries = null;
	@SerializedName("images")
	private Images images;
	@SerializedName("isPreview")
	private boolean isPreview;
	@SerializedName("locale")
	private String locale;
	/**
	 * Read by Article as seconds once turned into its timestamp string.
	 */
	@SerializedName("publishedAt")
	private int publishedAt;
	@SerializedName("summary")
	private String summary;
	@SerializedName("tags")
	private List<String> tags = null;
	@SerializedName("text")
	private String text;
	@SerializedName("title")
	private String title;
	@SerializedName("views")
	private int views;

	public List<String> getCategories() {
		return categories;
	}

	public String getContentId() {
		return contentId;
	}

	public String getContentURL() {
		// A null link gives "" without reading config; otherwise the "CelltickUrlParams" template
		// is appended with {LANGUAGE} replaced by the edition language and {COUNTRY_CODE} by the
		// upper-cased country code. For example, template "?l={LANGUAGE}&c={COUNTRY_CODE}" with
		// "en" and "gb" appends "?l=en&c=GB".
		return contentURL == null?"":contentURL.concat(ConfigsManager.string("CelltickUrlParams").replace("{LANGUAGE}", EditionManager.getLanguage()).replace("{COUNTRY_CODE}", EditionManager.getCountryCode().toUpperCase()));
	}

	public List<String> getCountries() {
		return countries;
	}

	public Images getImages() {
		return images;
	}

	public String getLocale() {
		return locale;
	}

	public int getPublishedAt() {
		return publishedAt;
	}

	public String getSummary() {
		return summary;
	}

	public List<String> getTags() {
		return tags;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public int getViews() {
		return views;
	}

	public boolean isIsPreview() {
		return isPreview;
	}

	public void setCategories(List<String> categories) {
		this.categories = categories;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setCountries(List<String> countries) {
		this.countries = countries;
	}

	public void setImages(Images images) {
		this.images = images;
	}

	public void setIsPreview(boolean isPreview) {
		this.isPreview = isPreview;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setPublishedAt(int publishedAt) {
		this.publishedAt = publishedAt;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setViews(int views) {
		this.views = views;
	}
}
