/*
 * A tutorial as read from JSON: an id, a feature name, and the ordered TutorialScreen pages shown
 * for it.
 */
package my.com.selmezo.hotlink.model.others;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Tutorial {
	@JsonProperty("tutorialId")
	private int tutorialId;

	@JsonProperty("featureName")
	private String featureName;

	/**
	 * Holds whatever list Jackson or setScreens supplies; it stays null if the "screens" key is
	 * absent.
	 */
	@JsonProperty("screens")
	private List<TutorialScreen> screens;

	public String getFeatureName() {
		return this.featureName;
	}

	public List<TutorialScreen> getScreens() {
		return this.screens;
	}

	public int getTutorialId() {
		return this.tutorialId;
	}

	public void setFeatureName(String featureName) {
		this.featureName = featureName;
	}

	public void setScreens(List<TutorialScreen> screens) {
		this.screens = screens;
	}

	public void setTutorialId(int tutorialId) {
		this.tutorialId = tutorialId;
	}
}
