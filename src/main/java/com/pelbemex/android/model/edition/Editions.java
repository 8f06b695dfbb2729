/*
 * Wraps the JSON list under "editions"; it is null when the key is absent.
 */
package com.pelbemex.android.model.edition;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Editions	{

	@SerializedName("editions")
	private ArrayList<EditionItem>				editions;

	/**
	 * @return the editions
	 */
	public ArrayList<EditionItem> getEditions() {
		return editions;
	}

}
