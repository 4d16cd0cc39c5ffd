/*
 * Describes a validity pass offer, with Malay and English details serialized under keys "0" and
 * "1", and decides from a credit balance whether to offer buying it.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidityPassV2(
	val isActive: Boolean,
	val plans: List<String>,
	val priceInSen: Int,
	@SerialName("0")
	val detailsInMalay: DetailsInMalay,
	@SerialName("1")
	val detailsInEnglish: DetailsInEnglish,
) : java.io.Serializable {

	fun showBuyValidity(creditBalance: CreditBalance): Boolean {
		// An active pass the balance covers (e.g. 500 >= 300 sen) qualifies; otherwise only an
		// account whose pid is listed in plans does.
		return if (creditBalance.balance >= priceInSen && isActive) {
			true
		} else plans.isNotEmpty() && plans.contains(creditBalance.accountInfo.pid.toString())
	}

	@Serializable
	data class DetailsInEnglish(
		val description: List<String>,
		val title: String
	) : java.io.Serializable

	@Serializable
	data class DetailsInMalay(
		val description: List<String>,
		val title: String
	) : java.io.Serializable
}
