package rewards

import my.com.selmezo.hotlink.model.LoyaltyRewardsItem

/**
 * Told which reward's dot was tapped on a DottedSeekBar.
 */
fun interface OnDotClickListener {
    fun onDotClick(reward: LoyaltyRewardsItem.Reward)
}
