/*
 * Holds one deal's details in a form that both kotlinx.serialization and java.io serialization
 * accept, with nested location and merchant types.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class DealDetails(
	val about: String,
	val contactno: String,
	val description: String,
	val enddate: Long,
	val id: Int,
	val imageurl: String,
	val locations: List<Location>,
	val merchant: Merchant,
	val name: String,
	val price: Int?,
	val retailprice: Int?,
	val rewardpoint: Int?,
	val startdate: Long,
	val tnc: String,
	val voucherthreshold: Int?,
	val website: String

) : java.io.Serializable {
	/**
	 * Java serialization of a DealDetails fails unless its nested objects are Serializable too;
	 * coordinates may be null.
	 */
	@Serializable
	data class Location(
		val address: String,
		val latitude: Double?,
		val longitude: Double?,
		val name: String
	) : java.io.Serializable

	@Serializable
	data class Merchant(
		val address: String,
		val name: String
	) : java.io.Serializable
}
