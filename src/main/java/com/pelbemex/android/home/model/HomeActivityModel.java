/*
 * Serializable holder for the list of HomeViewModel entries read from the JSON key "views"; the
 * no-argument constructor starts with an empty list, while the other constructor and the setter
 * store whatever list they are given.
 */
package com.pelbemex.android.home.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeActivityModel implements Serializable {

	private static final long serialVersionUID = 191107240369455638L;
	
	@SerializedName("views")
	private ArrayList<HomeViewModel> views;
	
	public HomeActivityModel() {
		views = new ArrayList<>();
	}

	public ArrayList<HomeViewModel> getViews() {
		return views;
	}

	public void setViews(ArrayList<HomeViewModel> views) {
		this.views = views;
	}
	
	public HomeActivityModel(ArrayList<HomeViewModel> views) {
        this.views = views;
    }
	
}
