/*
 * Pairs a Malay and an English guide entry, serialized under JSON keys "0" and "1".
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RewardsGuide(
    @SerialName("0") val malay: GuideItem,
    @SerialName("1") val english: GuideItem
) : java.io.Serializable
