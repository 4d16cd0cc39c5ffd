/*
 * Callback that hands a WhatsHotResponse.RewardItems value to an implementer for display.
 */
package app.rewards;

import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse;

public interface RewardsLocationListener {

    void showRewardItems(WhatsHotResponse.RewardItems items);
}
