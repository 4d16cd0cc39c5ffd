/*
 * Models a product detail response with optional deal and voucher lists and a giveaway holding a
 * token balance and a redirection link; each class is both kotlinx-serializable and
 * java.io.Serializable.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductMelveVioDetailResponse(
    val deals: List<Deals.Deal>?,
    val vouchers: List<Vouchers.Voucher>?,
    val giveAway: GiveAway?,
) : java.io.Serializable {

    @Serializable
    data class GiveAway(val token: Token?, val redirection: Redirection?) : java.io.Serializable

    @Serializable
    data class Token(
        val obtainable: Int?,
        val obtainedBal: Int?,
        val campaignExtRefId: String?,
    ) : java.io.Serializable

    @Serializable
    data class Redirection(val url: String?, val launchType: String?, val inAppType: String?) :
        java.io.Serializable, UrlModel {
        /**
         * A null url or launchType becomes an empty string.
         */
        override fun url(): String = url ?: ""
        override fun type(): String = launchType ?: ""
        /**
         * True only for an exact "native" match; null or any other value gives false.
         */
        override fun isChromeTab(): Boolean = inAppType == "native"
        override fun didRequired(): Boolean = false
    }
}
