/*
 * Carries voucher code inputs; every field defaults to null, empty or false.
 */
package my.com.selmezo.hotlink.model

data class VoucherCodeArguments(
	val deal: DealVoucherCodeDetails? = null,
	val ratePlanID: String="",
	val isFromHistory: Boolean = false,
	val dealDetails: DealDetails? = null
)
