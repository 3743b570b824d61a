/*
 * Audience title with a level and a highlight flag. Equality and hash use only the title, so two
 * entries with the same title but different levels count as one in sets and maps.
 */
package com.cydero.m95xiu.live2.bean;

public class AudienceTitle {
	private String title;
	private int level;
	private boolean highlighted;

	public AudienceTitle(String title, int level) {
		this.title = title;
		this.level = level;
	}

	public AudienceTitle(String title, int level, boolean highlighted) {
		this(title, level);
		this.highlighted = highlighted;
	}

	public String getTitle() {
		return title;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof AudienceTitle)) {
			return false;
		}
		return ((AudienceTitle) other).title.equals(this.title);
	}

	@Override
	public int hashCode() {
		return title == null ? 0 : title.hashCode();
	}
}
