/*
 * Holds the link data that Branch returns, as read by Gson. Each field is bound to its exact key
 * through @SerializedName, including the "~", "$" and "+" prefixes, so the Java field names never
 * have to match the JSON. There are getters and no setters, so values come only from
 * deserialization. Keys missing from the JSON leave null, false or 0.
 */
package com.pelbemex.android.branchdeeplink.model;

import com.google.gson.annotations.SerializedName;

public class BranchModel {
    /**
     * Bound to Branch's "~id" key. The field name does not matter to Gson.
     */
    @SerializedName("~id")
    private String id;

    @SerializedName("$android_url")
    private String $androidUrl;

    @SerializedName("$canonical_url")
    private String $canonicalUrl;

    @SerializedName("$marketing_title")
    private String $marketingTitle;

    @SerializedName("$og_app_id")
    private String $ogAppId;

    @SerializedName("$og_description")
    private String $ogDescription;

    @SerializedName("$og_image_url")
    private String $ogImageUrl;

    @SerializedName("$og_title")
    private String $ogTitle;

    @SerializedName("$og_type")
    private String $ogType;

    @SerializedName("$one_time_use")
    private boolean $oneTimeUse;

    /**
     * Same key that Share.createBranchShareLink adds as a control parameter, so it comes back here
     * when a link built there is opened.
     */
    @SerializedName("articleId")
    private String articleId;

    /**
     * An int holds values only up to Integer.MAX_VALUE. Gson's int reading rejects a larger number
     * in the JSON and fails the parse.
     */
    @SerializedName("+click_timestamp")
    private int clickTimestamp;

    @SerializedName("+clicked_branch_link")
    private boolean clickedBranchLink;

    @SerializedName("~creation_source")
    private int creationSource;

    /**
     * The JSON key is "+is_first_session". The getter isFirstSession returns this field directly.
     */
    @SerializedName("+is_first_session")
    private boolean isFirstSession;

    @SerializedName("~feature")
    private String feature;

    @SerializedName("~marketing")
    private boolean marketing;

    @SerializedName("+match_guaranteed")
    private boolean matchGuaranteed;

    @SerializedName("~referring_link")
    private String referringLink;

    public String getId() {
        return id;
    }

    public String get$androidUrl() {
        return $androidUrl;
    }

    public String get$canonicalUrl() {
        return $canonicalUrl;
    }

    public String get$marketingTitle() {
        return $marketingTitle;
    }

    public String get$ogAppId() {
        return $ogAppId;
    }

    public String get$ogDescription() {
        return $ogDescription;
    }

    public String get$ogImageUrl() {
        return $ogImageUrl;
    }

    public String get$ogTitle() {
        return $ogTitle;
    }

    public String get$ogType() {
        return $ogType;
    }

    /**
     * The getter names keep the "$" from their fields, so callers must use names like
     * is$oneTimeUse.
     */
    public boolean is$oneTimeUse() {
        return $oneTimeUse;
    }

    public String getArticleId() {
        return articleId;
    }

    public int getClickTimestamp() {
        return clickTimestamp;
    }

    public boolean isClickedBranchLink() {
        return clickedBranchLink;
    }

    public int getCreationSource() {
        return creationSource;
    }

    public boolean isFirstSession() {
        return isFirstSession;
    }

    public String getFeature() {
        return feature;
    }

    public boolean isMarketing() {
        return marketing;
    }

    public boolean isMatchGuaranteed() {
        return matchGuaranteed;
    }

    public String getReferringLink() {
        return referringLink;
    }
}
