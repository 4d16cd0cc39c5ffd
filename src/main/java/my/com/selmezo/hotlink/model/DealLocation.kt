package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One outlet of a deal: where it is and which state it belongs to.
 */
@Serializable
data class DealLocation(
    val city: String,
    val latitude: Double,
    val longitude: Double,
    @SerialName("stateid")
    val stateId: Int,
    @SerialName("statename")
    val stateName: String
) : java.io.Serializable
