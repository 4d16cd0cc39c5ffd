package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * Result of a network outage check at a location. hasAlert is set when an outage touches the
 * location; alertType is "planned" or "unplanned", and each incident says its type, when the outage
 * starts and ends and the area it covers. An absent incident list reads as empty.
 */
data class CheckNetworkOutageResponse(
    var hasAlert: Boolean = false,
    var alertType: String? = null,
    var incidents: List<Incident> = emptyList()
) : Serializable {

    data class Incident(
        var type: String? = null,
        var outageStartDateTime: String? = null,
        var outageEndDateTime: String? = null,
        var area: String? = null
    ) : Serializable
}
