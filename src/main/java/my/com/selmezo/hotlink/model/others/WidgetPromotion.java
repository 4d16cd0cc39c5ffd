/*
 * A promotion or event card built by Jackson from JSON. The "widgetType" key fills the type field,
 * which callers can compare with TYPE_EVENT or TYPE_PROMOTION. Credit and data flags, thresholds,
 * a display type and an image URL describe when and how the card is shown. The boolean flags are
 * set through methods named like their getters but taking a boolean.
 */
package my.com.selmezo.hotlink.model.others;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class WidgetPromotion implements Serializable {

	/**
	 * Values expected in the type field. This class only declares them and never compares against
	 * them.
	 */
	public static final int TYPE_EVENT = 2;
	public static final int TYPE_PROMOTION = 7;
	private static final long serialVersionUID = -7023485896185818962L;

	/**
	 * The field is named type, but the JSON key is "widgetType"; getType and setType work on the
	 * same value.
	 */
	@JsonProperty("widgetType")
	private int type;

	@JsonProperty("id")
	private int id;

	@JsonProperty("title")
	private String title;

	@JsonProperty("description")
	private String description;

	/**
	 * The annotation fixes the JSON key to "isGeneralPromotion", including the "is" prefix, rather
	 * than leaving it to be derived from the accessor names.
	 */
	@JsonProperty("isGeneralPromotion")
	private boolean isGeneralPromotion;

	@JsonProperty("isCreditFinished")
	private boolean isCreditFinished;

	@JsonProperty("isDataFinished")
	private boolean isDataFinished;

	/**
	 * The thresholds and displayType start at 0, so a response without those keys leaves them at
	 * 0.
	 */
	@JsonProperty("dataThreshold")
	private int dataThreshold = 0;

	@JsonProperty("creditThreshold")
	private int creditThreshold = 0;

	@JsonProperty("displayType")
	private int displayType = 0;

	/**
	 * Starts as an empty string instead of null, so a missing key leaves it non-null. An explicit
	 * JSON null still replaces it with null.
	 */
	@JsonProperty("imageUrl")
	private String imageUrl = "";

	public int getCreditThreshold() {
		return this.creditThreshold;
	}

	public int getDataThreshold() {
		return this.dataThreshold;
	}

	public String getDescription() {
		return this.description;
	}

	public int getDisplayType() {
		return this.displayType;
	}

	public int getId() {
		return this.id;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public String getTitle() {
		return this.title;
	}

	public int getType() {
		return this.type;
	}

	public boolean isCreditFinished() {
		return this.isCreditFinished;
	}

	public boolean isDataFinished() {
		return this.isDataFinished;
	}

	public boolean isGeneralPromotion() {
		return this.isGeneralPromotion;
	}

	public void setCreditThreshold(int creditThreshold) {
		this.creditThreshold = creditThreshold;
	}

	public void setDataThreshold(int dataThreshold) {
		this.dataThreshold = dataThreshold;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplayType(int displayType) {
		this.displayType = displayType;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// The multi-line logging form leaves out displayType and imageUrl, and labels the
		// thresholds as _datathreshold and _creditthreshold.
		return "\nWidgetPromotion{" + "\n" + "\ttype=" + this.type + ", \n" + "\tid='" + this.id + '\'' + ", \n"
				+ "\ttitle='" + this.title + '\'' + ", \n" + "\tdescription='" + this.description + '\'' + ", \n"
				+ "\tisGeneralPromotion='" + this.isGeneralPromotion + '\'' + ", \n" + "\tisCreditFinished='"
				+ this.isCreditFinished + '\'' + ", \n" + "\tisDataFinished='" + this.isDataFinished + '\'' + ", \n"
				+ "\t_datathreshold='" + this.dataThreshold + '\'' + ", \n" + "\t_creditthreshold='"
				+ this.creditThreshold + '\'' + '\n' + '}';
	}

	/**
	 * This is an overload of the isCreditFinished getter that takes a boolean, and it is the only
	 * setter for the flag; the two below follow the same pattern.
	 */
	public void isCreditFinished(boolean isCreditFinished) {
		this.isCreditFinished = isCreditFinished;
	}

	public void isDataFinished(boolean isDataFinished) {
		this.isDataFinished = isDataFinished;
	}

	public void isGeneralPromotion(boolean isGeneralPromotion) {
		this.isGeneralPromotion = isGeneralPromotion;
	}
}
