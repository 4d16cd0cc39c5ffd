package app.shop

import my.com.selmezo.hotlink.model.EligiblePasses

/**
 * Told which eligible internet pass was picked in the shop's pass list.
 */
interface ShopContract {
    fun onEligiblePassSelected(eligiblePasses: EligiblePasses)
}
