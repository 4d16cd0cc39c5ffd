/*
 * Holds a serializable data-balance summary and its list of per-offer details, and answers display
 * questions by scanning those details. Each check on DataBalance loops over details and defers to
 * a per-detail test of offerType or afterPurchaseType. A null or empty details list yields false.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class DataBalance(
    var total: Int = 0,
    val balance: Int = 0,
    val balanceText: String?,
    val addOnBalanceText: String?,
    val expiry: String?,
    val details: List<DataBalanceDetails>?,
    val focDataDetail: DataBalanceDetails?,
    val offerTypeDependencies: List<OfferTypeDependencies>?
) : Serializable {
    fun hasBasePass(): Boolean {
        details?.forEach {
            if (it.isBasePass()) return true
        }
        return false
    }

    /**
     * Every detail is compared with every dependency, and isAvailable is overwritten each time, so
     * the result is whatever the last pair compared gives. It is false when either list is null or
     * empty.
     */
    fun isDependeeAvailable(): Boolean {
        var isAvailable = false
        details?.forEach { detail ->
            offerTypeDependencies?.forEach { dependee ->
                isAvailable = detail.isDependee(dependee.dependee)
            }
        }
        return isAvailable
    }

    fun showRedeemTv(): Boolean {
        details?.forEach {
            if (it.showRedeemViuTv()) return true
        }
        return false
    }

    data class DataBalanceDetails(
        var productId: Int? = 0,
        val productCategory: String?,
        val balanceText: String?,
        val name: String?,
        val total: Int?,
        val balance: Int?,
        val isDisplayed: Boolean?,
        val baseQuota: Quota?,
        val peakQuota: Quota?,
        val offPeakQuota: Quota?,
        val maxisId: String?,
        val offerType: Int?,
        val expiry: String?,
        val renewalDate: String?,
        val afterPurchaseType: Int?
    ) : Serializable {
        /**
         * Codes compared with offerType (BASE_PASS) and with afterPurchaseType (REDEEM_VIU and
         * SOOKA_PASS).
         */
        private val BASE_PASS = 1
        private val REDEEM_VIU = 2
        private val SOOKA_PASS = 3

        fun isBasePass(): Boolean {
            offerType?.let {
                return it == BASE_PASS
            }
            return false
        }

        fun isDependee(dependee: String): Boolean {
            offerType?.let {
                // This is true when offerType, as decimal text such as "1", equals dependee.
                return it.toString() == dependee
            }
            // A null offerType matches no dependee.
            return false
        }

        fun showRedeemViuTv(): Boolean {
            // For example, afterPurchaseType 3 gives true, while 1 or null gives false.
            afterPurchaseType?.let {
                return (it == REDEEM_VIU || it == SOOKA_PASS)
            }
            return false
        }

        data class Quota(
            var name: String? = null,
            val total: Int = 0,
            val balance: Int = 0,
            val isDisplayed: Boolean = false,
            val balanceText: String?,
            val quotaText: String?,
            val isUnlimited: Boolean = false
        ) : Serializable
    }
}
