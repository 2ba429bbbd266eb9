/*
 * Holds one video's fields as strings and hands them out through getters. Nothing is parsed or
 * checked, so any value, including null, is kept as given.
 */
package com.elritor.EtqanChannel.DataModel;

/**
 * One video as the feed gives it. Every value is kept as text; the views parse the numbers.
 */
public class VideoModel {

	String ID, title, description, published, viewCount, rating, duration;

	/**
	 * Parameter order matches the favorites table columns, which DBAProcressor relies on when
	 * rebuilding rows.
	 */
	public VideoModel(String ID, String title, String description, String published, String viewCount, String rating,
			String duration) {
		this.ID = ID;
		this.title = title;
		this.description = description;
		this.published = published;
		this.viewCount = viewCount;
		this.rating = rating;
		this.duration = duration;
	}

	public String getID() {
		return ID;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getPublished() {
		return published;
	}

	public String getViewCount() {
		return viewCount;
	}

	public String getRating() {
		return rating;
	}

	public String getDuration() {
		return duration;
	}
}
