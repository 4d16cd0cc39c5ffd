/*
 * Holds the display state of one rewards box together with the claim use case, error helper and
 * navigator kept alongside it. The constructor copies each value from a BoxesData once, so later
 * changes to that BoxesData are not seen here; after that the values change only through the
 * setters.
 */
package my.com.selmezo.hotlink.model;

import my.com.selmezo.hotlink.data.error.ApiErrorHelper;
import my.com.selmezo.hotlink.domain.RewardsClaimUseCase;
import my.com.selmezo.hotlink.ui.navigation.Navigator;

public class RewardsBoxItemDetail {
    /**
     * The active and gold-level flags start from the BoxesData values and are read through
     * getActive and getGoldLevelAchieved rather than is-prefixed getters.
     */
    private boolean isActive;
    private boolean isGoldLevelAchieved;
    private String multiplierString;
    private RewardsClaimUseCase rewardsClaimUseCase;
    private int ratePlanId;
    private int totalPoints;
    /**
     * totalPoints and lastThreshold are plain ints copied from BoxesData; nothing here compares
     * them or checks their range.
     */
    private int lastThreshold;
    private Navigator navigator;
    private ApiErrorHelper apiErrorHelper;


    /**
     * boxesData must be non-null because every data field is read from it; the three collaborators
     * are stored as given, with no null check.
     */
    public RewardsBoxItemDetail(BoxesData boxesData, RewardsClaimUseCase rewardsClaimUseCase, ApiErrorHelper apiErrorHelper, Navigator navigator) {
        this.multiplierString = boxesData.getMultiplierString();
        this.isActive = boxesData.isActive();
        this.isGoldLevelAchieved = boxesData.isGoldLevelAchieved();
        this.rewardsClaimUseCase = rewardsClaimUseCase;
        this.ratePlanId = boxesData.getRatePlanId();
        this.totalPoints = boxesData.getTotalPoints();
        this.lastThreshold = boxesData.getLastThreshold();
        this.apiErrorHelper = apiErrorHelper;
        this.navigator = navigator;
    }

    public boolean getActive() {
        return isActive;
    }

    public ApiErrorHelper getApiErrorHelper() {
        return apiErrorHelper;
    }

    public boolean getGoldLevelAchieved() {
        return isGoldLevelAchieved;
    }

    public int getLastThreshold() {
        return lastThreshold;
    }

    public String getMultiplierString() {
        return multiplierString;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public int getRatePlanId() {
        return ratePlanId;
    }

    public RewardsClaimUseCase getRewardsClaimUseCase() {
        return rewardsClaimUseCase;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    /**
     * Takes a boxed Boolean but stores a primitive, so passing null throws NullPointerException on
     * unboxing; setGoldLevelAchieved follows the same rule.
     */
    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setApiErrorHelper(ApiErrorHelper apiErrorHelper) {
        this.apiErrorHelper = apiErrorHelper;
    }

    public void setGoldLevelAchieved(Boolean goldLevelAchieved) {
        isGoldLevelAchieved = goldLevelAchieved;
    }

    public void setLastThreshold(int lastThreshold) {
        this.lastThreshold = lastThreshold;
    }

    public void setMultiplierString(String multiplierString) {
        this.multiplierString = multiplierString;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public void setRatePlanId(int ratePlanId) {
        this.ratePlanId = ratePlanId;
    }

    public void setRewardsClaimUseCase(RewardsClaimUseCase rewardsClaimUseCase) {
        this.rewardsClaimUseCase = rewardsClaimUseCase;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }
}
