/*
 * Holds a purchase call-to-action label in two languages, read from JSON keys "0" for Malay and
 * "1" for English.
 */
package my.com.selmezo.hotlink.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Keep
@Serializable
data class MaxisTVPurchaseCta (
    @SerialName("0") val malay: String,
    @SerialName("1") val english: String
) : JavaSerializable
