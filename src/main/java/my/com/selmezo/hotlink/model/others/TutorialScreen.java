/*
 * One page of a tutorial. It comes either from JSON, with imageUrl and link fields, or from
 * buildLocal, with a local image resource id. hasImageResId tells the caller which image source
 * applies.
 */
package my.com.selmezo.hotlink.model.others;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TutorialScreen {
	@JsonProperty("screenId")
	private int screenId;

	@JsonProperty("title")
	private String title;

	@JsonProperty("description")
	private String description;

	@JsonProperty("linkText")
	private String linkText;

	@JsonProperty("linkValue")
	private String linkValue;

	@JsonProperty("linkType")
	private int linkType;

	@JsonProperty("imageUrl")
	private String imageUrl;

	private int imageResId;

	/**
	 * Starts false, so a screen built only from JSON reports no local image; only setImageResId
	 * sets it to true.
	 */
	private boolean hasImageResId = false;

	/**
	 * Leaves imageUrl and the link fields null and leaves screenId and linkType at 0, so a caller
	 * that shows the screen should check hasImageResId instead of imageUrl.
	 */
	public static TutorialScreen buildLocal(int imageResId, String title, String description) {
		TutorialScreen screen = new TutorialScreen();
		screen.setImageResId(imageResId);
		screen.setTitle(title);
		screen.setDescription(description);
		return screen;
	}

	private void setDescription(String description) {
		this.description = description;
	}

	private void setImageResId(int imageResId) {
		// The flag is set whenever this setter runs, so even a resource id of 0 counts as present.
		this.hasImageResId = true;
		this.imageResId = imageResId;
	}

	private void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return this.description;
	}

	public int getImageResId() {
		return this.imageResId;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public String getLinkText() {
		return this.linkText;
	}

	public int getLinkType() {
		return this.linkType;
	}

	public String getLinkValue() {
		return this.linkValue;
	}

	public int getScreenId() {
		return this.screenId;
	}

	public String getTitle() {
		return this.title;
	}

	public boolean hasImageResId() {
		return this.hasImageResId;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLinkText(String linkText) {
		this.linkText = linkText;
	}

	public void setLinkType(int linkType) {
		this.linkType = linkType;
	}

	public void setLinkValue(String linkValue) {
		this.linkValue = linkValue;
	}

	public void setScreenId(int screenId) {
		this.screenId = screenId;
	}
}
