/*
 * Plain data holder for an article reference. Gson maps it to and from JSON using the keys in the
 * SerializedName annotations, and each field has a getter and a setter.
 */
package com.pelbemex.android.comment.model;

import com.google.gson.annotations.SerializedName;

public class CommentArticle {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("imageurl")
    private String imageurl;
    /**
     * A JSON object without a stamp key leaves this long at 0.
     */
    @SerializedName("stamp")
    private long stamp;
    @SerializedName("action")
    private String action;
    @SerializedName("source")
    private String source;

    /**
     * Gson can build instances through this no-argument constructor and then fill the fields by
     * reflection.
     */
    public CommentArticle() {
    }

    /**
     * The arguments come in a different order from the fields: stamp is last, after action and
     * source, so callers must not pass them in field order.
     */
    public CommentArticle(String id, String title, String imageurl, String action, String source, long stamp) {
        this.id = id;
        this.title = title;
        this.imageurl = imageurl;
        this.stamp = stamp;
        this.action = action;
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public long getStamp() {
        return stamp;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
