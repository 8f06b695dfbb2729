package com.pelbemex.android.model.configurations;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The JSON root is an array. Extending ArrayList with a concrete element type lets Gson
 * deserialize it directly.
 */
public class Configurations extends ArrayList<Configurations.Item> {

	public static class Item {

		@SerializedName("action")
		private String	action;
		@SerializedName("icon")
		private String	icon;
		/**
		 * Boolean flags default to false when their key is absent.
		 */
		@SerializedName("isAccount")
		private boolean	isAccount;
		/**
		 * The JSON key is plural, "isNotifications", while the field is singular.
		 */
		@SerializedName("isNotifications")
		private boolean	isNotification;
		@SerializedName("isOpenLink")
		private boolean	isOpenLink;
		@SerializedName("premiumExcluded")
		private boolean	premiumExcluded;
		@SerializedName("subtitle")
		private String	subtitle;
		@SerializedName("title")
		private String	title;

		/**
		 * @return the action
		 */
		public String getAction() {
			return action;
		}

		/**
		 * @return the icon
		 */
		public String getIcon() {
			return icon;
		}

		/**
		 * @return the subtitle
		 */
		public String getSubtitle() {
			return subtitle;
		}

		/**
		 * @return the title
		 */
		public String getTitle() {
			return title;
		}

		/**
		 * @return the isAccount
		 */
		public boolean isAccount() {
			return isAccount;
		}

		/**
		 * @return the isNotification
		 */
		public boolean isNotification() {
			return isNotification;
		}

		/**
		 * @return the isOpenLink
		 */
		public boolean isOpenLink() {
			return isOpenLink;
		}

		/**
		 * @return the premiumExcluded
		 */
		public boolean isPremiumExcluded() {
			return premiumExcluded;
		}

		/**
		 * @param subtitle
		 *            the subtitle to set
		 */
		public void setSubtitle(String subtitle) {
			this.subtitle=subtitle;
		}

	}

}
