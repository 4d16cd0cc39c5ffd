/*
 * Serializable announcement holding two localized variants.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Announcement(
    val dismiss: Boolean,
    val active: Boolean,
    @SerialName("0") val malay: LocalizedAnnouncement,
    @SerialName("1") val english: LocalizedAnnouncement)
