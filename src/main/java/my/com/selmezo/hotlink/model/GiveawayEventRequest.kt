/*
 * Request body listing giveaway events, each serialized as an object holding only a type string.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable
import kotlinx.serialization.Serializable as KotlinxSerializable

@KotlinxSerializable
data class GiveawayEventRequest(
    val events: List<Type>
) : Serializable {
    @KotlinxSerializable
    data class Type(
        val type: String
    ) : Serializable
}
