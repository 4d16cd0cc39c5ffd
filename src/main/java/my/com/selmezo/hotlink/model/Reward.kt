/*
 * Holds one reward's display data (texts, image URL, tag, old and current prices in sen) plus an
 * optional source deal or voucher, and can be serialized both through kotlinx.serialization and
 * java.io.Serializable.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * The class is open for subclassing, and rewardDescriptiveDate is a var, so it can be reassigned
 * after construction.
 */
@Serializable
open class Reward(
        val id: Int,
        val iconText: String?,
        val title: String,
        val desc: String,
        val rewardImageUrl: String,
        var rewardDescriptiveDate: String = "",
        val tag: String?,
        val tagBackgroundResource: Int,
        val foregroundText: String?,
        val oldPriceInSen: Int?,
        val priceInSen: Int?,
        val isFakePersonalizeButton: Boolean,
        val sourceDeal: Deals.Deal? = null,
        val sourceVoucher: Vouchers.Voucher? = null,
        val shortTitle: String? = null
): java.io.Serializable
