/*
 * Banner model, decodable with kotlinx.serialization and passable as Java Serializable, whose
 * title and image URL each carry Malay and English text.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SO1WhatshotBanner(
    val isActive: Boolean,
    val deeplink: String,
    val title: Title,
    val imageUrl: ImageUrl
): java.io.Serializable{
    /**
     * JSON key "0" holds Malay and "1" English; both keys are required.
     */
    @Serializable
    data class Title(
        @SerialName("0")
        val malay: String,
        @SerialName("1")
        val english: String
    ): java.io.Serializable

    @Serializable
    data class ImageUrl(
        @SerialName("0")
        val malay: String,
        @SerialName("1")
        val english: String
    ): java.io.Serializable
}
