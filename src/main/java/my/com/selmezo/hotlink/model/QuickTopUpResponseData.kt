/*
 * Immutable result of a quick top-up, where the nested card may be absent.
 */
package my.com.selmezo.hotlink.model

data class QuickTopUpResponseData(
    val paymentMethod: String,
    val paymentMethodText: String,
    val paymentMethodDetails: String,
    val amount: Int,
    val card: Card?,
    val paymentToken: String
) {
    /**
     * lastFourDigit falls back to an empty string when it is not supplied.
     */
    data class Card(val type: String, val lastFourDigit: String = "")
}
