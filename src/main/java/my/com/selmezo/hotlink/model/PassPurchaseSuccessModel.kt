package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * Serializable so the whole result can be passed as one value between components; every property
 * type, including ProductMelveVioDetailRequest and AddOnItem, must itself be serializable or
 * writing it fails at runtime.
 */
open class PassPurchaseSuccessModel(
        val showThankYou: Boolean,
        val shouldDisplayAddOnsAsUpsell: Boolean,
        val showRedeemViuTv: Boolean,
        val thankYouMessage: String,
        val productTitle: String,
        val buyButtonCtaText: String,
        val dismissButtonCtaText: String,
        val ratePlanId: Int?,
        val hasRewards:Boolean,
        val pid: Long?,
        val productMelveVioDetailRequest: ProductMelveVioDetailRequest?,
        val dialogTag: String,
        val addOnUpsellAndLifestyleItems: List<AddOnItem>?
) : Serializable
