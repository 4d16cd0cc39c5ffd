/*
 * Holds an announcement's title and message, serializable through both kotlinx.serialization and
 * java.io.
 */
package my.com.selmezo.hotlink.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Keep
@Serializable
data class LocalizedAnnouncement(val title: String, val message: String) : JavaSerializable
