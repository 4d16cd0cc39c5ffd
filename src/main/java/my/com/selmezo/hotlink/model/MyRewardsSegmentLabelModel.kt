/*
 * Pairs a category name with optional remaining-discount text, which is null by default.
 */
package my.com.selmezo.hotlink.model

data class MyRewardsSegmentLabelModel(
    val categoryName: String,
    val remainingDiscountLeft: String? = null
)
