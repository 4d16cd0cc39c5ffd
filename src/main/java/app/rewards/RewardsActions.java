package app.rewards;

import my.com.selmezo.hotlink.model.Reward;

public interface RewardsActions {
    void showRewardDetail(Reward rewardType);

    /**
     * Signals that rewards have finished loading.
     */
    void onRewardsLoaded();
}
