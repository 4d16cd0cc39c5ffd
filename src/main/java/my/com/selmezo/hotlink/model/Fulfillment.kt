/*
 * Carries a fulfillment's type and value as text and reads them as a wallet check and a number.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class Fulfillment(
        val type: String?,
        val value: String?) : Serializable {
    val WALLET = "wallet"

    fun isWallet(): Boolean {
        return type == WALLET
    }

    fun voucherValue(): Double {
        // Null or non-numeric value yields 0.0, e.g. "abc" gives 0.0.
        return value?.let {
            try {
                java.lang.Double.parseDouble(it)
            } catch (e: NumberFormatException) {
                // Return default value if a NumberFormatException occurs
                0.0
            }

        } ?: 0.0
    }
}
