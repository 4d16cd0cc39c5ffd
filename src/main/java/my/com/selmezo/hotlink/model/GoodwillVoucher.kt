/*
 * Classifies a voucher by the first entry of its goodwill list, matched case-insensitively against
 * two fixed keywords; a null or empty list matches neither.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
open class GoodwillVoucher(private val goodwill: List<String>?): JavaSerializable {
    private val GOODWILL: String = "goodwill"
    private val DISCOUNTED_DATA_PASS: String = "discounteddatapass"

    private fun isFirstGoodwillItem(item: String): Boolean {
        // Only index 0 counts, so ["x", "goodwill"] is not goodwill, while ["GoodWill"] is.
        return goodwill != null && goodwill.isNotEmpty() && goodwill[0].equals(item, true)
    }

    fun isDiscountedDataPass(): Boolean = isFirstGoodwillItem(DISCOUNTED_DATA_PASS)

    fun isGoodwill(): Boolean = isFirstGoodwillItem(GOODWILL)

}
