/*
 * Holds an order tracking result of four nullable fields, one being a nested Cookie whose four
 * strings are non-null; both classes serialize through kotlinx.serialization and Java
 * serialization.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class ESimAcquisitionOrderTrackingResponse(
    val orderType: String?,
    val orderItem: ESimRegistrationResponse.ESimResponse?,
    val redirectionUrl: String?,
    val cookie: Cookie?
)
: Serializable{

    @KSerializable
    data class Cookie (
        val sessionId: String,
        val brand: String,
        val isPostPre: String,
        val uuid: String
    ) : Serializable
}
