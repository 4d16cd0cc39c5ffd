/*
 * Holds giveaway settings, serializable both with kotlinx.serialization and as Java Serializable:
 * on/off flags for postpaid and prepaid plans, and an offline message for each language.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KotlinxSerializable

@KotlinxSerializable
data class GiveawayEnabled(
    val active: Active?,
    val offlinemessages: OfflineMessages?
) : Serializable {

    @KotlinxSerializable
    data class Active(
        val postpaid: Boolean,
        val prepaid: Boolean
    ) : Serializable

    @KotlinxSerializable
    data class OfflineMessages(
        @SerialName("0")
        val malay: String?,
        @SerialName("1")
        val english: String?
    ) : Serializable {

        // Language id 0 selects the Malay message, any other id the English one.
        fun getLocalizedOfflineMessage(localizedLanguageId: Int): String {
            return if (localizedLanguageId == 0) {
                malay ?: ""
            } else {
                english ?: ""
            }
        }
    }

    /**
     * Returns null, not false, when the active block is absent, so callers can tell missing
     * settings apart from a disabled giveaway.
     */
    fun isGiveawayEnabled(isTokenPostpaid: Boolean): Boolean? {
        return if (isTokenPostpaid) {
            active?.postpaid
        } else {
            active?.prepaid
        }
    }
}
