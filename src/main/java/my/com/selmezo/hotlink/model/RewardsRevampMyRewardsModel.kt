/*
 * Bundles a category name, optional start and end dates, and an untyped rewards payload.
 */
package my.com.selmezo.hotlink.model

import java.util.Date

data class RewardsRevampMyRewardsModel(
    val categoryName: String,
    val startDate: Date?,
    val endDate: Date?,
    val myRewards: Any,
    val isSegmentVoucher: Boolean = false
)
