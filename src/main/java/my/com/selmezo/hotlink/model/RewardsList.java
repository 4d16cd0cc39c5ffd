/*
 * Jackson model of the rewards listing: a claim limit, a claimed count and the categories read
 * from the "rewardCategories" key.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class RewardsList implements Serializable {

    private static final long serialVersionUID = -6617225891066447262L;

    /**
     * Both counters are primitive ints, so they read as 0 when the JSON omits them; nothing here
     * checks rewardClaimed against rewardClaimLimit.
     */
    private int rewardClaimLimit;
    private int rewardClaimed;
    /**
     * Unlike the list in RewardsCategory, this one has no initializer, so getRewardsList returns
     * null until it is set.
     */
    @JsonProperty("rewardCategories")
    private List<RewardsCategory> rewardsCategoryList;

    public int getRewardClaimLimit() {
        return rewardClaimLimit;
    }

    public int getRewardClaimed() {
        return rewardClaimed;
    }

    public List<RewardsCategory> getRewardsList() {
        return rewardsCategoryList;
    }

    public void setRewardClaimLimit(int rewardClaimLimit) {
        this.rewardClaimLimit = rewardClaimLimit;
    }

    public void setRewardClaimed(int rewardClaimed) {
        this.rewardClaimed = rewardClaimed;
    }

    public void setRewardsList(List<RewardsCategory> rewardsCategoryList) {
        this.rewardsCategoryList = rewardsCategoryList;
    }
}
