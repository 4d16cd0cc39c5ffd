/*
 * Models a force-update configuration decoded by kotlinx.serialization, and picks the Android
 * platform entry or a per-language message from it. Each nested type is also java.io.Serializable.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class that represents a Force Update configuration object.
 */
@Serializable
data class ForceUpdate(
    val active: Boolean,
    val messages: Message,
    val platforms: List<Platform>,
) : java.io.Serializable {
    /**
     * JSON keys "0" and "1" fill malay and english, the same ids that getLocalizedMessage tests.
     */
    @Serializable
    data class Message(
        @SerialName("0") val malay: LocalizedMessage,
        @SerialName("1") val english: LocalizedMessage,
    ) : java.io.Serializable {
        @Serializable
        data class LocalizedMessage(
            val title: String,
            val message: String,
        ) : java.io.Serializable
    }

    @Serializable
    data class Platform(
        val client: String,
        val minVersion: String,
        val InstallUrl: String,
        val SkipAllow: Int,
    ) : java.io.Serializable

    /**
     * Returns a new Platform copied from the first entry whose client equals "Android" exactly, or
     * null if none matches or the list is empty.
     */
    fun getAndroidPlatformUpdateInfo(): Platform? {
        for (p in platforms) {
            if (p.client == "Android") {
                return Platform(p.client, p.minVersion, p.InstallUrl, p.SkipAllow)
            }
        }
        return null
    }

    // Given a languageID (0 for Malay, any other for English), return a Message.LocalizedMessage
    fun getLocalizedMessage(languageId: Int): Message.LocalizedMessage {
        return if (languageId == 0) messages.malay else messages.english
    }
}
