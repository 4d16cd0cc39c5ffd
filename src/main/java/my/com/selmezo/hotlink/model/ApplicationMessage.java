/*
 * Serializable, Jackson-mapped record of one application message: its id, name, display text,
 * published flag and two dates kept as raw strings. The getters and setters only read and write
 * the fields, with no checks or conversion.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ApplicationMessage implements Serializable{

	/**
	 * The fixed serialVersionUID keeps previously serialized instances readable as long as field
	 * changes stay compatible.
	 */
	private static final long serialVersionUID = -1303185138731420950L;

	@JsonProperty("applicationMessageId")
	private Integer applicationMessageId;
	@JsonProperty("displayMessage")
	private String displayMessage;
	/**
	 * A boxed Boolean that is null when the JSON omits the key, so unboxing it without a check
	 * throws NullPointerException.
	 */
	@JsonProperty("isPublished")
	private Boolean isPublished;
	/**
	 * lastUpdatedDate and publishDate are stored exactly as received; any parsing or date
	 * comparison is left to callers.
	 */
	@JsonProperty("lastUpdatedDate")
	private String lastUpdatedDate;
	@JsonProperty("name")
	private String name;
	@JsonProperty("publishDate")
	private String publishDate;

	public Integer getApplicationMessageId() {
		return applicationMessageId;
	}

	public String getDisplayMessage() {
		return displayMessage;
	}

	public Boolean getIsPublished() {
		return isPublished;
	}

	public String getLastUpdatedDate() {
		return lastUpdatedDate;
	}

	public String getName() {
		return name;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setApplicationMessageId(Integer applicationMessageId) {
		this.applicationMessageId = applicationMessageId;
	}

	public void setDisplayMessage(String displayMessage) {
		this.displayMessage = displayMessage;
	}

	public void setIsPublished(Boolean isPublished) {
		this.isPublished = isPublished;
	}

	public void setLastUpdatedDate(String lastUpdatedDate) {
		this.lastUpdatedDate = lastUpdatedDate;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}
}
