package app.rewards;

import my.com.selmezo.hotlink.model.Reward;

public interface RewardsActions {
    void onRewardSelected(Reward reward);

    /**
     * Signals a tap on the placeholder row that asks the user to personalize rewards.
     */
    void onPersonalizeRequested();
}
