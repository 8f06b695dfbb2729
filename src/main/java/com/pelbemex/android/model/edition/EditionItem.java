package com.pelbemex.android.model.edition;

import com.google.gson.annotations.SerializedName;

/**
 * One edition of editions.json: its display name, its id ("gr", "gb", "es"), language and country.
 */
public class EditionItem {

	@SerializedName("name")
	private String name;

	@SerializedName("edition")
	private String edition;

	@SerializedName("language")
	private String language;

	@SerializedName("country")
	private String country;

	public String getName() {
		return name;
	}

	public String getEdition() {
		return edition;
	}

	public String getLanguage() {
		return language;
	}

	public String getCountry() {
		return country;
	}
}
