/*
 * Holds one news item read from JSON by the keys named on its fields, and derives display values
 * from its raw strings. The timestamp string is parsed as seconds and formatted once into a cached
 * day.month.year date. The action string yields a link and that link's host. Constructors reshape
 * another article, a comment-side article or a content item into the same fields, filling gaps
 * with empty strings. FavouritePost adds the moment the item was saved.
 */
package com.pelbemex.android.model.article;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.SerializedName;
import com.pelbemex.android.comment.model.CommentArticle;
import com.pelbemex.android.model.celltick.Content;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Article implements Serializable{
	@JsonIgnore
	int commentCount;
	private static final long	serialVersionUID= -3180895224374666410L;
	/**
	 * Cache for getShortDate, null until its first call; setTimestamp does not clear it, so the
	 * first computed date is kept.
	 */
	private String shortDate;
	@SerializedName("articleAction")
	private String				articleAction;
	@SerializedName("articleId")
	private String				articleId;
	@SerializedName("comments")
	private int					comments;
	@SerializedName("date")
	private String				date;
	@SerializedName("description")
	private String				description;
	@SerializedName("image")
	private String				image;
	@SerializedName("likes")
	private int					likes;
	@SerializedName("source")
	private String				source;
	@SerializedName("sourceAction")
	private String				sourceAction;
	@SerializedName("sourceDomain")
	private String				sourceDomain;
	@SerializedName("timestamp")
	private String				timestamp;
	@SerializedName("title")
	private String				title;
	/**
	 * Filled from the JSON key "dislikes".
	 */
	@SerializedName("dislikes")
	private int					unlikes;

	/**
	 * @return the comments
	 */
	public int commented() {
		return comments;
	}

	public String getArticleAction() {
		return articleAction;
	}

	public String getArticleId() {
		return articleId;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public int getComments() {
		return comments;
	}

	public String getDate() {
		return date;
	}

	public String getDescription() {
		return description;
	}

	public String getImage() {
		return image;
	}

	public int getLikes() {
		return likes;
	}

	public String getShortDate() {
		// Stamp 86400 becomes 86400000 ms and is formatted in the device time zone; an unparseable
		// timestamp gives 0, so the epoch date is shown.
		if (shortDate==null) {
			shortDate=DateFormat.format("dd.MM.yyyy", new Date(
					TimeUnit.SECONDS.toMillis(getStamp()))).toString();
		}
		return shortDate;
	}

	public String getSource() {
		return source;
	}

	public String getSourceAction() {
		return sourceAction;
	}

	public String getSourceDomain() {
		return sourceDomain;
	}

	public String getSourceLink() {
		try {
			URL pageURL = new URL(getUrl());
			// The authority keeps any port as host:port; an empty authority falls through to the
			// full link.
			if (!TextUtils.isEmpty(pageURL.getAuthority())) {
				return pageURL.getAuthority();
			}
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		// For an empty link the URL constructor fails for lack of a protocol, so "" is returned.
		return getUrl();
	}

	public long getStamp() {
		int val = 0;
		try {
			// Integer.valueOf throws NumberFormatException for null, non-digits and values beyond
			// the int range, so all of these give 0.
			val = Integer.valueOf(timestamp);
		} catch (NumberFormatException e1) {
			return 0;
		}
		return val;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getTitle() {
		return title;
	}

	public int getUnlikes() {
		return unlikes;
	}

	/**
	 * The third "::" part of the action, or the action itself when it is a plain web address, as
	 * ActivityCannon.fire takes it.
	 */
	public String getUrl() {
		String[] split = articleAction.split("::");
		// "a::b::c" gives "c"; with fewer than three parts only an action starting with "http" is
		// returned whole, any other gives "".
		if (split.length > 2) {
			return split[2];
		}
		return articleAction.startsWith("http") ? articleAction : "";
	}

	/**
	 * @return the likes
	 */
	public int liked() {
		return likes;

	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setTimestamp(String stamp) {
		timestamp = stamp;
	}

	/**
	 * @return the unlikes
	 */
	public int unLiked() {
		return unlikes;
	}
	public Article() {}

	/**
	 * Copies the JSON-backed fields only; shortDate and commentCount start fresh, so the copy
	 * recomputes its date.
	 */
	public Article(Article article) {
		articleId=article.articleId;
		sourceDomain=article.sourceDomain;
		sourceAction=article.sourceAction;
		title=article.title;
		description=article.description;
		image=article.image;
		articleAction=article.articleAction;
		source=article.source;
		date=article.date;
		timestamp=article.timestamp;
		likes=article.likes;
		comments=article.comments;
		unlikes=article.unlikes;
	}

	/**
	 * The comment action fills both sourceAction and articleAction; sourceDomain stays null and
	 * the counts stay 0.
	 */
	public Article(CommentArticle article) {
		articleId=article.getId();
		sourceAction=article.getAction();
		title=article.getTitle();
		description="";
		image=article.getImageurl();
		articleAction=article.getAction();
		source="";
		date="";
		timestamp=String.valueOf(article.getStamp());
	}

	public Article(Content content) {
		articleId=content.getContentId();
		sourceAction=content.getContentURL();
		title=content.getTitle();
		description=content.getSummary();
		// The thumbnail URL is used only when both the image set and its thumbnail are present;
		// otherwise "".
		image = content.getImages() != null && content.getImages().getMainImageThumbnail() != null?content.getImages().getMainImageThumbnail().getUrl():"";
		articleAction=content.getContentURL();
		source="";
		date="";
		// publishedAt is stored as text so that getStamp parses it back as seconds.
		timestamp=String.valueOf(content.getPublishedAt());
	}

	public Article(String title, String source) {
		this.title=title;
		this.source=source;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public static class FavouritePost extends Article {
		private long added;

		public FavouritePost() {
			super();
		}

		public FavouritePost(Article article, long addedTimestamp) {
			super(article);
			// Stored as given; its unit is whatever the caller passes.
			added=addedTimestamp;
		}

		public long getAdded() {
			return added;
		}
	}
}
