/*
 * Pairs two tax strings, read from the JSON keys "0" and "1" rather than from their property
 * names.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Tax(@SerialName("0") val malayTaxString: String, @SerialName("1") val englishTaxString: String) : java.io.Serializable
