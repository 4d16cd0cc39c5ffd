/*
 * Holds one URL string; data class equality compares by that URL.
 */
package my.com.selmezo.hotlink.model

data class PaymentAmountUrl (
	val url: String
)
