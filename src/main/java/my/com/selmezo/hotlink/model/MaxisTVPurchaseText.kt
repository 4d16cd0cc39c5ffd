/*
 * Holds one purchase text in two languages, decoded from the JSON keys "0" and "1".
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MaxisTVPurchaseText(
    @SerialName("0")
    val malay: String,
    @SerialName("1")
    val english: String
) : java.io.Serializable
