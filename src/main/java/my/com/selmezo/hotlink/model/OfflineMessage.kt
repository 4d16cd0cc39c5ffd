/*
 * Holds an active flag and two message texts, decodable with kotlinx.serialization and passable
 * through Java serialization.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class OfflineMessage(
   val active: Boolean,
   @SerialName(value = "offlinemessages") val offlineMessages: OfflineMessages
) : JavaSerializable {
   /**
    * The JSON keys "0" and "1" map to the malay and english texts.
    */
   @Serializable
   data class OfflineMessages(
      @SerialName(value = "0") val malay: String,
      @SerialName(value = "1") val english: String
   ) : JavaSerializable
}
