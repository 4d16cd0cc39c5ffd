/*
 * Holds points and threshold values for one rate plan, together with a multiplier text and
 * gold-level and active flags. Every field is set once in the constructor and only getters follow,
 * so an instance does not change after creation.
 */
package my.com.selmezo.hotlink.model;

public class BoxesData {

    private int ratePlanId;
    private int totalPoints;
    private int lastThreshold;
    /**
     * Kept as display text; no numeric multiplier is parsed from it here.
     */
    private String multiplierString;
    private boolean isGoldLevelAchieved;

    private boolean isActive;


    public BoxesData(int ratePlanId, int totalPoints, int lastThreshold, String multiplierString, boolean isGoldLevelAchieved, boolean isActive) {
        this.ratePlanId = ratePlanId;
        this.totalPoints = totalPoints;
        this.lastThreshold = lastThreshold;
        this.multiplierString = multiplierString;
        this.isGoldLevelAchieved = isGoldLevelAchieved;
        this.isActive = isActive;
    }


    public int getLastThreshold() {
        return lastThreshold;
    }


    public String getMultiplierString() {
        return multiplierString;
    }


    public int getRatePlanId() {
        return ratePlanId;
    }


    public int getTotalPoints() {
        return totalPoints;
    }


    public boolean isActive() {
        return isActive;
    }


    public boolean isGoldLevelAchieved() {
        return isGoldLevelAchieved;
    }
}
