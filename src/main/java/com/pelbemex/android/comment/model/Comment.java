package com.pelbemex.android.comment.model;

import java.util.HashMap;

/**
 * One comment as stored under an article: its author, the author's name and picture, the text and
 * when it was written (milliseconds).
 */
public class Comment {
    private String userId;
    private String username;
    private String image;
    private String comment;
    private long stamp;

    public Comment() {
    }

    public Comment(String userId, String username, String image, String comment) {
        this.userId = userId;
        this.username = username;
        this.image = image;
        this.comment = comment;
        this.stamp = System.currentTimeMillis();
    }

    /**
     * Reads a comment back from its stored map.
     */
    public Comment(HashMap map) {
        this.userId = (String) map.get("userId");
        this.username = (String) map.get("username");
        this.image = (String) map.get("image");
        this.comment = (String) map.get("comment");
        Object stamp = map.get("stamp");
        this.stamp = stamp instanceof Number ? ((Number) stamp).longValue() : 0;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getImage() {
        return image;
    }

    public String getComment() {
        return comment;
    }

    public long getStamp() {
        return stamp;
    }
}
