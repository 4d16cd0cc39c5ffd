/*
 * Immutable holder that bundles the points response, the boxes response and a CreditUsage so all
 * three travel as one value; the fields are final and there are no setters.
 */
package my.com.selmezo.hotlink.model;

import my.com.selmezo.hotlink.network.ApiResponse;
import my.com.selmezo.hotlink.model.others.CreditUsage;

public class RewardsPointsBoxes {

    private final ApiResponse<RewardsPoints> rewardPoints;
    private final ApiResponse<RewardsBoxesList> rewardsBoxesList;
    private final CreditUsage creditUsage;

    /**
     * No argument is checked, so a null is stored and handed back by its getter as is.
     */
    public RewardsPointsBoxes(ApiResponse<RewardsPoints> rewardPoints, ApiResponse<RewardsBoxesList> rewardsBoxesList, CreditUsage creditUsage) {
        this.rewardPoints = rewardPoints;
        this.rewardsBoxesList = rewardsBoxesList;
        this.creditUsage = creditUsage;
    }

    public CreditUsage getCreditUsage() {
        return creditUsage;
    }

    public ApiResponse<RewardsPoints> getRewardPoints() {
        return rewardPoints;
    }

    public ApiResponse<RewardsBoxesList> getRewardsBoxesList() {
        return rewardsBoxesList;
    }
}
